/*
 * Runnable that reports the owner's tokenInfo through reportToken and stores the result in the
 * owner's tokenReported field. It calls onTokenReported only when the report succeeded, and debug
 * logging depends on LogConfig.debug.
 */
package garvorio;

import android.util.Log;

/*
 * 处理上报自己Token的功能
 */
class TokenReportJob implements Runnable {

    /**
     * 外部类的引用对象
     */
    final TokenUtils    instance;

    TokenReportJob(TokenUtils obj) {
        instance = obj;
    }

    @Override
    public void run() {
        if (LogConfig.debug) {
            Log.d("stat.TokenUtils", "enter in reportTokenJob!");
        }
        instance.tokenReported = instance.reportToken(instance.tokenInfo);
        if (LogConfig.debug) {
            Log.i("stat.TokenUtils", "New status: " + instance.tokenReported);
        }

        if (instance.tokenReported) {
            instance.onTokenReported();
        }
    }
}
