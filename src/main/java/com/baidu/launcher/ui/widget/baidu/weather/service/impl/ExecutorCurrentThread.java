/*
 * Runnable run on UpdateService's executor that refreshes the forecast for one coordinate pair and
 * logs the boolean outcome; the service sends the broadcast itself.
 */
package com.baidu.launcher.ui.widget.baidu.weather.service.impl;

import com.baidu.lightos.log.LightLog;

class ExecutorCurrentThread implements Runnable {
        final UpdateService service;
        private final double mLat;
        private final double mLng;

        public ExecutorCurrentThread(UpdateService srv, double lat, double lng) {
            service = srv;
            mLat = lat;
            mLng = lng;
        }

        /**
         * Passes longitude first, the order updateCurrentForecast expects.
         */
        public void run() {
            LightLog.debug("UpdateService", ":ExecutorCurrentThread:update forecast result : "
                    + service.updateCurrentForecast(mLng, mLat));

        }
    }
