/*
 * The owner calls init after the layout is inflated, which finds the confirm button and hides the
 * panel, and calls setCallbackView to name the button the panel covers. show and dismiss then
 * switch the panel on and off. setPanelState keeps the panel's visibility opposite to the covered
 * button's enabled state.
 */
package com.android.mms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.tordarex.contacts.R;

/**
 * A confirmation strip that slides over the button that opened it (the callback view): its
 * confirm button runs the action given to show, and dismiss fades it out again.
 */
public class AnimPanel extends LinearLayout {
    /**
     * show sets this flag, and dismiss reads it without clearing it.
     */
    boolean showing;
    private View callbackView;
    private View confirmButton;

    public AnimPanel(Context context) {
        super(context);
    }

    public AnimPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context) {
        // show sets its listener on this button, so init has to run before show.
        confirmButton = findViewById(R.id.confirm);
        // A callback view set after init keeps its enabled state until the next setPanelState
        // call.
        setPanelState(false, false);
    }

    public void setCallbackView(View view) {
        callbackView = view;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows the panel; its confirm button then runs the listener. */
    public void show(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        showing = true;
        setPanelState(true, false);
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // A 200 ms fade from opaque to transparent. The listener is given this panel so it can
        // change the panel's state when the fade is done.
        Animation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(200);
        fade.setAnimationListener(new PanelAnimationListener(this));
        startAnimation(fade);
    }

    /** The panel is seen while shown or fading; the button under it works only once it is gone. */
    void setPanelState(boolean shown, boolean animating) {
        // For example, show gives (true, false): the panel is visible and the covered button
        // disabled. (false, false) hides the panel and enables the button again.
        setVisibility(shown || animating ? View.VISIBLE : View.GONE);
        if (callbackView != null) {
            callbackView.setEnabled(!shown && !animating);
        }
    }
}
