/*
 * Holds the contacts phone-data URI and the phone-lookup filter URI, plus two column arrays for
 * reading phone rows.
 */
package garvorio;

import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;

public final class ContactPhoneContract {

    public static Uri PHONE_URI = Phone.CONTENT_URI;

    public static Uri PHONE_LOOKUP_URI = PhoneLookup.CONTENT_FILTER_URI;

    static final String[] PHONE_PROJECTION = {
            Phone._ID, Phone.DISPLAY_NAME, "number"
    };

    private static final String[] CONTACT_PROJECTION = {
            Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER
    };
}
