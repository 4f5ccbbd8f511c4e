/*
 * Reads one stored number rule from a Cursor row and classifies it. The type decides whether the
 * rule applies at all and whether it marks a trusted or a spam number. The style decides whether
 * calls are blocked, intercepted or both.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.database.Cursor;

import java.io.Serializable;

import garvorio.KeywordColumns;

public class CallNumberRecord implements Serializable {

    private int recordId;
    private String number;
    private int type;
    private String remark;
    private int style;

    private CallNumberRecord() {
    }

    /**
     * The cursor must already be on a row; column positions come from KeywordColumns.
     */
    public static CallNumberRecord fromCursor(Cursor c) {
        CallNumberRecord record = new CallNumberRecord();

        record.recordId = c.getInt(KeywordColumns.INDEX_ID);
        record.number = c.getString(KeywordColumns.INDEX_NUMBER);
        record.type = c.getInt(KeywordColumns.INDEX_TYPE);
        record.remark = c.getString(KeywordColumns.INDEX_REMARK);
        record.style = c.getInt(KeywordColumns.INDEX_STYLE);

        return record;
    }

    public String getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isBlocking() {
        // Style 3 means both actions, 2 means blocking only and 1 means intercepting only; for
        // example, type 1 with style 3 gives false because the rule is not effective.
        return (isEffective() && (style == 3 || style == 2));
    }

    public boolean isIntercepting() {
        return (isEffective() && (style == 3 || style == 1));
    }

    public boolean isEffective() {
        return (type == 0 || type == 2 || type == 3);
    }

    public boolean isTrusted() {
        return type == 2;
    }

    public boolean isSpamNumber() {
        return type == 3;
    }

    @Override
    public String toString() {
        return "number: " + number + " type: " + type + " style: " + style + " remark: " + remark;
    }

}
