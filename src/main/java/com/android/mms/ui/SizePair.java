/*
 * Immutable pair of two ints: first is set from size and second from index.
 */
package com.android.mms.ui;

final class SizePair {
    public SizePair(int size, int index) {
        first = size;
        second = index;
    }
    
    final int first;
    final int second;
}
