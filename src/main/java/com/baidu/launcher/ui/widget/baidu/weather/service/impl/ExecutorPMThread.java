/*
 * Runnable run on UpdateService's executor that refreshes PM data for one city code and logs the
 * result; updatePM sends the broadcast itself.
 */
package com.baidu.launcher.ui.widget.baidu.weather.service.impl;

import com.baidu.lightos.log.LightLog;

class ExecutorPMThread implements Runnable {
        final UpdateService service;
        private final String mCityCode;
    
        public ExecutorPMThread(UpdateService srv, String cityCode) {
            service = srv;
            mCityCode = cityCode;
        }
    
        public void run() {
            LightLog.debug("UpdateService", ":ExecutorPMThread:updatePM result : " + service.updatePM(mCityCode));
        }
    }
