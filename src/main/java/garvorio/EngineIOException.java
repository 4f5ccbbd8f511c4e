/*
 * A plain IOException subtype with no extra fields or constructors.
 */
package garvorio;

import java.io.IOException;

public class EngineIOException extends IOException {

}
