/*
 * Animation flags and data for both sides of a view switch, defaulting to false and null.
 */
package com.baidu.launcher.ui.workspace;

public class ViewSwitchParams {
	public boolean animateIn;
	public boolean animateOut;
	public Object inData;
	public Object outData;
}
