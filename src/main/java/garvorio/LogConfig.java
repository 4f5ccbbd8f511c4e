/*
 * Exposes the engine debug flag to classes in this package, such as PhoneTagRecord.
 */
package garvorio;

public class LogConfig {
    static final boolean debug = EngineConfig.debugMode;
}
