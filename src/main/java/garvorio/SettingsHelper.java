package garvorio;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SettingsHelper {
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    public static boolean debugEnabled = false;
    public static boolean traceEnabled = false;

    /**
     * Returns -1 when the setting does not exist, so callers cannot tell a missing key from a
     * stored -1.
     */
    public static int getSystemInt(Context context, String key) {
        int ret = -1;
        try {
            ret = Settings.System.getInt(context.getContentResolver(), key);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Writing system settings needs the matching permission, and the boolean result reports
     * whether the write succeeded.
     */
    public static boolean putSystemInt(Context context, String key, int value) {
        return Settings.System.putInt(context.getContentResolver(), key, value);
    }

    public static String md5(String data) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.reset();
            // Uses the platform default charset, so non-ASCII input can hash differently across
            // devices.
            messagedigest.update(data.getBytes());
            return String.valueOf(toHex(messagedigest.digest()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Output is twice the input length, high nibble first; for example byte 0x3A becomes "3a".
     */
    public static char[] toHex(byte[] data) {
        char ac[] = new char[data.length << 1];
        for (int i = 0, j = 0; i < data.length; i++) {
            // Masking before shifting avoids sign extension of negative bytes.
            ac[j++] = HEX_DIGITS[(data[i] & 0xf0) >>> 4];
            ac[j++] = HEX_DIGITS[data[i] & 0xf];
        }
        return ac;
    }
    
}
