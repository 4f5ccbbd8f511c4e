/*
 * Records the fragment class and arguments for one pager tab, plus the fragment once the pager
 * adapter creates it.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo {
    final Class<?> clazz;
    final Bundle args;
    Fragment fragment;

    TabInfo(Class<?> _class, Bundle _args) {
        clazz = _class;
        args = _args;
    }
}
