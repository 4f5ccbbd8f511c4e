/*
 * An IOException that records the HTTP status code that made a request fail.
 */
package garvorio;

import java.io.IOException;

public class DxHttpStatusException extends IOException {

    private int statusCode;

    public DxHttpStatusException(int statusCode) {
        super("Http status exception-" + statusCode);
        this.statusCode = statusCode;
    }

}
