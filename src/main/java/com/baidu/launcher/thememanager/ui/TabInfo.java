/*
 * Holds one tab's tag, class and arguments for BaiduThemeTabAdapter; the fields are private, set
 * at construction and have no accessors here.
 */
package com.baidu.launcher.thememanager.ui;

import android.os.Bundle;

final class TabInfo {

    final BaiduThemeTabAdapter host;
    private final String tag;
    private final Class<?> clazz;
    private final Bundle args;

    TabInfo(BaiduThemeTabAdapter host, String _tag, Class<?> _class,
            Bundle _args) {
        this.host = host;
        tag = _tag;
        clazz = _class;
        args = _args;
    }
}
