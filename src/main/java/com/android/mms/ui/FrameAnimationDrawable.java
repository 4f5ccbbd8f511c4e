/*
 * Copies a frame animation and can run a callback once the total of its frame durations has passed
 * after start. The constructor copies each frame with its duration and sums them. start posts the
 * callback on a new Handler with that delay, and stop removes it and clears running.
 */
package com.android.mms.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;

public class FrameAnimationDrawable extends AnimationDrawable {
    private Runnable callback;
    private Handler handler;
    private int totalDuration;
    public boolean running;

    public FrameAnimationDrawable(AnimationDrawable resource) {
        totalDuration = 0;
        for (int i = 0; i < resource.getNumberOfFrames(); i++) {
            addFrame(resource.getFrame(i), resource.getDuration(i));
            // For example, three frames of 100 ms give a 300 ms delay before the callback runs.
            totalDuration += resource.getDuration(i);
        }
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        super.start();
        running = true;
        if (callback == null) {
            Log.v("FrameAnimationDrawable", "start(): callback is null");
        } else {
            // A new Handler is made on each start and binds to the calling thread's Looper, so
            // start must be called on a thread that has one.
            handler = new Handler();
            handler.postDelayed(callback, totalDuration);
        }
    }

    @Override
    public void stop() {
        super.stop();
        // handler stays null until a start has posted a callback, so both checks guard
        // removeCallbacks.
        if (callback != null && handler != null){
            handler.removeCallbacks(callback);
        }
        running = false;
    }
}
