/*
 * List row layout that implements Checkable by passing every call to its CheckedTextView child
 * with id check_box, so a list view in choice mode can check the row and the box follows. The
 * child is looked up in onFinishInflate. The row must therefore be inflated from a layout that
 * contains check_box before any Checkable method is used.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.tordarex.contacts.R;

public class ListItemCheckedView extends RelativeLayout implements Checkable
{
    private CheckedTextView checkBox;

    @Override
    public boolean isChecked()
    {
        return checkBox.isChecked();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        checkBox = (CheckedTextView) findViewById(R.id.check_box);
    }

    @Override
    public void setChecked(boolean checked)
    {
        checkBox.setChecked(checked);
    }

    @Override
    public void toggle()
    {
        checkBox.toggle();

    }

    public ListItemCheckedView(Context context)
    {
        super(context);
    }

    public ListItemCheckedView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ListItemCheckedView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

}
