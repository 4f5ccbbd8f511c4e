/*
 * Holds what parseSi fills in: url built from the href tokens, text from the inline string after
 * the attributes, and dateSent in UTC milliseconds, which stays 0 when no date was given.
 */
package com.baidu.antidisturbance.wappush.message.si;

import com.baidu.antidisturbance.wappush.message.PushMessage;

/**
 * SI (service indication) push: the text shown to the user, its link and when it was created.
 */
public class GsmPushMessage extends PushMessage {

    public String text;

    public String url;

    public long dateSent;

    public GsmPushMessage() {
        super("SI");
    }

    @Override
    public String toString() {
        return "Push Message Type:SI\n\ntext:" + text + "\nurl:" + url;
    }
}
