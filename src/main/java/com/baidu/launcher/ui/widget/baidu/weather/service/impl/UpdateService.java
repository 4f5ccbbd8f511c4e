/*
 * Runs weather and PM refreshes as a started service. onStartCommand turns each intent into an
 * UpdateRequest on a static queue guarded by sLock, then posts a message that UpdateCommandHandler
 * routes back to processCommand. processCommand drains the queue and submits one executor task per
 * request. Those tasks call updateForecast, updateCurrentForecast or updatePM, which query through
 * IForecastService, check the reply, upsert it into the DAO cache and broadcast the outcome. The
 * pool exists only between onCreate and onDestroy.
 */
package com.baidu.launcher.ui.widget.baidu.weather.service.impl;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.launcher.ui.widget.baidu.weather.common.Constants;
import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;
import com.baidu.launcher.ui.widget.baidu.weather.domain.Forecast;
import com.baidu.launcher.ui.widget.baidu.weather.domain.ForecastPM;
import com.baidu.launcher.ui.widget.baidu.weather.domain.RequestType;
import com.baidu.launcher.ui.widget.baidu.weather.domain.UpdateRequest;
import com.baidu.launcher.ui.widget.baidu.weather.service.IForecastService;
import com.baidu.lightos.log.LightLog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class UpdateService extends Service {

    /**
     * Key of the Bundle extra that every result broadcast carries; LOCATION_CODE, CITY_NAME, ERROR
     * and UPDATE_RESULT are keys inside that Bundle.
     */
    public final static String UPDATE_RETURN = "update_return";
    public final static String LOCATION_CODE = "location_code";
    public final static String CITY_NAME = "city_name";
    public final static String ERROR = "error";
    
    public final static String UPDATE_RESULT = "update_result";
    
    public final static String ACTION_UPDATE_CURRENT = "update_current";
    public final static String ACTION_UPDATE_CITY = "update_city";  
    public final static String ACTION_UPDATE_PM = "update_pm";
    public final static String ACTION_UPDATE_CURRENT_PM = "update_current_pm";
    
    /**
     * Result broadcast actions: CURRENT_END comes from the coordinate path, CITY_END from the
     * city-code path and PM_END from the PM path.
     */
    public final static String ACTION_UPDATE_CURRENT_END = "update_current_end";
    public final static String ACTION_UPDATE_CITY_END = "update_city_end"; 
    public final static String ACTION_UPDATE_PM_END = "update_pm_end"; 
    
    /**
     * FIFO queue of pending requests, static and so shared by every instance; each read and write
     * happens inside synchronized (sLock).
     */
    private static Queue<UpdateRequest> sUpdateRequest = new LinkedList<UpdateRequest>();
    
    private final static String TAG = "UpdateService";
    /**
     * Built with the service itself as the Context; resources are read from it only when a query
     * runs, which is after onStartCommand.
     */
    private final IForecastService forecastService = new ForecastServiceImpl(this);
    /**
     * Created in onCreate and shut down in onDestroy; updateView relies on it being non-null,
     * which holds because Android calls onCreate before onStartCommand.
     */
    private ExecutorService executor = null;
    
    private final static int MSG_ON_COMMAND = 1;
    /**
     * Created in the constructor, so it binds to the Looper of the thread that instantiates the
     * service, the main thread for Android services; processCommand runs there, while the network
     * work runs on executor threads.
     */
    private Handler mHandler;
    
    /**
     * Removes and returns the oldest request, or returns null when the queue is empty.
     */
    private static UpdateRequest getNext() {
        synchronized (sLock) {
            return sUpdateRequest.peek() == null ? null : sUpdateRequest.poll();
        } 
    }
    
    private static boolean hasMore() {
        synchronized (sLock) {
            return !sUpdateRequest.isEmpty();
        }
    }
    
    /**
     * Monitor guarding sUpdateRequest; it is static, so requests queued by any instance share it.
     */
    private static Object sLock = new Object();
    
    /**
     * Queues a city-code request; forceUpdate later decides in updateForecast whether an existing
     * cache entry may be reused.
     */
    private static void requestUpdateForecast(String code, boolean forceUpdate) {
        synchronized (sLock) {
            sUpdateRequest.add(new UpdateRequest(code, forceUpdate, RequestType.TYPE_LOCATION_CODE));
        }
    }

    /**
     * Queues a request carrying the coordinates for the current-location path.
     */
    private static void requestUpdateCurrentForecast(double longitude, double latitude) {
        synchronized (sLock) {
            sUpdateRequest.add(new UpdateRequest(longitude, latitude, true));
        }
    }
    
    private static void requestUpdatePM(String code) {
        synchronized (sLock) {
            sUpdateRequest.add(new UpdateRequest(code, RequestType.TYPE_UPDATE_PM));
        }
    }
    
    /**
     * Returns null, so the service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    public UpdateService() {
        mHandler = new UpdateCommandHandler(this);
    }
        
    @Override
    public void onCreate() {
        // A cached pool makes threads on demand and reuses idle ones, so several queued requests
        // can query the network at the same time.
        executor = Executors.newCachedThreadPool();
    }

    /**
     * shutdown refuses new tasks but lets submitted ones finish; the service then waits up to 3
     * seconds for them, and an interrupt just ends the wait.
     */
    @Override
    public void onDestroy() {
        try {
            if (executor != null) {
                executor.shutdown();
                executor.awaitTermination(3000, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException ex) {

        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each recognised action reads its parameters from a named Bundle extra and queues one
        // request; that Bundle must be present, since its getters are called on it directly.
        if (intent != null && intent.getAction() != null) {
            String intentAction = intent.getAction();
            if (ACTION_UPDATE_CURRENT.equals(intentAction)) {
                Bundle currentCityBundle = intent.getBundleExtra("currentCity");
                double longitude = currentCityBundle.getDouble("longitude");
                double latitude = currentCityBundle.getDouble("latitude");
                requestUpdateCurrentForecast(longitude, latitude);
                LightLog.debug(TAG, ":Start service to update weather by lng&lat ===>");
            } else if (ACTION_UPDATE_CITY.equals(intentAction)) {
                Bundle cityCodeBundle = intent.getBundleExtra("cityCode");
                String locationCode = cityCodeBundle.getString("locationCode");
                boolean forceUpdate = cityCodeBundle.getBoolean("forceUpdate");
                requestUpdateForecast(locationCode, forceUpdate);
                LightLog.debug(TAG, ":Start service to update weather by City ==>,locationCode="
                        + locationCode);
            } else if (ACTION_UPDATE_PM.equals(intentAction)) {
                Bundle cityCodeBundle = intent.getBundleExtra("cityCode");
                String locationCode = cityCodeBundle.getString("locationCode");
                requestUpdatePM(locationCode);
                LightLog.debug(TAG, ":Start service to update pm2.5 ==>");
            }

            // Posted for every non-null action, recognised or not; a message that finds the queue
            // already drained by an earlier one does nothing.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_ON_COMMAND));
        }
        // START_REDELIVER_INTENT makes Android restart the service after its process is killed and
        // hand the last delivered intent back to onStartCommand.
        return START_REDELIVER_INTENT;
    }
    
    /**
     * Runs on the handler's thread and only dispatches; each request is removed from the queue
     * even when its type matches no case, so unhandled types are dropped.
     */
    public void processCommand() {
        while (hasMore()) {
            UpdateRequest request = getNext();
            RequestType rt = request.getRequestType();
            switch (rt) {
                case TYPE_LOCATION_CODE:
                case TYPE_CURRENT:
                case TYPE_UPDATE_PM:
                    updateView(request);
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Wraps the request in the Runnable for its type and submits it; ExecutorCurrentThread
     * receives latitude before longitude, which matches its (lat, lng) constructor.
     */
    private void updateView (UpdateRequest request) {
        RequestType rt = request.getRequestType();
        if (rt == RequestType.TYPE_LOCATION_CODE) {
            String code = request.getLocationCode();
            ExecutorWeatherThread task = new ExecutorWeatherThread(this, code,request.isForceUpdate());
            executor.execute(task);
        } else if (rt == RequestType.TYPE_CURRENT) {
            double longitude = request.getLongitude();
            double latitude = request.getLatitude();
            ExecutorCurrentThread task = new ExecutorCurrentThread(this, latitude, longitude);
            executor.execute(task);
        } else if (rt == RequestType.TYPE_UPDATE_PM) {
            String code = request.getLocationCode();
            ExecutorPMThread task = new ExecutorPMThread(this, code);
            executor.execute(task);

        }
    }
    

    /**
     * Formats as date, 24-hour time and numeric zone offset; the result appears only in log lines.
     */
    private static String formatDateTime(Context context, Date date) {
        return formatDateTime(date, "yyyy-MM-dd HH:mm:ss Z");
    }

    /**
     * A new SimpleDateFormat is made on every call because instances are not thread-safe and this
     * code runs on several executor threads.
     */
    private static String formatDateTime(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * Returns true only when the forecast is non-null, errorNo equals Constants.ERROR_SUCCESS and
     * both locationCode and locationName are non-empty. In that case it also writes the forecast
     * to the cache through syncForecast. A failed DAO write does not change the result.
     */
    private boolean checkForecastError(Forecast forecast) {
        boolean bIsChecked = true;
        Date begin = new Date(System.currentTimeMillis());
        Date end = new Date(System.currentTimeMillis());
        if (forecast == null) {
            bIsChecked = false;
            LightLog.info(
                    TAG,
                    "query data source failed:  " + "begin = " + formatDateTime(this, begin)
                            + ", end = " + formatDateTime(this, end));
        } else {
            LightLog.info(
                    TAG,
                    "updateForecast: query data source success: " + "begin = "
                            + formatDateTime(this, begin) + ", end = " + formatDateTime(this, end));
            LightLog.debug(TAG, ":checkForecastError" + " errorNo: " + forecast.errorNo);

            switch (forecast.errorNo) {
                case Constants.ERROR_SUCCESS: {
                    if (forecast.locationCode == null || forecast.locationCode.equals("")) {
                        bIsChecked = false;
                        LightLog.info(TAG, "failed to get valid location code from response");

                    } else if (forecast.locationName == null || "".equals(forecast.locationName)) {
                        bIsChecked = false;
                        LightLog.info(TAG, "failed to get valid location name from response");
                    } else {
                        syncForecast(forecast, forecast.locationCode);
                    }

                }
                    break;
                default:
                    bIsChecked = false;
                    break;
            }
        }
        return bIsChecked;
    }

    /**
     * Upsert that looks up the row by forecast.locationCode, then either updates it by the passed
     * location_code or inserts a new row; the only caller passes forecast.locationCode, so both
     * keys match.
     */
    private void syncForecast(Forecast forecast, String location_code) {

        
        Context context = getApplicationContext();
        ContentValues forecastFromDB = DaoFactory.getForecastDao(context).getByLocationCode(forecast.locationCode);

        if (forecastFromDB != null) {// update
            boolean bRet = DaoFactory.getForecastDao(context).updateByLocationCode(forecast.toContentValues(), location_code);
            if (bRet) {
                LightLog.info(TAG, "update exist forcast cache OK" + ": LOCATION_CODE = "
                        + location_code);
            }
        } else { // insert

            boolean bRet = DaoFactory.getForecastDao(context).insert(forecast.toContentValues());
            if (bRet) {
                LightLog.info(TAG, "insert new forcast cache" + ": LOCATION_CODE = "
                        + forecast.locationCode);
            }
        }

    }
    
    /**
     * The same upsert for PM data, keyed by forecast.locationCode throughout; a false DAO result
     * only skips the log line.
     */
    private void syncForecastPM(ForecastPM forecast) {
        Context context = getApplicationContext();
        ContentValues forecastFromDB = DaoFactory.getForecastPMDao(context).getByLocationCode(forecast.locationCode);

        if (forecastFromDB != null) {
            boolean bRet = DaoFactory.getForecastPMDao(context).updateByLocationCode(forecast.toContentValues(), forecast.locationCode);
            if (bRet) {
                LightLog.info(TAG, "update exist forcast cache OK" + ": LOCATION_CODE = "
                        + forecast.locationCode);
            }
        } else { // insert
            boolean bRet = DaoFactory.getForecastPMDao(context).insert(forecast.toContentValues());
            if (bRet) {
                LightLog.info(TAG, "insert new forcast cache" + ": LOCATION_CODE = "
                        + forecast.locationCode);
            }
        }
    }

    /**
     * Called from ExecutorCurrentThread on an executor thread.
     */
    final boolean updateCurrentForecast(double longitude, double latitude) {

        LightLog.debug(TAG, ":updateCurrentForecast" + ": longitude = " + longitude + ", latitude = "
                + latitude);
        boolean res = false;

        BigDecimal bg_lng = new BigDecimal(longitude);
        BigDecimal bg_lat = new BigDecimal(latitude);
        // new BigDecimal(0.0) equals BigDecimal.ZERO, so the query is skipped when either
        // coordinate is exactly 0. For example, lng 116.4 with lat 0.0 gives no query, no
        // broadcast and a false result.
        if (!bg_lng.equals(BigDecimal.ZERO) && !bg_lat.equals(BigDecimal.ZERO)) {
            Forecast forecast = forecastService.getByLongitudeAndLatitude(longitude, latitude);
            res = checkForecastError(forecast);
            LightLog.debug(TAG, ":updateCurrentForecast=>checkForecastError()," + "res= " + res);
            // On success the broadcast carries the code and name the server resolved for the
            // coordinates; on failure it carries nulls, so receivers must read UPDATE_RESULT
            // first.
            if (res) {
                sendUpdateBroadcast(forecast.locationCode, forecast.locationName, res);
            } else
                sendUpdateBroadcast(null, null, res);
        }

        return res;
    }

    /**
     * CITY_NAME is put only when it is non-null, while LOCATION_CODE is always put, possibly as
     * null; setPackage limits delivery to that one package.
     */
    private void sendUpdateBroadcast(String location_code, String city_name, boolean updateResult) {

        Intent intent = new Intent(ACTION_UPDATE_CURRENT_END);
        intent.setPackage("com.baidu.lightos");
        Bundle b = new Bundle();
        if (city_name != null) {
            b.putString(CITY_NAME, city_name);
        }
        b.putString(LOCATION_CODE, location_code);
        b.putBoolean(UPDATE_RESULT, updateResult);
        intent.putExtra(UPDATE_RETURN, b);
        this.sendBroadcast(intent);

    }

    /**
     * Package-private so ExecutorWeatherThread can send the city-code result after updateForecast
     * returns.
     */
    final void sendUpdateBroadcast(String location_code, boolean updateResult) {
        Intent intent = new Intent(ACTION_UPDATE_CITY_END);
        intent.setPackage("com.baidu.lightos");
        Bundle b = new Bundle();
        b.putString(LOCATION_CODE, location_code);
        b.putBoolean(UPDATE_RESULT, updateResult);

        intent.putExtra(UPDATE_RETURN, b);
        LightLog.info(TAG, "send update view broadcast : " + intent + ", location_code = "
                + location_code + ", updateResult = " + updateResult);
        this.sendBroadcast(intent);
    }

    /**
     * The PM result also carries the server errorNo, or the fixed code updatePM uses when no
     * response object came back.
     */
    private void sendPMUpdateBroadcast(String location_code, boolean updateResult, int errorNo) {
        Intent intent = new Intent(ACTION_UPDATE_PM_END);
        intent.setPackage("com.baidu.lightos");
        Bundle b = new Bundle();
        b.putString(LOCATION_CODE, location_code);
        b.putBoolean(UPDATE_RESULT, updateResult);
        b.putInt(ERROR, errorNo);

        intent.putExtra(UPDATE_RETURN, b);
        this.sendBroadcast(intent);
    }
    
    /**
     * Refreshes the cached forecast of a city, unless a cache entry exists and no force
     * update is requested, or the cache was refreshed less than 10 seconds ago.
     * @param locationCode The location code of the city.
     * @param forceUpdate Whether to query even if a cache entry exists.
     * @return true if the cache is used or the forecast was stored successfully.
     */
	final boolean updateForecast(String locationCode, boolean forceUpdate) {
        // Starts as true, so both early returns below report the cached entry as usable.
        boolean res = true;
        Forecast forecast = null;
        LightLog.debug(TAG, ":updateForecast" + ": locationCode = " + locationCode);

        // A null locationCode skips the cache check and goes straight to the query.
        if (null != locationCode) {
            // Check if we already have cache
            ContentValues cache = DaoFactory.getForecastDao(this.getApplicationContext())
                    .getByLocationCode(locationCode);
            if (cache != null) {
                long now = System.currentTimeMillis();
                // validStart is read as epoch milliseconds; delta, in minutes, is only logged.
                long then = cache.getAsLong("validStart");
                long delta = (now - then) / (1000 * 60);
                Date last = new Date(then);
                Date end = new Date(now);
                

                LightLog.info(TAG, ",Cache found: delta since last forecast update is " + delta
                        + " min, " + "last: " + formatDateTime(this, last) + " now: "
                        + formatDateTime(this, end));
                if (forceUpdate) {
                    // Math.abs also treats a validStart up to 10 s in the future as too recent.
                    // With then = now - 4000, 4000 < 10000, so it returns true without a query;
                    // with now - 15000 it falls through to the query.
                    if (Math.abs(now - then) < 1000 * 10) {
                        LightLog.debug(TAG, ":update too soon, skip update request");
                        return res;
                    }
                    LightLog.debug(TAG, ":Cache not found!");
                } else {// not force refresh
                    LightLog.debug(TAG, ":not request force update, use cache");
                    return res;
                }
            } else {
                LightLog.info(TAG, ":Cache not found!");
            }
        }

        // Reached when no cache entry exists, when locationCode is null, or when a forced update
        // comes at least 10 s after validStart.
        forecast = forecastService.getByLocationCode(locationCode);

        /*
         * Check if the forecast resulted from the web request is either missing or reports
         * an error.
         */
        res = checkForecastError(forecast);//update DB in this function 
        
        LightLog.info(TAG, "updateForecast=>checkForecastError()," + "res= " + res);
        return res;
    }
	
	/**
	 * Always queries, with no cache check; the broadcast goes out whether or not the check passed,
	 * and the result is also returned to ExecutorPMThread for logging.
	 */
	final boolean updatePM(String locationCode) {
	    ForecastPM forecastPM = forecastService.getPMbyLocationCode(locationCode);
	    boolean res = checkForecastPMError(forecastPM);
	    
	    LightLog.debug(TAG, ":updatePM" + ": locationCode = " + locationCode+",res="+res);
	    if (forecastPM != null) {
            sendPMUpdateBroadcast(locationCode, res, forecastPM.errorNo);
        } else {
            // 1116 is the fixed error code broadcast when the service returned no ForecastPM
            // object.
            sendPMUpdateBroadcast(locationCode, res, 1116);
        }
	    
	    return res;
	}
	   
    /**
     * Works like checkForecastError but requires only a non-empty locationCode, not a location
     * name, before syncing to the PM cache.
     */
    private boolean checkForecastPMError(ForecastPM forecast) {
        boolean bIsChecked = true;

        Date begin = new Date(System.currentTimeMillis());
        Date end = new Date(System.currentTimeMillis());
        if (forecast == null) {
            bIsChecked = false;
            LightLog.info(
                    TAG,
                    "query data source failed:  begin = " + formatDateTime(this, begin) + ", end = "
                            + formatDateTime(this, end));
        } else {
            LightLog.info(
                    TAG,
                    "updateForecast: query data source success: begin = "
                            + formatDateTime(this, begin) + ", end = " + formatDateTime(this, end));

            LightLog.info(TAG, "checkForecastPMError forecase error : " + forecast.errorNo);

            switch (forecast.errorNo) {
                case Constants.ERROR_SUCCESS:
                    if (forecast.locationCode == null || forecast.locationCode.equals("")) {
                        bIsChecked = false;
                        LightLog.info(TAG, "failed to get valid location code from response");
                    } else {
                        syncForecastPM(forecast);
                    }
                    break;
                default:
                    bIsChecked = false;
            }// ~ switch
        }
        return bIsChecked;
    }
}
