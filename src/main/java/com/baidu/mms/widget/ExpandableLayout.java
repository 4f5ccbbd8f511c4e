/*
 * LinearLayout that grows or shrinks its own height between the values given to setHeights by
 * running ExpandAnimation on itself. The expanded flag changes as soon as an animation starts, not
 * when it finishes. Before setHeights is called both heights are 0, so expand and collapse show no
 * size change.
 */
package com.baidu.mms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {
    private int collapsedHeight;

    private int expandedHeight;

    private boolean expanded = false;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayout(Context context) {
        super(context);
    }

    public void setHeights(int collapsedHeight, int expandedHeight) {
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
    }

    public void expand(boolean animate, int duration) {
        // Repeated expand calls are ignored until a collapse clears the flag.
        if (!expanded) {
            setVisibility(View.VISIBLE);
            Animation animation = new ExpandAnimation(this, this, collapsedHeight, expandedHeight);
            animation.setDuration(duration);
            startAnimation(animation);
            // Set as the animation starts, so calls made while it is running already see the
            // expanded state.
            expanded = true;
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Sets the height straight to 0 rather than collapsedHeight, with no animation and no
     * visibility change. It needs the view to have layout params.
     */
    public void collapseImmediately() {
        expanded = false;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = 0;
        setLayoutParams(layoutParams);
        requestLayout();
    }
    
    public void collapse(boolean animate, int duration) {
        if (expanded) {
            // On the non-animated path the view is hidden at once. The 200 ms height animation
            // still runs so that the layout height ends at collapsedHeight.
            if (!animate) {
                setVisibility(View.GONE);
            }
            Animation animation = new ExpandAnimation(this, this, expandedHeight, collapsedHeight);
            if (animate) {
                animation.setDuration(duration);
            } else {
                animation.setDuration(200);
            } 
            startAnimation(animation);
            expanded = false;
        }
    }

}
