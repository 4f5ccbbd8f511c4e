/*
 * Classifies the active network and opens HTTP connections, using a proxy on mobile data. Each
 * query asks the cached ConnectivityManager for the active NetworkInfo. getNetworkType and
 * getNetworkCategory map its type to small integer codes. openConnection checks isMobileNetwork
 * and asks ProxyConfig whether to connect through a proxy or directly. The ConnectivityManager is
 * kept in a static field that is filled on first use.
 */
package garvorio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/************************************************************************
 * <pre>
 * 网络操作工具类.
 * </pre>
 ***********************************************************************/
public class NetworkUtils {

    private final static boolean debug = Flags.DEBUG;

    /** Connectivity的实例缓存 */
    private static ConnectivityManager connectivityManager;

    /**
     * 获取网络的类型。
     *
     * @return -1 表示无网络或彩信/蓝牙连接, 1 表示WiFi/WiMAX/以太网, 3 表示3G及以上的移动网络, 其余返回 2
     */
    public static int getNetworkType(Context context) {
        // A null NetworkInfo means no active network, which gives -1.
        NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
        if (networkInfo == null) {
            return -1;
        }

        int type = networkInfo.getType();
        int subtype = networkInfo.getSubtype();
        if (debug) {
            CommonTools.logDebug("NetworkUtils", "network type = " + type + " : " + subtype);
        }
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
            case ConnectivityManager.TYPE_WIMAX:
                return 1;
            case ConnectivityManager.TYPE_MOBILE_MMS:
                return -1;
            case ConnectivityManager.TYPE_BLUETOOTH:
                if (subtype <= 0) {
                    return -1;
                }
                // 带子类型的蓝牙连接按移动网络处理
            case ConnectivityManager.TYPE_MOBILE:
                // On mobile data the listed 3G and 4G subtypes give 3; e.g. subtype LTE gives 3,
                // while an older subtype such as EDGE gives 2.
                if (subtype == TelephonyManager.NETWORK_TYPE_UMTS
                        || subtype == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || subtype == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || subtype == TelephonyManager.NETWORK_TYPE_HSDPA
                        || subtype == TelephonyManager.NETWORK_TYPE_HSUPA
                        || subtype == TelephonyManager.NETWORK_TYPE_HSPA
                        || subtype == TelephonyManager.NETWORK_TYPE_EVDO_B
                        || subtype == TelephonyManager.NETWORK_TYPE_LTE
                        || subtype == TelephonyManager.NETWORK_TYPE_EHRPD
                        || subtype == TelephonyManager.NETWORK_TYPE_HSPAP) {
                    return 3;
                }
                return 2;
            default:
                // Any type not matched above, for example VPN, counts as 2.
                return 2;
        }
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
        // Requires an actual connection, not just an active network that is still connecting.
        return ((networkInfo != null) && networkInfo.isConnected());
    }

    /**
     * 获取网络的类型
     *
     * @return -1 表示无网络或彩信/蓝牙连接, 1 表示WiFi/WiMAX/以太网, 其余返回 4
     */
    public static int getNetworkCategory(Context context) {
        NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
        if (networkInfo == null)
            return -1;

        int type = networkInfo.getType();
        // Unlike getNetworkType, all mobile subtypes fold into 4 here, and Bluetooth gives -1 even
        // when it has a subtype.
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
            case ConnectivityManager.TYPE_WIMAX:
                return 1;
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_BLUETOOTH:
                return -1;
            default:
                return 4;
        }
    }

    /**
     * 获取{@link ConnectivityManager}的实例
     */
    private static ConnectivityManager getConnectivityManager(Context context) {
        if (connectivityManager == null) {
            // The manager comes from the first Context seen; later calls reuse it and ignore their
            // own Context for this lookup.
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    /**
     * 获取http连接, 移动网络下使用代理
     */
    public static HttpURLConnection openConnection(Context context, String urlString) throws IOException {
        String host = null;
        int port = -1;
        // Only TYPE_MOBILE triggers a proxy lookup; Wi-Fi and all other types connect directly.
        if (isMobileNetwork(context)) {
            host = ProxyConfig.getProxyHost(context, urlString);
            port = ProxyConfig.getProxyPort(context, urlString);
        }
        // Both a host and a port are needed; if either is missing, the connection is made
        // directly.
        if (host != null && port != -1) {
            try {
                InetSocketAddress address = new InetSocketAddress (host, port);
                Proxy mProxy = new Proxy(Proxy.Type.HTTP, address);
                return (HttpURLConnection) new URL(urlString).openConnection(mProxy);
            } catch (IllegalArgumentException iae) {
                // InetSocketAddress throws IllegalArgumentException for an out-of-range port; that
                // is logged, and control falls through to a direct connection.
                CommonTools.logWarning("NetworkUtils", "Unexpected exception: ", iae);
            }
        }
        return (HttpURLConnection) new URL(urlString).openConnection();
    }

    /**
     * 判断网络是否是移动网络
     */
    private static boolean isMobileNetwork(Context context) {
        NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        int networkType = networkInfo.getType();
        // Only plain TYPE_MOBILE counts; MMS and other mobile variants return false.
        return networkType == ConnectivityManager.TYPE_MOBILE;
    }

}
