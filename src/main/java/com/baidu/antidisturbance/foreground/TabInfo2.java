/*
 * Immutable description of one tab: the fragment class to create for it and the arguments that
 * fragment receives.
 */
package com.baidu.antidisturbance.foreground;

import android.os.Bundle;

final class TabInfo2 {

	final TabPagerAdapter2 owner;
	final Class<?> fragmentClass;
	final Bundle arguments;

	TabInfo2(TabPagerAdapter2 owner, Class _class, Bundle args) {
		this.owner = owner;
		fragmentClass = _class;
		arguments = args;
	}
}
