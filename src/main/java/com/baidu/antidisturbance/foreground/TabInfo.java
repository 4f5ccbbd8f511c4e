/*
 * Pairs a pager tab's fragment class and arguments. TabPagerAdapter stores it as the ActionBar
 * tab's tag and instantiates the page fragment from it.
 */
package com.baidu.antidisturbance.foreground;

import android.os.Bundle;

final class TabInfo {

	final TabPagerAdapter owner;
	final Class<?> fragmentClass;
	final Bundle args;

	TabInfo(TabPagerAdapter owner, Class fragmentClass, Bundle args) {

		this.owner = owner;
		this.fragmentClass = fragmentClass;
		this.args = args;

	}

}
