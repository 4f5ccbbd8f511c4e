/*
 * Reads slide mLocation of the model and fills a SlideViewer with it. It resets the viewer first,
 * then handles the image and the text in turn: each gets its region from the layout when one
 * exists, then its content. Call setLocation before present to pick any slide but the first, since
 * mLocation starts at 0. Subclasses reuse the protected fields and override presentImage,
 * presentText or cancelBackgroundLoading.
 */
package com.android.mms.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.android.mms.attachment.TextModel;
import com.android.mms.model.ImageModel;
import com.android.mms.model.LayoutModel;
import com.android.mms.model.RegionModel;
import com.android.mms.model.SlideModel;
import com.android.mms.model.Slideshow;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the slide at its location of a slideshow on a slide view: the image and the text, each
 * in its region of the slideshow's layout. Images are read on the calling thread.
 */
public class SlideshowPresenter {
    private static final String TAG = "SlideshowPresenter";
    protected final Context mContext;
    protected final SlideshowViewer mView;
    protected final Slideshow mModel;
    protected int mLocation;

    public SlideshowPresenter(Context context, SlideshowViewer view, Slideshow model) {
        mContext = context;
        mView = view;
        mModel = model;
    }

    public void setLocation(int location) {
        mLocation = location;
    }

    /** Shows the slide; the callback, when given, runs once it is shown. */
    public void present(Runnable callback) {
        // The viewer given to the constructor must be a SlideViewer, or this cast throws.
        SlideViewer view = (SlideViewer) mView;
        SlideModel slide = mModel.getSlide(mLocation);
        LayoutModel layout = mModel.getLayout();
        // What the view showed before stops: it shows this slide now.
        cancelBackgroundLoading();
        view.reset();
        if (slide.getImage() != null) {
            // With no layout or no region for a part, its view keeps whatever layout params it
            // already had, and the content is still shown.
            RegionModel region = layout == null ? null : layout.getImageRegion();
            if (region != null) {
                view.setImageRegion(region.getLeft(), region.getTop(), region.getWidth(), region.getHeight());
            }
            presentImage(view, slide.getImage(), region, true);
        }
        if (slide.getText() != null) {
            RegionModel region = layout == null ? null : layout.getTextRegion();
            if (region != null) {
                view.setTextRegion(region.getLeft(), region.getTop(), region.getWidth(), region.getHeight());
            }
            presentText(view, slide.getText());
        }
        // The callback runs synchronously on the calling thread, after the image has already been
        // decoded.
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Stops what goes on for the shown slide after present; here nothing does, each slide is read
     * when it is presented (an animating presenter stops its frames).
     */
    public void cancelBackgroundLoading() {
    }

    protected void presentImage(SlideViewer view, ImageModel image, RegionModel region, boolean dataChanged) {
        InputStream in = null;
        try {
            in = mContext.getContentResolver().openInputStream(image.getUri());
            view.setImage(image.getSrc(), BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.e(TAG, "Can't read the image " + image.getUri(), e);
        } finally {
            // The stream is closed in finally, so a failed decode doesn't leave it open; a failing
            // close is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    protected void presentText(SlideViewer view, TextModel text) {
        view.setText(text.getSrc(), text.getText());
    }
}
