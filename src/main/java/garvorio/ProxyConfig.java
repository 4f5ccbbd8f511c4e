/*
 * Reads the system proxy host and port for the given context through android.net.Proxy.
 */
package garvorio;

import android.content.Context;

/**
 * The proxy the system sets for the mobile network; null and -1 when there is none.
 */
class ProxyConfig {

    static String getProxyHost(Context context, String url) {
        return android.net.Proxy.getHost(context);
    }

    static int getProxyPort(Context context, String url) {
        return android.net.Proxy.getPort(context);
    }
}
