/*
 * Engine callback for one database download started by BaiduService.updateData. Only the result is
 * acted on: for the keyword database, success resets retryCount and stamps the update time, while
 * failure increments retryCount and stamps the failure time, which checkKeywordUpdate uses to
 * space its retries.
 */
package com.baidu.antidisturbance.service;

import com.daldato.optimizer.engine.EngineCallback;

class UpdateCallback implements EngineCallback {
    final BaiduService service;
    private String dbId;

    UpdateCallback(BaiduService service, String dbId) {
        super();
        this.service = service;
        this.dbId = dbId;
    }

    @Override
    public void onStart() {}

    @Override
    public void onProgress(int progress) {}

    @Override
    public void onResult(boolean success) {
        // Results for any other database id are ignored.
        if ("antispam_keywords".equals(dbId)) {
            if (success) {
                service.retryCount = 0;
                service.settings.setKeywordUpdateTime(System.currentTimeMillis());
            } else {
                service.retryCount++;
                service.settings.setKeywordFailTime(System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onFinish() {}
}
