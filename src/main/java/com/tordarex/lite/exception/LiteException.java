/*
 * Root checked exception; every other exception type here extends it.
 */
package com.tordarex.lite.exception;

public class LiteException extends Exception {

    public LiteException() {
    }

    public LiteException(String msg) {
        super(msg);
    }

}
