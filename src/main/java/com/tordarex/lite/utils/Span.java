/*
 * Immutable start and end integers, visible only within this package.
 */
package com.tordarex.lite.utils;

class Span {
    public final int start;
    public final int end;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
