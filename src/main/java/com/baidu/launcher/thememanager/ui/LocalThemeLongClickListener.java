/*
 * Long-pressing a local theme loads its component list by sort index and component type, then asks
 * the user to confirm deleting it.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

import com.baidu.launcher.thememanager.model.LocalThemeInfo;
import com.baidu.launcher.thememanager.model.ThemeRecord;
import com.baidu.launcher.thememanager.util.ThemeApplyHelper;

class LocalThemeLongClickListener implements View.OnLongClickListener {
    final ThemeLocalFragment fragment;
    LocalThemeLongClickListener(ThemeLocalFragment host) {
        fragment=host;
    }

    @Override
    public boolean onLongClick(View v) {
        ThemeRecord record = (ThemeRecord)v.getTag();
        LocalThemeInfo themeInfo = new LocalThemeInfo(fragment.getActivity(), record.sortIndex, fragment.componentType);
        themeInfo.load();
        ThemeApplyHelper.confirmDeleteTheme(fragment.getActivity(), record, themeInfo.getComponents());
        // Returning true consumes the long press, so no click is delivered as well.
        return true;
    }
}
