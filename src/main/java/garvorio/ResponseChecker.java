/*
 * Treats a JSON reply as successful only when responseHeader.errcode is 200; a missing field
 * throws JSONException.
 */
package garvorio;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseChecker {

    private final static boolean debug = Flags.DEBUG;

    /**
     * 判断服务器返回是否成功
     */
    public static boolean isSuccess(JSONObject jsonObj) throws JSONException {
        JSONObject responseHeader = jsonObj.getJSONObject("responseHeader");
        int errcode = responseHeader.getInt("errcode");
        return errcode == 200;
    }

}
