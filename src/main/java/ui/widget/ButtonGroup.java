/*
 * Keeps a row of text buttons in which one at a time is marked selected. After inflation, every
 * TextView child is numbered in layout order and tagged with that number. Each one also gets click
 * and touch listeners that hold this group, and select marks only the button whose number matches.
 * Children that are not TextViews are skipped and take no number.
 */
package ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text buttons of which one is selected at a time; each child button is tagged with its
 * index and reports clicks to the select listener.
 */
public class ButtonGroup extends LinearLayout {
    final SparseArray<TextView> buttons = new SparseArray<TextView>();
    ButtonSelectListener selectListener;

    public ButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                // Numbers come from the count so far, so children TextView, divider, TextView get
                // 0 and 1 with no gap.
                int index = buttons.size();
                child.setTag(index);
                child.setOnClickListener(new ButtonGroupClickListener(this));
                child.setOnTouchListener(new ButtonGroupTouchListener(this));
                buttons.put(index, (TextView) child);
            }
        }
    }

    public void select(int index) {
        for (int i = 0; i < buttons.size(); i++) {
            // An index with no matching button leaves every button unselected.
            buttons.valueAt(i).setSelected(buttons.keyAt(i) == index);
        }
    }

    public void setSelectListener(ButtonSelectListener listener) {
        selectListener = listener;
    }
}
