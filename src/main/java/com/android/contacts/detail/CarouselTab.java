/*
 * A carousel tab built on an overlay frame layout: its label can be marked selected or deselected,
 * set to a text, and faded in. The child views are found once in onFinishInflate, and the
 * alpha_overlay child is handed to the parent class as its alpha layer.
 */
package com.android.contacts.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.android.contacts.widget.FrameLayoutWithOverlay;
import com.tordarex.contacts.R;

public class CarouselTab extends FrameLayoutWithOverlay {
    private static final String TAG = CarouselTab.class.getSimpleName();

    /**
     * Looked up in onFinishInflate, so select, deselect, setLabel and animateIn must not run
     * before inflation finishes.
     */
    private TextView label;
    private View labelBackground;
    private View alphaOverlay;

    public CarouselTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void select() {
        label.setSelected(true);
    }

    /**
     * The label fades from 0 to 1 over 150 ms after delay ms on every call; the background does
     * the same only when isFirstTime is true, so later calls leave its alpha as it is.
     */
    public void animateIn(int delay, boolean isFirstTime) {
        {   // label animation
            final ViewPropertyAnimator labelAnimator = label.animate();
            label.setAlpha(0f);
            labelAnimator.alpha(1f);
            labelAnimator.setStartDelay(delay);
            labelAnimator.setDuration(150L);
        }
        if (isFirstTime) {   // labelBackground Animation
            final ViewPropertyAnimator labelBackgroundAnimator = labelBackground.animate();
            labelBackground.setAlpha(0f);
            labelBackgroundAnimator.alpha(1f);
            labelBackgroundAnimator.setStartDelay(delay);
            labelBackgroundAnimator.setDuration(150L);
        }
    }

    public void deselect() {
        label.setSelected(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        label = (TextView) findViewById(R.id.label);
        labelBackground = findViewById(R.id.label_background);
        alphaOverlay = findViewById(R.id.alpha_overlay);
        // Gives the overlay child to the parent class's alpha-layer handling.
        setAlphaLayer(alphaOverlay);
    }

    public void setLabel(String labelString) {
        label.setText(labelString);
    }
}
