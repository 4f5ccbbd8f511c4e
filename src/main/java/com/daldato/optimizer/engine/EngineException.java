/*
 * Unchecked engine error; app start throws it on a signature mismatch.
 */
package com.daldato.optimizer.engine;

public class EngineException extends RuntimeException {
    public EngineException(String string) {
        super(string);
    }
}
