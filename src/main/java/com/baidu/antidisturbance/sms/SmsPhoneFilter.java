/*
 * Reads fresh settings on every scan, then checks in turn the main switch, the white list, the
 * black list and the intercept mode, returning at the first check that decides. One shared
 * instance keeps only the application context.
 */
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

    /**
     * Synchronized so that concurrent first calls create a single instance; the context passed on
     * any later call is ignored.
     */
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

    /**
     * type 0 checks the call column of the lists, 1 the message column. Off the lists, the mode
     * chosen on the intercept mode screen decides: 2 lets only the white list through, 3 also
     * contacts, 4 blocks everyone, 5 asks the custom choices for each kind of number (reasons 4
     * stranger, 5 block all, 7 contact).
     */
    private Integer[] scan(String number, int type) {
        // Settings are read on each scan, so a switch changed on the settings screen applies from
        // the next call or message.
        AntiDisturbSettings settings = new AntiDisturbSettings(context);
        if (!settings.isAntiDisturbEnabled()) {
            return new Integer[]{0, 0};
        }
        int mode = settings.getInterceptMode();
        ContactManager contacts = ContactManager.getInstance(context);
        // A white-listed number is blocked only in mode 4, or in mode 5 with white interception on
        // (reason 5). It never reaches the black list check, so mode 3, for example, returns {0,
        // 0}.
        if (contacts.findRecord(number, 0) != null) {
            boolean blocked = mode == 4 || (mode == 5 && settings.isWhiteIntercept());
            return new Integer[]{blocked ? 1 : 0, blocked ? 5 : 0};
        }
        NumberMatchResult match = contacts.checkBlocked(number, type);
        // In mode 5 a black list match counts only while black interception is on; otherwise the
        // number falls through and is judged like any other, e.g. as a stranger.
        if (match.matched && (mode != 5 || settings.isBlackIntercept())) {
            return new Integer[]{1, match.matchType};
        }
        if (mode == 4) {
            return new Integer[]{1, 5};
        }
        if (mode == 2 || mode == 3 || mode == 5) {
            // Mode 2 never looks at contacts, so there even a contact is treated as a stranger and
            // blocked with reason 4.
            boolean contact = mode != 2 && contacts.hasContact(number);
            if (mode == 5 && contact) {
                boolean blocked = type == 0 ? settings.isContactPhoneIntercept() : settings.isContactSmsIntercept();
                return new Integer[]{blocked ? 1 : 0, blocked ? 7 : 0};
            }
            // Strangers are blocked in modes 2 and 3. In mode 5 the custom choice decides, and for
            // messages only stranger SMS mode 2 blocks.
            boolean blocked = !contact && (mode != 5 || (type == 0 ? settings.isStrangerPhoneIntercept()
                    : settings.getStrangerSmsMode() == 2));
            return new Integer[]{blocked ? 1 : 0, blocked ? 4 : 0};
        }
        return new Integer[]{0, 0};
    }
}
