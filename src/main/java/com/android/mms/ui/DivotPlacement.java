/*
 * Lets a bubble view be told where its divot sits, as an index into ATTR_NAMESPACE, and report its
 * close and far offsets.
 */
package com.android.mms.ui;

/**
 * A view with a divot (the small pointer of a message bubble) on one side. Positions are the
 * indexes of ATTR_NAMESPACE, the values the "position" layout attribute may take.
 */
public interface DivotPlacement {
    String[] ATTR_NAMESPACE = new String[] { "", "left_upper", "left_middle", "left_lower",
            "right_upper", "right_middle", "right_lower", "top_left", "top_middle", "top_right",
            "bottom_left", "bottom_middle", "bottom_right" };

    void setPosition(int position);

    int getPosition();

    float getCloseOffset();

    float getFarOffset();
}
