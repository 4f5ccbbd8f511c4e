/*
 * Carries a flip's parameters from its first half to its second. When the outgoing rotation ends,
 * it posts a FlipViewsRunnable on the owner view with exactly the values it was given.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

final class FlipAnimationEndListener implements Animation.AnimationListener {
    final DialpadAnimator2 helper;

    private Context context;

    /**
     * In FlipViewsRunnable, side 1 reveals the front view and any other value reveals the back
     * view.
     */
    private final int side;

    private final View view;

    private final View frontView;

    private final View backView;

    private final String frontText;

    private final String backText;

    private final int frontBackground;

    private final int backBackground;

    /**
     * Chooses how the revealed face is restyled: 1 and 4 set its background and label, 2 sets an
     * image, and any other value leaves it unchanged.
     */
    private final int style;

    FlipAnimationEndListener(final DialpadAnimator2 helper, Context context, int index,
            final View owner, final View viewA, final View viewB, final String textA,
            final String textB, final int colorA, final int colorB, final int decimalpadStyleIndex) {
        this.helper = helper;
        this.context = context;
        side = index;
        view = owner;
        frontView = viewA;
        backView = viewB;
        frontText = textA;
        backText = textB;
        frontBackground = colorA;
        backBackground = colorB;
        style = decimalpadStyleIndex;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The work is posted rather than run here, so the faces are swapped and the next animation
        // is started from the view's message queue, after this end callback has returned.
        view.post(new FlipViewsRunnable(helper, context, side, view, frontView, backView,
                frontText, backText, frontBackground, backBackground, style));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
