/*
 * Self-reposting frame step for an animated GIF: while the presenter's animating flag is set, it
 * shows the decoder's next frame and schedules itself again on the presenter's handler.
 */
package com.baidu.mms.ui;

import android.graphics.Bitmap;

import com.android.mms.ui.SlideViewer;
import com.baidu.mms.gif.GifDecoder;

class GifFrameRunnable implements Runnable {
    final SlideshowGifPresenter presenter;
    final GifDecoder gifDecoder;
    final SlideViewer slide;

    GifFrameRunnable(SlideshowGifPresenter presenter, GifDecoder decoder, SlideViewer slide) {
        this.presenter = presenter;
        this.gifDecoder = decoder;
        this.slide = slide;
    }

    public void run() {
        if (presenter.animating) {
            Bitmap bitmap = gifDecoder.nextFrame();
            slide.setImage("Gif", bitmap);

            // A zero delay uses 100 ms instead; a delay of 80 reposts after 80 ms.
            if (gifDecoder.getDelay() != 0) {
                presenter.handler.postDelayed(this, gifDecoder.getDelay());
            } else {
                // Using default gif delay
                presenter.handler.postDelayed(this, 100);
            }
        }
    }
}
