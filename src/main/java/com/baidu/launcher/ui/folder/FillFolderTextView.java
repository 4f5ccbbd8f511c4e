/*
 * Item label that draws a checkbox over the top-right of its icon while selected. setItemSelected
 * stores the flag and invalidates, so draw runs again with the new state.
 */
package com.baidu.launcher.ui.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.util.IconUtils;

public class FillFolderTextView extends ActionTextView {
	private boolean selected = false;
	
	public FillFolderTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public FillFolderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (selected) {
            Drawable checkbox = this.getResources().getDrawable(R.drawable.folder_checkbox);
            int width = checkbox.getIntrinsicWidth();
            int height = checkbox.getIntrinsicHeight();
            checkbox.setBounds(0, 0, width, height);
            // The icon size is taken as 85% of IconUtils.getIconWidth().
            int iconSize = (int) (IconUtils.getIconWidth() * 0.85f);
            canvas.save();
            // For a view 200 wide, iconSize 85 and a 40x40 box, x is 100+42-28=114 and y is
            // paddingTop+85-28. The box therefore overlaps the icon corner by 70% of its size, and
            // adding the scroll offsets anchors it to the view.
            canvas.translate(mScrollX + getWidth()/2 + iconSize/2 - width*7/10, mScrollY + getPaddingTop() + iconSize - height*7/10);
            checkbox.draw(canvas);
            canvas.restore();
        }
	}

	public void setItemSelected(boolean selected) {
		this.selected = selected;
		invalidate();
	}
}
