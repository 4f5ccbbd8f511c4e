/*
 * Empty package-private class with no members or behavior.
 */
package com.baidu.launcher.thememanager.ui;

class ThemeLocalStub {
}
