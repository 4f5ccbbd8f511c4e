package com.baidu.antidisturbance.sms;

import android.content.Context;

import com.baidu.antidisturbance.settings.AntiDisturbSettings;

/**
 * The block decision for an incoming call or message. Each scan answers {should_prevent,
 * prevent_reason}: {1, reason} blocks, {0, 0} lets through. While blocking is on, a number on the
 * white list is let through, and one matching the black list (number, area or number segment)
 * is blocked with the match as reason (3 number, 9 area, 8 segment).
 */
public class SmsPhoneFilter {

    private static SmsPhoneFilter instance;

    private final Context context;

    private SmsPhoneFilter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SmsPhoneFilter getInstance(Context context) {
        if (instance == null) {
            instance = new SmsPhoneFilter(context);
        }
        return instance;
    }

    public Integer[] scanPhone(String number) {
        return scan(number, 0);
    }

    public Integer[] scanSms(String address, String body) {
        return scan(address, 1);
    }

    /** type 0 checks the call column of the lists, 1 the message column. */
    private Integer[] scan(String number, int type) {
        if (!new AntiDisturbSettings(context).isAntiDisturbEnabled()) {
            return new Integer[]{0, 0};
        }
        ContactManager contacts = ContactManager.getInstance(context);
        if (contacts.findRecord(number, 0) != null) {
            return new Integer[]{0, 0};
        }
        NumberMatchResult match = contacts.checkBlocked(number, type);
        if (match.matched) {
            return new Integer[]{1, match.matchType};
        }
        return new Integer[]{0, 0};
    }
}
