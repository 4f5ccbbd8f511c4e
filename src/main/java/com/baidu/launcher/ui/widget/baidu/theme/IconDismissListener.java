/*
 * When the dialog closes, makes the icon's themeIconView visible and enabled again, restoring it
 * after the fade-out that IconShowListener attaches when the dialog shows.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.content.DialogInterface;
import android.view.View;

        class IconDismissListener implements DialogInterface.OnDismissListener {
            final ThemeIcon icon;

            IconDismissListener(ThemeIcon icon) {
                this.icon = icon;
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                icon.themeIconView.setVisibility(View.VISIBLE);
                icon.themeIconView.setEnabled(true);
            }
        };
