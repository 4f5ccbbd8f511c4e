/*
 * Holds one int constant that callers read by name; the compiler copies its value into each class
 * that uses it.
 */
package com.tordarex.lite;

@SuppressWarnings("hiding")
public final class LiteDrawables {
    
    public static final int yi_ic_yellow_pages_holo_light = 2130839538;

}
