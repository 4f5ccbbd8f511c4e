/*
 * Direct LiteException subtype with an optional message and no subtypes here.
 */
package com.tordarex.lite.exception;

public class StateException extends LiteException {

    public StateException() {
    }

    public StateException(String msg) {
        super(msg);
    }

}
