/*
 * Gathers the blocker's small helpers. Number comparison rests on normalizeNumber, which strips
 * separators and at most one leading prefix and then requires digits only; numbersEqual and
 * isSameNumber compare those forms. Times are formatted in the default locale and time zone with a
 * new SimpleDateFormat on each call. getSimIcon picks one of two card icons from the slot that
 * SimInfo reports for a row id.
 */
package com.baidu.antidisturbance.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.sim.SimInfo;
import com.tordarex.contacts.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers of the blocker: toasts, number normalizing and comparing, times, SIM icons.
 */
public class ToastUtil {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The number without separators and without the country or IP-dialing prefix; null when it
     * is no phone number.
     */
    public static String normalizeNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        // For example "+86 138-1234" loses its separators to "+861381234" and then its "+86" to
        // "1381234"; "0086" is removed the same way, and "17951" only when something follows it,
        // so "17951" alone stays as it is.
        String n = PhoneNumberUtils.stripSeparators(number);
        if (n.startsWith("+86")) {
            n = n.substring(3);
        } else if (n.startsWith("0086")) {
            n = n.substring(4);
        } else if (n.startsWith("17951") && n.length() > 5) {
            n = n.substring(5);
        }
        // At most one prefix is removed, and whatever is left that is empty or holds a non-digit,
        // such as a different "+" code or a "*" code, makes the result null.
        if (n.length() == 0 || !TextUtils.isDigitsOnly(n)) {
            return null;
        }
        return n;
    }

    public static String formatNumber(String number) {
        return normalizeNumber(number);
    }

    public static boolean numbersEqual(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String na = normalizeNumber(a);
        String nb = normalizeNumber(b);
        if (na == null || nb == null) {
            // When either side is not a plain number, the raw strings are compared exactly, so
            // "abc" equals only "abc"; a null on either side is never equal.
            return a.equals(b);
        }
        return na.equals(nb);
    }

    public static boolean isSameNumber(String a, String b) {
        return numbersEqual(a, b);
    }

    public static String formatTime(long time) {
        // A new formatter is made per call because SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    public static String getCurrentTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The icon of the SIM card with the given row id: the second card's, else the first's. */
    public static Drawable getSimIcon(Context context, int simId) {
        int slot = SimInfo.getSlotByRowId(context, simId);
        // Slot 1 gets the second card's icon; slot 0 and any other slot value get the first
        // card's.
        return context.getResources().getDrawable(slot == 1 ? R.drawable.simcard2 : R.drawable.simcard1);
    }

    public static Drawable getGroupIcon(Context context, int simId) {
        return getSimIcon(context, simId);
    }
}
