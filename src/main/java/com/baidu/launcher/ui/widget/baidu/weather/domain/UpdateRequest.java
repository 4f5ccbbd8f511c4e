/*
 * Holds one request's data, fixed when it is built: the constructor chosen decides which fields
 * mean something and which keep their zero or null defaults.
 */
package com.baidu.launcher.ui.widget.baidu.weather.domain;

/**
 * One queued UpdateService request: a city code (forecast or air quality) or a position (the
 * forecast where the device is).
 */
public class UpdateRequest {
    private final RequestType requestType;
    private String locationCode;
    private boolean forceUpdate;
    private double longitude;
    private double latitude;

    /**
     * The type is taken as given. A code request built here keeps longitude and latitude at 0.
     */
    public UpdateRequest(String locationCode, boolean forceUpdate, RequestType requestType) {
        this.locationCode = locationCode;
        this.forceUpdate = forceUpdate;
        this.requestType = requestType;
    }

    /**
     * A position request is always TYPE_CURRENT and its locationCode stays null, so its handlers
     * must read the coordinates instead.
     */
    public UpdateRequest(double longitude, double latitude, boolean forceUpdate) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.forceUpdate = forceUpdate;
        this.requestType = RequestType.TYPE_CURRENT;
    }

    /**
     * Shorthand for a code request that is not forced.
     */
    public UpdateRequest(String locationCode, RequestType requestType) {
        this(locationCode, false, requestType);
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
