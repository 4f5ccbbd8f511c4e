/*
 * Draws an app entry that, when marked selected, gets a checkbox drawable painted over its icon
 * after the normal drawing; setItemSelected stores the flag and invalidates so the view repaints.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.baidu.launcher.R;
import com.baidu.launcher.util.IconUtils;

public class SelectAppTextView extends ActionTextView{

	private boolean selected = false;
	
	public SelectAppTextView(Context context) {
		super(context);
	}

	public SelectAppTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SelectAppTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (!selected) return;
		
		Drawable drawable = getResources().getDrawable(R.drawable.folder_checkbox);
		int cbWidth = drawable.getIntrinsicWidth();
		int cbHeight = drawable.getIntrinsicHeight();
		drawable.setBounds(0, 0, cbWidth, cbHeight);
		
		// Place the checkbox over the top-right corner of the scaled icon
		int iconSize = (int) (IconUtils.getIconWidth() * 0.85f);
		// Horizontally centred plus half the icon, then pulled back by 70% of the checkbox so it
		// overlaps the icon's top-right corner.
		int drawableX = getScrollX() + getWidth() / 2 + iconSize / 2 - cbWidth * 7 / 10;
		int drawableY = getScrollY() + iconSize + getPaddingTop() - cbHeight * 7 / 10;
		canvas.save();
		canvas.translate(drawableX, drawableY);
		drawable.draw(canvas);
		canvas.restore();
	}
	
	public void setItemSelected(boolean isSelected) {
		this.selected = isSelected;
		invalidate();
	}

}
