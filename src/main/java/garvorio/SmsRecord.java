/*
 * SMS report record whose type sign picks the content: a positive type sends address, body and
 * date, while zero or negative sends an undo marker. The reported type is always the absolute
 * value. The md5 is computed lazily from address and body unless it was set.
 */
package garvorio;

import com.daldato.optimizer.engine.antispam.model.SmsInMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsRecord {

    public int status;
    public int type = 0;
    private String md5 = null;
    public String address;
    public String body;
    public long date;

    public SmsRecord() {
    }

    public SmsRecord(SmsInMessage sms) {
        address = sms.address;
        body = sms.body;
        date = sms.date;
        // Records built from an incoming message get type 3.
        type = 3;
    }

    public String getMd5() {
        if (md5 == null) {
            // Computed once from "address : body"; later changes to those fields do not refresh
            // it.
            md5 = Md5Utils.md5(address + " : " + body);
        }
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (type > 0) {
                json.put("address", address);
                json.put("body", body);
                json.put("date", date);
            } else {
                json.put("undo", 1);
            }
            json.put("type", Math.abs(type));
            json.put("md5", getMd5());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
