package com.baidu.launcher.thememanager.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class is used to make sure skip method skips the exact bytes
 * specified unless the end of the stream is reached, without the need for
 * while ((skipped += skip(offset)) < offset).
 *
 */
class ForcedSkipInputStream extends FilterInputStream {
    /**
     * Same as FullSkipInputStream; the bitmap decoder relies on skip covering the full count.
     */
    public ForcedSkipInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long totalBytesSkipped = 0L;
        while (totalBytesSkipped < n) {
            // A single skip may return fewer bytes than asked, or 0 before the end of the stream.
            long bytesSkipped = in.skip(n - totalBytesSkipped);
            if (bytesSkipped == 0L) {
                // On a zero skip one byte is read: -1 stops at the end, and anything else counts
                // as one byte skipped.
                int b = read();
                if (b < 0) {
                    break;  // we reached EOF
                } else {
                    bytesSkipped = 1; // we read one byte
                }
            }
            totalBytesSkipped += bytesSkipped;
        }
        return totalBytesSkipped;
    }
}
