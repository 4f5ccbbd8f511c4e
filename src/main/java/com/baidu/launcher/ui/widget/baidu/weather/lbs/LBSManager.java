/*
 * Wraps one location subscription behind start and stop calls guarded by mListening. Repeated
 * starts therefore never register twice, and callbacks that arrive after a stop are dropped.
 * startListenLocation picks a provider, registers for updates on the main looper and at once
 * forwards the last known fix, if there is one. Every failure path ends in onAutoLocationFail.
 * When the provider is disabled, listening stops and the failure is reported, so the caller must
 * call start again to resume.
 */
package com.baidu.launcher.ui.widget.baidu.weather.lbs;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Finds where the phone is for the weather of the current place, through the system's location
 * service: the network provider when it is on, else GPS. Each fix goes to the listener; when no
 * provider can be used the listener hears of the failure.
 */
public class LBSManager implements LocationListener {

    public interface LBSListener {
        void onLocationChanged(Location location);

        void onAutoLocationFail();
    }

    private final LocationManager mLocationManager;
    private final LBSListener mListener;
    /**
     * True from a successful registration until the next stop. Every forwarded callback checks it.
     */
    private boolean mListening;

    public LBSManager(Context context, LBSListener listener) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mListener = listener;
    }

    public void startListenLocation() {
        if (mListening) {
            return;
        }
        // The network provider is preferred over GPS. If both are off, or the system service is
        // missing, provider stays null.
        String provider = null;
        if (mLocationManager != null) {
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
        }
        if (provider == null) {
            mListener.onAutoLocationFail();
            return;
        }
        try {
            // A minimum time and distance of zero ask for every update. The main looper makes the
            // callbacks arrive on the UI thread.
            mLocationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
            mListening = true;
            // The cached fix is forwarded at once so the listener need not wait for a new one. It
            // may be old, and nothing is sent when it is null.
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                mListener.onLocationChanged(last);
            }
        } catch (SecurityException e) {
            // No location permission granted.
            mListening = false;
            mListener.onAutoLocationFail();
        }
    }

    public void stopListenLocation() {
        if (mListening) {
            mListening = false;
            mLocationManager.removeUpdates(this);
        }
    }

    public void release() {
        stopListenLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Drops updates that come in after stop.
        if (mListening) {
            mListener.onLocationChanged(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // This acts only while listening. Once the failure is reported, nothing listens until
        // start is called again.
        if (mListening) {
            stopListenLocation();
            mListener.onAutoLocationFail();
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
