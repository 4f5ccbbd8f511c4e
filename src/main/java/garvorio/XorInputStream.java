/*
 * Input filter that XORs every byte read with a repeating key, so reading data XORed with the same
 * key restores the original bytes. keyPos is kept across calls. Single-byte reads, bulk reads and
 * skip can therefore be mixed without losing alignment with the key.
 */
package garvorio;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class XorInputStream extends FilterInputStream {

    private byte[] key;

    private int keyPos = 0;

    public XorInputStream(InputStream in, byte[] key) {
        super(in);
        this.key = key;
        keyPos = 0;
    }

    public int read() throws IOException {
        int v = in.read();
        if (v == -1) {
            return v;
        }
        v = v ^ key[keyPos];
        // With a 3-byte key, after four bytes keyPos is 1, so the fifth byte uses the second key
        // byte.
        keyPos = (keyPos + 1) % key.length;
        return v;
    }

    public int read(byte[] buf, int offset, int length) throws IOException {
        // Only the count bytes actually read are decoded, in place in the caller's buffer.
        int count = in.read(buf, offset, length);
        if (count == -1) {
            return count;
        }
        for (int i = 0; i < count; i++) {
            buf[offset + i] = (byte) (buf[offset + i] ^ key[keyPos]);
            keyPos = (keyPos + 1) % key.length;
        }
        return count;
    }

    /**
     * Skips by reading through this stream in 512-byte chunks rather than delegating to the
     * wrapped stream, so keyPos advances by the skipped count. It returns less than requested only
     * at end of stream.
     */
    public long skip(long byteCount) throws IOException {
        int buffLen = 512;
        byte[] skipBuffer = new byte[buffLen];
        long skipped = 0;
        while (skipped < byteCount) {
            long toSkip = byteCount - skipped;
            int readLen = toSkip < buffLen ? (int) toSkip : buffLen;
            int bytesRead = read(skipBuffer, 0, readLen);
            if (bytesRead == -1) {
                break;
            }
            skipped += bytesRead;
        }
        return skipped;
    }

    // XOR key
    public static final byte[] DEFAULT_KEY = "XOR_KEY_PLACEHOLDER".getBytes();

}
