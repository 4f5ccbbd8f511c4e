package garvorio;

import java.io.UnsupportedEncodingException;

public class StringUtils {

    /**
     * Converts given byte array to string by using UTF-8 encoding.
     *
     * @param bytes
     *            The bytes to decode.
     * @return The decoded string.
     */
    public static String toUtf8String(final byte[] bytes) {
        // UTF-8 is always supported, so this path does not throw.
        return decodeString(bytes, "UTF-8");
    }

    private static IllegalStateException wrapEncodingException(final String charsetName, final UnsupportedEncodingException e) {
        return new IllegalStateException(charsetName + ": " + e);
    }

    /**
     * Creates a new string using the passed in bytes and character set.
     *
     * @param bytes
     *            The bytes used to create the string.
     * @param charsetName
     *            The character set used to decode the string.
     * @return A newly created string, with the given byte array decoded into characters using the given encoding.
     */
    public static String decodeString(final byte[] bytes, final String charsetName){
        try {
            // Null bytes give null; an unknown charset becomes IllegalStateException.
            return bytes == null ? null : new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw wrapEncodingException(charsetName, e);
        }
    }

}
