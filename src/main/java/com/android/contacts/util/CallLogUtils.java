/*
 * Formats call log dates and type labels, places IP calls on the right SIM of dual-SIM phones, and
 * copies numbers to the clipboard through ClipboardUtils.
 */
package com.android.contacts.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;

import com.android.contacts.SimInfoMgr;
import com.android.sim.AppConstants;
import com.android.sim.DualSimSwitch;
import com.tordarex.contacts.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Call log helpers: the date and type texts of a call, IP calls and copying a number.
 */
public class CallLogUtils {
    /**
     * Indexed by call type minus one, so the order must stay incoming, outgoing, missed.
     */
    private static final int[] TYPE_LABELS = {R.string.calllog_in, R.string.calllog_out,
            R.string.calllog_missed};

    /** Today's calls show the time, older ones the date. */
    public static String formatDate(long timestamp) {
        // A timestamp from earlier today shows as a short time; anything else shows as a short
        // date in the default locale.
        DateFormat format = DateUtils.isToday(timestamp)
                ? DateFormat.getTimeInstance(DateFormat.SHORT) : DateFormat.getDateInstance(DateFormat.SHORT);
        return format.format(new Date(timestamp));
    }

    /** Types 1 incoming, 2 outgoing, 3 missed; others have no label. */
    public static String getTypeLabel(Context context, int type) {
        // Type 2 reads TYPE_LABELS[1], the outgoing label; types 0, 4 and below 0 return an empty
        // string instead of indexing out of range.
        return type >= 1 && type <= 3 ? context.getString(TYPE_LABELS[type - 1]) : "";
    }

    /** Places the IP call on the SIM the call was made with (simId -1: the default one). */
    public static void startIpCall(Context context, Intent intent, long simId) {
        if (DualSimSwitch.isDualCard) {
            int slot = simId == -1 ? SimInfoMgr.getInstance().getDefaultSlot()
                    : SimInfoMgr.getInstance().getSlotBySimId(simId);
            AppConstants.putCallSlotExtra(context, intent, slot);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("CallLogUtils", "No activity for the IP call " + intent);
        }
    }

    public static void copyNumber(Context context, String number) {
        // No label is passed, so the clip's label is empty; the copy toast is always shown.
        ClipboardUtils.copyText(context, null, number, true);
    }
}
