/*
 * Single-method callback that receives the index of a newly selected page.
 */
package com.baidu.launcher.ui.homeview;

public interface PageChangeListener {
	void onPageSelected(int page);
}
