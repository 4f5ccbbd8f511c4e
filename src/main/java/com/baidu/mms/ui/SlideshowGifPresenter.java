/*
 * Sends image/gif images to its own path and all other images to the superclass. A GIF is decoded
 * from its content URI; a single frame is shown at once, while several frames start a
 * GifFrameRunnable that reads this presenter's handler and animating flag. stopAnimation clears
 * both and runs on decode failure and when background loading is cancelled.
 */
package com.baidu.mms.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.android.mms.ui.SlideshowPresenter;
import com.android.mms.ui.SlideViewer;
import com.android.mms.ui.SlideshowViewer;
import com.baidu.mms.gif.GifDecoder;

import java.io.IOException;
import java.io.InputStream;

public class SlideshowGifPresenter extends SlideshowPresenter {
    /**
     * Created by presentGif for a multi-frame GIF and set to null by stopAnimation.
     */
    Handler handler = null;
    private Runnable animationRunnable = null;
    /**
     * Read by GifFrameRunnable before each frame; clearing it ends the loop even for a run already
     * posted.
     */
    boolean animating = false;

    public SlideshowGifPresenter(Context context, SlideshowViewer slideshow, com.android.mms.model.Slideshow model) {
        super(context, slideshow, model);
    }

    private void stopAnimation() {
        animating = false;
        if (handler != null) {
            handler.removeCallbacks(animationRunnable);
        }
        handler = null;
        animationRunnable = null;
    }

    private void presentGif(SlideViewer slide, Uri gifImageUri) {
        InputStream is = null;
        try {
            is = mContext.getContentResolver().openInputStream(gifImageUri);
            GifDecoder gifDecoder = new GifDecoder();
            gifDecoder.read(is);

            if (gifDecoder.getFrameCount() > 1) {
                // Animation
                animating = true;
                // new Handler() needs a Looper on the calling thread, and frames then run on that
                // thread.
                handler = new Handler();
                animationRunnable = new GifFrameRunnable(this, gifDecoder, slide);
                handler.post(animationRunnable);
            } else {
                // Single frame GIF image
                slide.setImage("Gif", gifDecoder.nextFrame());
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable URI or a decode error, leaves no animation
            // running.
            Log.e("GifSlideshowPresenter", "Can NOT present GIF image: " + gifImageUri, e);
            stopAnimation();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("GifSlideshowPresenter", e.getMessage(), e);
                }
            }
        }
    }

    /** The slide's frames stop: its view is recycled, shows another slide, or the screen ends. */
    @Override
    public void cancelBackgroundLoading() {
        stopAnimation();
    }

    /**
     * The content type must equal image/gif exactly; any other type, or a null one, goes to the
     * superclass.
     */
    protected void presentImage(SlideViewer slide, com.android.mms.model.ImageModel image,
            com.android.mms.model.RegionModel region, boolean dataChanged) {
        // GIF images get special handling
        if ("image/gif".equals(image.getContentType()) ) {
            presentGif(slide, image.getUri());
        } else {
            super.presentImage(slide, image, region, dataChanged);
        }
    }
}
