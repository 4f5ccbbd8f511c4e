/*
 * Receives the PhoneFavoriteDualSimButtonLayout whose layout changed as its argument.
 */
package com.baidu.contacts.widget;

public interface LayoutChangeListener
{
	void onLayoutChanged(PhoneFavoriteDualSimButtonLayout layout);
}
