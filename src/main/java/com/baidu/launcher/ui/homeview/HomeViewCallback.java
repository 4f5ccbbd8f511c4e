/*
 * Declares a public interface with no methods.
 */
package com.baidu.launcher.ui.homeview;

public interface HomeViewCallback {
}
