/*
 * Runnable run on UpdateService's executor that refreshes one city's forecast, honouring the force
 * flag, then broadcasts the outcome and logs it.
 */
package com.baidu.launcher.ui.widget.baidu.weather.service.impl;

import com.baidu.lightos.log.LightLog;

class ExecutorWeatherThread implements Runnable {
    final UpdateService service;
    private final String mCityCode;
    private final boolean mForceUpdate;
    public ExecutorWeatherThread(UpdateService srv, String cityCode,boolean forceUpdate) {
        service = srv;
        mCityCode = cityCode;
        mForceUpdate = forceUpdate;
    }

    public void run() {
        final boolean updateResult = service.updateForecast(mCityCode, mForceUpdate);
        // The broadcast is sent only after updateForecast returns, so it carries the final result,
        // including the true result of a cache hit.
        service.sendUpdateBroadcast(mCityCode, updateResult);
        LightLog.debug("UpdateService", "ExecutorWeatherThread:update forecast result : " + updateResult);
    }
}
