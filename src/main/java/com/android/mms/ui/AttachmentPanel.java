/*
 * A grid menu whose expanded state is simply its visibility. setExpanded switches the visibility
 * and, for a positive duration, plays a vertical slide measured in the panel's own height.
 */
package com.android.mms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;

/** The compose screen's attachment menu: a grid that slides up under the text editor. */
public class AttachmentPanel extends GridView {
    public AttachmentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only VISIBLE counts as expanded; INVISIBLE and GONE both read as collapsed.
     */
    public boolean isExpanded() {
        return getVisibility() == View.VISIBLE;
    }

    /** Shows or hides the panel, sliding over the given milliseconds (0: at once). */
    public void setExpanded(boolean expanded, int duration) {
        // Asking for the state it already has does nothing, so no slide replays.
        if (expanded == isExpanded()) {
            return;
        }
        setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (duration > 0) {
            // Y runs from one full height below to rest when expanding, and from rest to one
            // height below when collapsing. X never moves.
            Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, expanded ? 1 : 0, Animation.RELATIVE_TO_SELF, expanded ? 0 : 1);
            slide.setDuration(duration);
            startAnimation(slide);
        }
    }
}
