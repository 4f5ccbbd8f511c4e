package com.baidu.launcher.app;

import android.widget.PopupWindow;

/**
 * A window laid over the home screen; a home press dismisses it before anything else.
 */
public class HomeOverlay extends PopupWindow {
}
