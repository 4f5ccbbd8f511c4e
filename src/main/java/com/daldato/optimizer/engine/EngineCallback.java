package com.daldato.optimizer.engine;

/**
 * Progress notifications for a database update started through EngineManager.updateDb.
 */
public interface EngineCallback {
    void onStart();

    void onProgress(int progress);

    void onResult(boolean success);

    void onFinish();
}
