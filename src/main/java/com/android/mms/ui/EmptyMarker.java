/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.android.mms.ui;

class EmptyMarker {
}
