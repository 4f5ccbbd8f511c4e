package com.baidu.launcher.ui.homeview;

/**
 * The party an Indicator reports to (set through Indicator.setCallback).
 */
public interface SelectAllClickListener {
}
