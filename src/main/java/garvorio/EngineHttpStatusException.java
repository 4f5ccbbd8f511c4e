/*
 * An IOException that records the HTTP status code that stopped a download.
 */
package garvorio;

import java.io.IOException;

public class EngineHttpStatusException extends IOException {

    private int statusCode;

    public EngineHttpStatusException(int statusCode) {
        super("Http status exception-" + statusCode);
        this.statusCode = statusCode;
    }

}
