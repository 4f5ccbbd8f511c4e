/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.baidu.launcher.db;

class LauncherPlaceholder {
}
