/*
 * TextView that draws its text in the typeface FontUtils returns for the context. Every
 * constructor applies it after the superclass constructor.
 */
package com.baidu.launcher.operation.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		super(context);
		applyFont(context);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context);
	}

	private void applyFont(Context context) {
		Typeface typeface = FontUtils.getTypeface(context);
		// A null typeface keeps the inherited font.
		if (typeface != null) {
			setTypeface(typeface);
		}
	}
}
