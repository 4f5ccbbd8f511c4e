package garvorio;

import android.content.Context;
import android.net.Proxy;
import android.net.wifi.WifiManager;

import java.util.ArrayList;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.params.HttpConnectionParams;

/** HTTP client that routes through the default mobile proxy when Wi-Fi is off. */
public class ProxyHttpClient extends DefaultHttpClient
{
	/**
	 * Connect timeout in milliseconds; applied once per client in the constructor, so later
	 * changes only affect clients built afterwards.
	 */
	private static int connectTimeout = 5000;
	private static int socketTimeout = 20000;
	private ArrayList<String> entries = new ArrayList<String>();
	private String lastError = null;
	
	public ProxyHttpClient(Context context)
	{
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		// The proxy is only set when Wi-Fi is disabled; with Wi-Fi enabled the client always
		// connects directly.
		boolean isWifiUp = wifiManager.isWifiEnabled();
		if (!isWifiUp)
		{
			// Proxy.getDefaultHost returns null when no mobile proxy is configured, in which case
			// connections go direct.
			String phost = Proxy.getDefaultHost();
			if (phost != null)
			{
				int pport = Proxy.getDefaultPort();
				HttpHost proxy = new HttpHost(phost, pport);
				getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
		}
		// Retries a failed request up to three times, including requests that were already fully
		// sent.
		setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(3, true));
		HttpConnectionParams.setConnectionTimeout(getParams(), connectTimeout);
        HttpConnectionParams.setSoTimeout(getParams(), socketTimeout);
	}
}
