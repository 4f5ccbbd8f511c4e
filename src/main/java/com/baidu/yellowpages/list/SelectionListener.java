/*
 * Callback that gets the header's region and type indexes and their titles.
 */
package com.baidu.yellowpages.list;

public interface SelectionListener {

	void onSelected(int region, int type, String regionTitle, String typeTitle);
	
}
