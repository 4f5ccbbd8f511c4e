/*
 * Answers what the device can do: voice calls, SMS through an installed handler, SIP calls, and
 * whether a SIM card is present. Each check asks the system again on every call rather than
 * keeping an earlier answer.
 */
package com.android.contacts.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

/**
 * What the phone can do for a contact's numbers: call, text, SIP call, and whether a SIM is in.
 */
public final class ContactUtils {
    private ContactUtils() {
    }

    public static boolean isPhone(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service counts as not a phone, and hasIccCard below treats it the
        // same way.
        return telephony != null && telephony.isVoiceCapable();
    }

    public static boolean isSmsIntentRegistered(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", "", null));
        // Asks whether any activity handles SENDTO for an smsto: URI with an empty number, so the
        // answer does not depend on a particular number.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isSipPhone(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SIP_VOIP);
    }

    /** Single-SIM phones: whether the card is in. */
    public static boolean hasIccCard(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.hasIccCard();
    }
}
