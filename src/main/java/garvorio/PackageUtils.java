/*
 * Reads package metadata through PackageManager: a version code with a default, a PackageInfo
 * (null when the package is not installed), and an MD5 hex string. That hash comes from the first
 * signature of the package the Context belongs to. Each failure becomes null or the default value
 * rather than an exception.
 */
package garvorio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageUtils {

    private static final boolean debug = EngineConfig.debugMode;

    /**
     * 获取包版本号
     */
    public static int getVersionCode(Context context, String packageName, int defaultVersionCode) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        if (packageInfo != null) {
            // Returns the installed version code; the default is used only when the package is not
            // found.
            return packageInfo.versionCode;
        }
        return defaultVersionCode;
    }

    /**
     * 获取包信息
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo packageInfo = null;
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 asks for basic package data only, with no signatures or components.
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException exception) {
            // 未安装时返回null
        }
        return packageInfo;
    }

    /**
     * 获取签名信息
     */
    public static String getSignatureMd5(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null && packageInfo.signatures != null) {
                try {
                    // 获取应用中签名信息里面的证书信息
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    // Only the first signature is hashed, even if the package has several.
                    md.update(packageInfo.signatures[0].toByteArray());
                    byte[] digest = md.digest();
                    char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                    // Create Hex String
                    StringBuilder hexString = new StringBuilder(2 * digest.length);
                    for (int i = 0; i < digest.length; i++) {
                        // Each byte becomes two lowercase hex digits, high nibble first; masking
                        // drops the sign, so byte -1 (0xff) gives "ff" and 0x3c gives "3c".
                        hexString.append(HEX_DIGITS[(digest[i] & 0x0f0) >>> 4]);
                        hexString.append(HEX_DIGITS[digest[i] & 0x0f]);
                    }
                    return hexString.toString();
                } catch (NoSuchAlgorithmException e) {
                    // 失败时返回null
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 失败时返回null
        }
        // Reached when the package is missing, has no signatures, or MD5 is unavailable.
        return null;
    }

}
