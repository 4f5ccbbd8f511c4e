/*
 * Declares a final class with no members, so nothing can extend it.
 */
package com.tordarex.lite;

public final class LiteUtils {

}
