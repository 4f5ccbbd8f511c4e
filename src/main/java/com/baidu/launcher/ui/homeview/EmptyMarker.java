/*
 * An empty class with no fields, constructors or methods.
 */
package com.baidu.launcher.ui.homeview;

class EmptyMarker {
}
