package garvorio;

import android.content.Context;

public class ServiceGate {

    private static boolean enabled = false;
    private static boolean checked = false;

    /**
     * 判断对内服务是否可用
     */
    public static boolean isSupported(Context context) {
        // The enabled and checked fields are not used; the answer is recomputed per call.
        return NetworkUtils.isNetworkConnected(context);
    }



}
