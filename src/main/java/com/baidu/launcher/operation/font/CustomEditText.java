/*
 * EditText that renders its text with the typeface from FontUtils. Each constructor applies it
 * once the superclass has finished building the view.
 */
package com.baidu.launcher.operation.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {

	public CustomEditText(Context context) {
		super(context, null);
		applyFont(context);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context);
	}

	private void applyFont(Context context) {
		Typeface typeface = FontUtils.getTypeface(context);
		// When FontUtils returns no typeface, the default font stays in place.
		if (typeface != null) {
			setTypeface(typeface);
		}
	}
}
