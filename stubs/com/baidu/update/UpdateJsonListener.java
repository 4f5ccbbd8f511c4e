// Stand-in for the client-update SDK (com.baidu.update): listener of the server's answer to a reported choice.
package com.baidu.update;

import org.json.JSONObject;

public interface UpdateJsonListener {
    void onResult(JSONObject result);
}
