/*
 * When the dialog shows, attaches a new fade-out to the icon view and asks the PopupManager
 * singleton to play the popup's entry animation, mode 1.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.content.DialogInterface;

class IconShowListener implements DialogInterface.OnShowListener {
    final ThemeIcon icon;

    IconShowListener(ThemeIcon icon) {
        this.icon = icon;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        icon.themeIconView.setAnimation(PopupManager.getInstance().createFadeOut());
        PopupManager.getInstance().animateIn();
    }
};
