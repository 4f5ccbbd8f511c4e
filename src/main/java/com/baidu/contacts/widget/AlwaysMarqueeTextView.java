/*
 * A TextView whose isFocused always returns true, so a marquee ellipsize setting keeps scrolling
 * even when the view does not actually hold focus.
 */
package com.baidu.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/*
 * Always Marquee Effect text view
 */
public class AlwaysMarqueeTextView extends TextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only this focus query is overridden.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
