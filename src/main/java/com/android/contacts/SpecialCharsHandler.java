package com.android.contacts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.EditText;

/**
 * Codes typed on the dialer that act at once instead of being dialed: *#06# shows the device id,
 * *#*#code#*#* sends the secret-code broadcast that apps listen for.
 */
public class SpecialCharsHandler {
    private static AlertDialog deviceIdDialog;

    public static boolean handleChars(Context context, String input, EditText textField) {
        if (input.equals("*#06#")) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId;
            try {
                deviceId = tm.getImei();
            } catch (SecurityException e) {
                deviceId = null;
            }
            cleanup();
            deviceIdDialog = new AlertDialog.Builder(context).setTitle("IMEI")
                    .setMessage(deviceId != null ? deviceId : "")
                    .setPositiveButton(android.R.string.ok, null).show();
            return true;
        }
        int length = input.length();
        if (length > 8 && input.startsWith("*#*#") && input.endsWith("#*#*")) {
            context.sendBroadcast(new Intent("android.provider.Telephony.SECRET_CODE",
                    Uri.parse("android_secret_code://" + input.substring(4, length - 4))));
            return true;
        }
        return false;
    }

    /** Closes what a code left open, when the dialer goes away. */
    public static void cleanup() {
        if (deviceIdDialog != null) {
            deviceIdDialog.dismiss();
            deviceIdDialog = null;
        }
    }
}
