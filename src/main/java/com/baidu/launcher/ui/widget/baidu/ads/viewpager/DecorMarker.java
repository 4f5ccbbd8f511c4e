/*
 * Declares an empty package-private interface with no methods, usable only as a type marker.
 */
package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

interface DecorMarker {
}
