/*
 * Binds one keyboard button to a key code and a character, shows that character as the button's
 * label, and switches the button's enabled state and text color together.
 */
package com.baidu.contacts.smart;

import android.widget.Button;

import com.tordarex.contacts.R;

public class QuickKey
{

	final QuickKeyboard keyboard;
	private Button button;
	int keyCode;
	private char keyChar;
	private boolean enabled;

	public QuickKey(QuickKeyboard keyboard, Button button, int keyCode, char keyChar)
	{
		super();
		this.keyboard = keyboard;
		enabled = true;
		this.button = button;
		this.keyCode = keyCode;
		this.keyChar = keyChar;
		this.button.setText(String.valueOf(this.keyChar));
	}

	public int getButtonId()
	{
		return button.getId();
	}

	public void setEnabled(boolean enable)
	{
		// Acts only on a change, so repeated calls with the same value do not reload the color
		// resource.
		if (enabled != enable)
		{
			enabled = enable;
			button.setEnabled(enabled);
			int color;
			if (enabled)
			{
				color = keyboard.context.getResources().getColor(R.color.quick_text_color_enabled);
			}
			else
			{
				color = keyboard.context.getResources().getColor(R.color.quick_text_color_disabled);
			}
			button.setTextColor(color);
		}
	}

	public char getKeyChar()
	{
		return keyChar;
	}

	public String getKeyString()
	{
		return String.valueOf(keyChar);
	}
}
