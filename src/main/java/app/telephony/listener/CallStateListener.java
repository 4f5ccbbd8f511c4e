/*
 * Single-method callback taking a string, a PhotoPosition and a boolean flag.
 */
package app.telephony.listener;

import com.android.contacts.model.PhotoPosition;

public interface CallStateListener {
    void onCallStateChanged(String value, PhotoPosition photoPosition, boolean flag);
}
