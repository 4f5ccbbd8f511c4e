/*
 * Holds the link that parseSl builds; content stays null when the document had no href start
 * token.
 */
package com.baidu.antidisturbance.wappush.message.sl;

import com.baidu.antidisturbance.wappush.message.PushMessage;

/**
 * SL (service loading) push: the link the phone is asked to load.
 */
public class WapPushMessage extends PushMessage {

    public String content;

    public WapPushMessage() {
        super("SL");
    }

    @Override
    public String toString() {
        return "Push Message Type:SL\n\nhref:" + content;
    }
}
