/*
 * An empty interface; it declares no methods for implementers.
 */
package garvorio;

public interface EngineListener {

}
