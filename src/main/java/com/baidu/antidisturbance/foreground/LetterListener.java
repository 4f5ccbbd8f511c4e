/*
 * Callback interface that receives a changed letter character.
 */
package com.baidu.antidisturbance.foreground;

public interface LetterListener {
	void onLetterChanged(final char ch);
}
