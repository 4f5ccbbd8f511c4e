/*
 * Button that draws its text in the typeface FontUtils returns for the context. Every constructor
 * applies it after the superclass has built the view.
 */
package com.baidu.launcher.operation.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button {

	public CustomButton(Context context) {
		super(context);
		applyFont(context);
	}

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}

	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context);
	}

	private void applyFont(Context context) {
		Typeface typeface = FontUtils.getTypeface(context);
		// A null typeface leaves the inherited font untouched.
		if (typeface != null) {
			setTypeface(typeface);
		}
	}
}
