package com.baidu.launcher.thememanager.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 *
 * Helper class to sample bitmap down if it is too large
 *
 */
public class BitmapSampler {

    /** Expected width and height of returned images. */
    protected int sampleWidth;
    /**
     * Both sizes are set by setSampleSize; decodeStreamsSampled takes its own sizes and ignores
     * them.
     */
    protected int sampleHeight;

    /**
     * Constructor that sets expected bitmap width and height.
     * @param width expected width
     * @param height expected height
     */
    public BitmapSampler(int width, int height) {
        super();
        setSampleSize(width, height);
    }

    /**
     * Compute the sample size for decoding.
     * @param options BitmapFactory.Options with out* populated
     * @param reqWidth requested width
     * @param reqHeight requested height
     * @return sample size
     */
    public int computeSampleSize(BitmapFactory.Options options,
        int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // No sampling happens while both sides fit within the requested box.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                // The shorter side sets the first ratio. For example, a 1200x800 image asked at
                // 360x600 gives round(800/600) = 1.
                inSampleSize = Math.round((float)height / (float)reqHeight);
            } else {
                inSampleSize = Math.round((float)width / (float)reqWidth);
            }
            // This offers some additional logic in case the image has a
            // strange aspect ratio. For example, a panorama may have a
            // much larger width than height. In these cases the total
            // pixels might still end up being too large to fit into
            // memory, so we should be more aggressive with sample down
            // the image (=larger inSampleSize).
            final float totalPixels = width * height;
            // Anything more than 2x the requested pixels we'll sample down further.
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            // The sample size grows until the decoded pixel count is at most twice the request.
            // 1200x800 = 960000 pixels against a cap of 432000 needs size 2, since 960000/4 =
            // 240000.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        // The result is clamped: 3 and 4 become 2, anything over 4 becomes 3. The size that met
        // the pixel cap can be undone, so large images may decode well over the cap.
        if (inSampleSize > 4) {
            inSampleSize = 3;
        } else if (inSampleSize > 2) {
            inSampleSize = 2;
        }
        return inSampleSize;
    }

    /**
     * Decodes bitmap from resource id
     * @param res the resource manager from which to load resource
     * @param resId the id of resource requested
     * @return a sampled down bitmap
     */
    public Bitmap decodeResource(Resources res, int resId) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize and decode again.
        options.inSampleSize = computeSampleSize(options, sampleWidth, sampleHeight);
        // This flag must be cleared, or the second call returns null instead of a bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Decodes bitmap from two streams.
     * First pass is to only get the bounds, then we use that information to decode actual data.
     * @param boundsIs stream we read just to get the bounds
     * @param dataIs stream we read to get the data
     * @return the sampled down bitmap
     */
    public Bitmap decodeStreams(InputStream boundsIs, InputStream dataIs) {
        // The sizes set in the constructor are applied.
        return decodeStreamsSampled(boundsIs, dataIs, sampleWidth, sampleHeight);
    }

    /**
     * Decodes bitmap from two streams, sampled to the requested size.
     * Returns null on OutOfMemoryError.
     * @param boundsIs stream we read just to get the bounds
     * @param dataIs stream we read to get the data
     * @param reqWidth requested width
     * @param reqHeight requested height
     * @return the sampled down bitmap, or null
     */
    public Bitmap decodeStreamsSampled(
            InputStream boundsIs, InputStream dataIs,
            int reqWidth, int reqHeight) {

        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // First decode with inJustDecodeBounds=true to check dimensions
            options.inJustDecodeBounds = true;
            // Two separate streams are needed because the bounds pass uses up the first. Both are
            // wrapped so a short skip during decoding does not misalign the data.
            BitmapFactory.decodeStream(new ForcedSkipInputStream(boundsIs), null, options);
            // Calculate inSampleSize and decode again.
            options.inSampleSize = computeSampleSize(options, reqWidth, reqHeight);

            // Then sample it.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(new ForcedSkipInputStream(dataIs), null, options);
        } catch (OutOfMemoryError e) {
            // Running out of memory is caught here and reported as a null return. A decode failure
            // also returns null.
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Decode a file.
     * @param fileName path of the file
     * @return the sampled down bitmap
     */
    public Bitmap decodeFile(String fileName) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);

        // Calculate inSampleSize and decode again.
        options.inSampleSize = computeSampleSize(options, sampleWidth, sampleHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(fileName, options);
    }

    public void setSampleSize(int width, int height) {
        sampleWidth = width;
        sampleHeight = height;
    }
}
