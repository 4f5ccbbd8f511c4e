/*
 * Buffers an entire GIF stream in memory and hands the bytes to Glide's StandardGifDecoder, which
 * then serves frames in a loop. The decoder gets a BitmapProvider that allocates fresh bitmaps and
 * arrays on every request and whose release methods do nothing, so spent buffers are left to the
 * garbage collector. Call read once before anything else, then call nextFrame followed by getDelay
 * for each frame shown.
 */
package com.baidu.mms.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The frames of a GIF image, one after another, on Glide's GIF decoder: read() takes the whole
 * image, each nextFrame() is the next frame (after the last, the first again) and getDelay() the
 * time that frame stays, in milliseconds.
 */
public class GifDecoder {
    private final StandardGifDecoder decoder = new StandardGifDecoder(new com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider() {
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        public void release(Bitmap bitmap) {
        }

        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        public void release(byte[] bytes) {
        }

        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        public void release(int[] array) {
        }
    });

    /** Reads the image; a stream that is no GIF leaves no frames. */
    public void read(InputStream is) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until the stream reports -1. With a 4096-byte buffer, a blocking read returns at
        // least one byte or -1, so the loop does not stop early on a zero read.
        for (int n; (n = is.read(buffer)) > 0; ) {
            data.write(buffer, 0, n);
        }
        decoder.read(data.toByteArray());
    }

    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    public Bitmap nextFrame() {
        // advance must come first: getNextFrame renders the frame at the pointer that advance just
        // moved, and getDelay reports that same frame.
        decoder.advance();
        return decoder.getNextFrame();
    }

    public int getDelay() {
        return decoder.getNextDelay();
    }
}
