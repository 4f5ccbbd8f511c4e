/*
 * Builds slide and flip animations for views and holds the callbacks that its listener classes
 * call when those animations end. createTranslateAnimation returns a 400 ms decelerating slide;
 * its VisibilityAnimationListener sets visibility on two views and then calls endCallback.
 * startFlipWithListener turns the owner view about its X axis. FlipAnimationEndListener then posts
 * FlipViewsRunnable, which swaps the faces and turns the view back, and FlipCompletionListener
 * finally calls flipListener. Both callback fields are shared and overwritten on every start, so
 * the value stored last is the one called when any animation ends.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class DialpadAnimator2 {
    public OnFlipFinishedListener flipListener = null;

    public OnAnimationFinishedCallback endCallback = null;

    public TranslateAnimation createTranslateAnimation(float fromX, float toX, float fromY,
            float toY, View viewIn, View viewOut, int visibility, OnAnimationFinishedCallback cb) {
        TranslateAnimation tr_anim = new TranslateAnimation(fromX, toX,
                   fromY,toY);
        tr_anim.setDuration(400L);
        // The callback is stored in the shared field, not in the listener, so a later call
        // replaces the callback that an earlier slide still running will invoke.
        endCallback = cb;
        tr_anim.setInterpolator(new DecelerateInterpolator());
        tr_anim.setAnimationListener(new VisibilityAnimationListener(this,
                viewIn, visibility, viewOut));
        return tr_anim;
    }

    public void startFlip(Context context, int index, float startDegree, float endDegree,
            View owner, View viewA, View viewB, String textA, String textB, int colorA, int colorB,
            int decimalpadStyleIndex) {
        // Passing a null listener clears any flipListener left over from an earlier flip.
        startFlipWithListener(context, null, index, startDegree, endDegree, owner, viewA,
                viewB, textA, textB, colorA, colorB, decimalpadStyleIndex);

    }

    public void startFlipWithListener(Context context, OnFlipFinishedListener listener, int index,
            float startDegree, float endDegree, View owner, View viewA, View viewB, String textA,
            String textB, int colorA, int colorB, int decimalpadStyleIndex) {
        flipListener = listener;
        // The pivot is the owner's centre measured now, so the owner must already be laid out. A
        // zero size gives a pivot of (0, 0), the top-left corner.
        float centerX = owner.getWidth() / 2.0f;
        float centerY = owner.getHeight() / 2.0f;

        Rotate3dAnimation start = new Rotate3dAnimation(startDegree, endDegree, centerX, centerY);
        start.setDuration(400);
        // fillAfter holds the view at endDegree until FlipViewsRunnable starts the second half.
        start.setFillAfter(true);
        start.setInterpolator(new AccelerateInterpolator());
        FlipAnimationEndListener endListener = new FlipAnimationEndListener(this, context, index,
                owner, viewA, viewB, textA, textB, colorA, colorB, decimalpadStyleIndex);
        start.setAnimationListener(endListener);
        owner.startAnimation(start);
    }
}
