/*
 * Describes one labelled number. The label comes from three sources: a server JSON reply
 * (fromJson), a local phone_label row (fromCursor) or a comma-separated text line (fromLine). The
 * local sources always mark the info as local with label type 0. Number, count and label type are
 * fixed once built; the company name can be replaced later.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * What is known of a number: the label users gave it (fraud, advertising, ...), how many marked
 * it, the label's type index, the name of the company it belongs to, and whether the label was
 * set on this phone.
 */
public class SpamNumberInfo {

    private final String number;

    private String label;

    private final int count;

    private final int labelType;

    private String companyName;

    private boolean local;

    /**
     * Built this way, an info is never local.
     */
    public SpamNumberInfo(String number, String label, int count, int labelType,
            String companyName) {
        this.number = number;
        this.label = label;
        this.count = count;
        this.labelType = labelType;
        this.companyName = companyName;
    }

    /**
     * Leaves the company name null.
     */
    public SpamNumberInfo(String number, String label, int count, int labelType, boolean local) {
        this(number, label, count, labelType, null);
        this.local = local;
    }

    /** A row of the phone_label table (number, label and, when there, count). */
    public static SpamNumberInfo fromCursor(Context context, Cursor cursor) {
        // A missing count column gives -1 from getColumnIndex and so a count of 0.
        int countIndex = cursor.getColumnIndex("count");
        return new SpamNumberInfo(cursor.getString(cursor.getColumnIndex("number")),
                cursor.getString(cursor.getColumnIndex("label")),
                countIndex < 0 ? 0 : cursor.getInt(countIndex), 0, true);
    }

    public static SpamNumberInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Missing number or label become empty strings and missing count or type 0. Only the
        // company name is null when absent.
        return new SpamNumberInfo(json.optString("number"), json.optString("label"),
                json.optInt("count"), json.optInt("type"), json.optString("name", null));
    }

    /** One line of a label list: number, label and count, separated by commas. */
    public static SpamNumberInfo fromLine(String line) {
        if (TextUtils.isEmpty(line)) {
            return null;
        }
        // For example, "12345,fraud, 7" gives number "12345", label "fraud" and count 7. Fields
        // after the third are ignored.
        String[] parts = line.split(",");
        if (parts.length < 2) {
            return null;
        }
        int count = 0;
        if (parts.length > 2) {
            try {
                count = Integer.parseInt(parts[2].trim());
            } catch (NumberFormatException e) {
                // A count that is not a number rejects the whole line rather than defaulting to 0.
                return null;
            }
        }
        return new SpamNumberInfo(parts[0].trim(), parts[1].trim(), count, 0, true);
    }

    public String getNumber() {
        return number;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public int getLabelType() {
        return labelType;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Sets the company name; the label is left unchanged.
     */
    public void setNumberLabel(String name) {
        companyName = name;
    }

    public boolean isLocal() {
        return local;
    }
}
