/*
 * Applies number-location results on the handler's thread: message 34 carries a LookupResult that
 * updates the fragment's cached location before showing it, and message 35 carries a ready string
 * shown as is.
 */
package com.android.contacts.dialpad;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.contacts.model.CallLocationProvider;

class LocationHandler extends Handler {
    final DialpadFragment fragment;

    LocationHandler(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        LookupResult result;
        String location;
        switch (message.what) {
            case 34:
                result = (LookupResult) message.obj;
                // Only results of the latest lookup are applied
                if (result.timestamp == this.fragment.lastClickTime && !TextUtils.isEmpty(result.displayName)) {
                    // Special numbers still get the toast but leave the cached flag, prefix and
                    // location untouched.
                    if (!CallLocationProvider.isSpecialNumber(result.number)) {
                        // hasAreaCode decides whether the cached prefix comes from getAreaCode or
                        // from getNumberPrefix with argument 3.
                        this.fragment.locationFlag = CallLocationProvider.hasAreaCode(result.number, 3);
                        if (this.fragment.locationFlag) {
                            this.fragment.lastLocationPrefix = CallLocationProvider.getAreaCode(result.number);
                        } else {
                            this.fragment.lastLocationPrefix = CallLocationProvider.getNumberPrefix(result.number, 3);
                        }

                        this.fragment.lastLocation = result.displayName;
                    }

                    this.fragment.showLocationToast(result.displayName);
                }
                break;
            case 35:
                location = (String) message.obj;
                this.fragment.showLocationToast(location);
                break;
        }

    }
}
