// Stand-in for the location SDK's client (com.baidu.location.LocationClient): hands each request on
// to Android's LocationManager (GPS when the option asks for it, else the network provider) and
// passes the fix to the registered listeners; a request that cannot be made reports a failed fix.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {
    private final LocationManager mManager;
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
        mManager.removeUpdates(this);
    }

    public void requestLocation() {
        if (!mStarted) {
            return;
        }
        String provider = mOption.mOpenGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            Location last = mOption.mDisableCache ? null : mManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocationChanged(last);
            } else {
                mManager.requestLocationUpdates(provider, mOption.mScanSpan, 0f, this, Looper.getMainLooper());
            }
        } catch (RuntimeException e) {
            // no permission or no such provider: the SDK reports a failed fix
            deliver(new BDLocation(null));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        deliver(new BDLocation(location));
    }

    private void deliver(BDLocation location) {
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
