/*
 * One widget cell's stored state; widgetId is -1 until set, and a null intent marks an empty cell.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Intent;

public class WidgetItem {

	public long widgetId = -1;
	public Intent intent;
	public int itemIndex;
	public int size;
	public float proportionX;
	public float proportionY;
	public String background;
	
}
