package com.android.contacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Intents and values the contact screens and the dialer share: a call to a number or data uri,
 * the country numbers are formatted for, and the host name of an IM protocol.
 */
public final class ContactIntents {
    private ContactIntents() {
    }

    public static Intent getCallIntent(String number) {
        return getCallIntent(Uri.fromParts("tel", number, null));
    }

    public static Intent getCallIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** origin tells the call screen which screen placed the call; null leaves it out. */
    public static Intent getCallIntentWithOrigin(String number, String origin) {
        Intent intent = getCallIntent(number);
        if (origin != null) {
            intent.putExtra("com.android.phone.CALL_ORIGIN", origin);
        }
        return intent;
    }

    /** The network's country, else the SIM's, else the locale's, as an upper-case ISO code. */
    public static String getCurrentCountryIso(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getNetworkCountryIso();
        if (TextUtils.isEmpty(iso) && telephony != null) {
            iso = telephony.getSimCountryIso();
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return iso.toUpperCase(Locale.US);
    }

    /** The host of an imto: link for a predefined IM protocol; null for custom ones. */
    public static String getProtocolName(int protocol) {
        switch (protocol) {
            case Im.PROTOCOL_AIM:
                return "AIM";
            case Im.PROTOCOL_MSN:
                return "MSN";
            case Im.PROTOCOL_YAHOO:
                return "Yahoo";
            case Im.PROTOCOL_SKYPE:
                return "SKYPE";
            case Im.PROTOCOL_QQ:
                return "QQ";
            case Im.PROTOCOL_GOOGLE_TALK:
                return "GTalk";
            case Im.PROTOCOL_ICQ:
                return "ICQ";
            case Im.PROTOCOL_JABBER:
                return "JABBER";
            default:
                return null;
        }
    }
}
