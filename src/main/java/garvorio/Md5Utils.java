package garvorio;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5 摘要值的算法工具类
 */
public class Md5Utils {

    private static final char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 采用MD5 加密字符串
     */
    public static String md5(String s) {
        String md5 = null;
        try {
            MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.reset();
            // getBytes() uses the platform default charset, so non-ASCII input hashes by that
            // encoding; a null s throws.
            md.update(s.getBytes());
            byte[] md5bytes = md.digest();
            // Null is returned only if MD5 is unavailable.
            md5 = String.valueOf(toHex(md5bytes));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Turns array of bytes into string representing each byte as unsigned hex number.
     * @param bytes Array of bytes to convert to hex-string
     * @return Generated hex string
     */
    public static char[] toHex(byte[] bytes) {
        int nBytes = bytes.length;
        // Two chars per byte; an empty array gives an empty result.
        char[] result = new char[2*nBytes];
        int j = 0;
        for (int i=0; i<nBytes; i++) {
            // Char for top 4 bits
            result[j++] = hexChars[(0xF0 & bytes[i]) >>> 4 ];
            // Bottom 4
            result[j++] = hexChars[(0x0F & bytes[i])];
        }
        return result;
    }


}
