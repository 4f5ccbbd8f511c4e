/*
 * Static helpers that hand a number to the blocker. Two of them start its activities with the
 * number as an extra. The rest write or delete the number's record through ContactManager under
 * the same list value, so an entry added here is removed by number from that list.
 */
package com.baidu.contacts.quickcontact;

import android.content.Context;
import android.content.Intent;

import com.baidu.antidisturbance.foreground.ReportHarassSMSPhoneActivity;
import com.baidu.antidisturbance.phonelabel.PhoneLabelActivity;
import com.baidu.antidisturbance.sms.ContactManager;

/**
 * The contacts screens' way into the blocker: its black list (list 1), number labels and reports.
 */
public class AntiUtils {
    private static final int BLACK_LIST = 1;

    /** Opens the blocker's label screen for the number, from which it can be blocked. */
    public static void addToAntiDisturbance(Context context, String number, String name) {
        context.startActivity(new Intent(context, PhoneLabelActivity.class).putExtra("phonenumber", number));
    }

    /** Blocks the number's calls and messages. */
    public static void addToBlackList(Context context, String number, String name) {
        // A null name is stored as an empty string, so the record always has a name value.
        ContactManager.getInstance(context).insertRecord(number, BLACK_LIST, name == null ? "" : name, 1, 1);
    }

    public static void addToAntiList(Context context, String number) {
        addToBlackList(context, number, "");
    }

    public static void removeFromAntiList(Context context, String number) {
        ContactManager.getInstance(context).deleteByNumber(number, BLACK_LIST);
    }

    /** Opens the report screen for the number; type 1 reports it by number. */
    public static void reportNumber(Context context, int type, String number, String name) {
        // Any type other than 1 sends reportByNumber as false.
        context.startActivity(new Intent(context, ReportHarassSMSPhoneActivity.class)
                .putExtra("number", number).putExtra("reportByNumber", type == 1));
    }
}
