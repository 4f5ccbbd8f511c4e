/*
 * NumberRecord that also carries message text; the public constructor stores the name in the
 * inherited label field.
 */
package com.daldato.optimizer.engine.antispam.model;

public class ContentRecord extends NumberRecord {

    private String content;

    private ContentRecord() {

    }

    public ContentRecord(String number, String name, String content, long date) {
        this.number = number;
        this.label = name;
        this.content = content;
        this.date = date;
    }

    public String getContent() {
        return content;
    }
}
