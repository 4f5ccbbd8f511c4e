/*
 * Empty class with no members, holding no state and running nothing.
 */
package com.baidu.launcher.thememanager.ui;

class EmptyPlaceholder {
}
