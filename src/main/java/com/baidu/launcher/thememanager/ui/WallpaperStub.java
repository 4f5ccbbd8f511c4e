/*
 * Declares an empty package-private class with no members.
 */
package com.baidu.launcher.thememanager.ui;

class WallpaperStub {
}
