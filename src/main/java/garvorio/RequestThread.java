/*
 * Worker started by CloudRequestManager.request that performs one GET through HttpRequester and
 * passes the url and size fields of the parsed reply to the callback. On any failure, such as no
 * network, a non-200 status or bad JSON, the callback still runs, with an empty url and size 0.
 */
package garvorio;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class RequestThread extends Thread {

    final CloudRequestManager manager;

    private String url;

    private ResultCallback callback;

    private BasicNameValuePair[] params;

    public RequestThread(CloudRequestManager manager, String url,
            ResultCallback callback, BasicNameValuePair... params) {
        super();
        this.manager = manager;
        this.url = url;
        this.callback = callback;
        this.params = params;
    }

    public void run() {
        HttpRequester requester = HttpRequester.getInstance(manager.context);

        HttpGet httpGet = requester.buildGetRequest(url, params);
        String response = requester.executeRequest(httpGet);

        JSONObject responseJson = CloudRequestManager.parseResponse(response);
        int size = 0;
        // This local shadows the request URL field and holds the url from the reply.
        String url = "";
        if (responseJson != null) {
            size = responseJson.optInt("size");
            url = responseJson.optString("url");
        }
        if (callback != null) {
            callback.onResult(url, size);
        }
    }
}
