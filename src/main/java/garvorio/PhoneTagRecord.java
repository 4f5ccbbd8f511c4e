/*
 * Serializable record of a tag on a phone number, read from a cursor row and turned into a report
 * object of type 6. State 0 means tagged; any other state produces an undo entry carrying only the
 * phone and type.
 */
package garvorio;

import android.database.Cursor;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneTagRecord implements Serializable {
    private String phone;
    private int tagId;
    private String tag;
    private int state;

    private PhoneTagRecord() {
    }

    public PhoneTagRecord(String number, int tagId, String tag, int state) {
        this.phone = number;
        this.tagId = tagId;
        this.tag = tag;
        this.state = state;
    }

    public static PhoneTagRecord fromCursor(Cursor c) {
        PhoneTagRecord smsRecord = new PhoneTagRecord();
        // Column order: 1 tag id, 2 phone, 3 tag text, 4 state; column 0 is not read.
        smsRecord.tagId = c.getInt(1);
        smsRecord.state = c.getInt(4);
        smsRecord.phone = c.getString(2);
        smsRecord.tag = c.getString(3);
        return smsRecord;
    }

    public String getPhone() {
        return phone;
    }

    public String getTag() {
        return tag;
    }

    public int getTagId() {
        return tagId;
    }

    public int getState() {
        return state;
    }

    public boolean isTagged() {
        return state == 0;
    }

    /**
     * Tagged gives {"phone":…,"type":6,"tagid":…,"tag":…}; state 1 gives
     * {"phone":…,"type":6,"undo":1}. A JSONException keeps whatever fields were already added.
     */
    public JSONObject toJson() {
        JSONObject phoneTagRecord = new JSONObject();

        try {
            phoneTagRecord.put("phone", phone);
            phoneTagRecord.put("type", 6);
            if (!isTagged()) {
                phoneTagRecord.put("undo", 1);
            } else {
                phoneTagRecord.put("tagid", tagId);
                phoneTagRecord.put("tag", tag);
            }
        } catch (JSONException e) {
            if (LogConfig.debug) e.printStackTrace();
        }

        return phoneTagRecord;
    }
}
