/*
 * Hashes a byte array with a MessageDigest algorithm chosen by name and returns the digest as hex
 * text through Md5Utils.toHex.
 */
package garvorio;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    public static String digestToHex(byte[] request) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("");
        digest.update(request);
        byte[] digestRes = digest.digest();
        return String.valueOf(Md5Utils.toHex(digestRes));
    }
}
