/*
 * ConfigException subtype, so a handler catching ConfigException also catches it.
 */
package com.tordarex.lite.exception;

public class ValidationException extends ConfigException {

    public ValidationException() {
    }

    public ValidationException(String msg) {
        super(msg);
    }

}
