/*
 * Callback with one method that receives an integer item-list top.
 */
package com.baidu.contacts.widget;

public abstract interface DrawerOffsetListener
{
	public abstract void onOffsetChanged(int itemlistTop);
}
