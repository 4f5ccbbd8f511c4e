/*
 * Checked exception with an optional message; ValidationException extends it.
 */
package com.tordarex.lite.exception;

public class ConfigException extends LiteException {

    public ConfigException() {
    }

    public ConfigException(String msg) {
        super(msg);
    }

}
