/*
 * Direct LiteException subtype with an optional message; InternalException extends it.
 */
package com.tordarex.lite.exception;

public class RetryException extends LiteException {

    public RetryException() {
    }

    public RetryException(String msg) {
        super(msg);
    }
}
