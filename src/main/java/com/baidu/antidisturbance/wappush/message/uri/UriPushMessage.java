package com.baidu.antidisturbance.wappush.message.uri;

import java.util.ArrayList;

import com.baidu.antidisturbance.wappush.message.PushMessage;

/**
 * Push message of the CO type, carrying lists of object and service URIs.
 */
public class UriPushMessage extends PushMessage {

    public UriPushMessage(String body) {
        super(body);
    }

    /**
     * These lists are public and left null by the constructor, so toString throws a
     * NullPointerException until both have been assigned.
     */
    public ArrayList<String> objectUris, serviceUris;

    @Override
    public String toString() {
        String msg = "Push Message Type:CO\n\n";
        msg += "object-uri:" + objectUris.toString() + "\n";
        msg += "service-uri:" + serviceUris.toString();
        return msg;
    }

}
