/*
 * Accepts an EngineCallback for start, progress, result and finish notifications.
 */
package com.daldato.optimizer.engine.antispam;

import com.daldato.optimizer.engine.EngineCallback;

public interface AntiSpamListenerRegistry {
    void registerListener(EngineCallback engineCallback);
}
