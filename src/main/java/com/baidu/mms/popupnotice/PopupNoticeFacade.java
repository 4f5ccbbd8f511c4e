/*
 * Decides whether new-message threads should pop up and, if so, starts PopupNoticeActivity with
 * their ids. The restriction bit set selects which device states can veto the popup, and each
 * selected state is queried from the PopupRestrictionFactory instance. Ids are reversed into a
 * long array under THREAD_IDS, which the activity reads and merges into its list.
 */
package com.baidu.mms.popupnotice;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.mms.popupnotice.b.PopupRestriction;
import com.baidu.mms.popupnotice.b.PopupRestrictionFactory;

import java.util.List;

public class PopupNoticeFacade {
    private static final String TAG = "PopupNoticeFacade";

    /**
     * Extra key shared with PopupNoticeActivity.loadThreadIds; both sides read this constant, so
     * the key must not be duplicated as a literal.
     */
    static final String THREAD_IDS = "com.baidu.mms.PopupNoticeActivity.THREAD_IDS";

    /**
     * @param threadIds
     *            List of thread ids which will be popuped
     * @param restriction
     *            Is a flag set of states. When restrictions match then no
     *            popping.
     */
    public static void showPopupNotice(Context context, List<Long> threadIds,
            int restriction) {
        // An empty list or any matching restriction returns here without starting the activity.
        boolean isNeedToPopup = shouldShowPopup(context, threadIds, restriction);
        if (!isNeedToPopup) {
            Log.i(TAG,
                    "Do not need to popup notice. Retriction is " + restriction);
            return;
        }

        int size = threadIds.size();
        long[] threads = new long[size];

        // reverse order
        for (int n = 0, m = size - 1; n < size; n++, m--) {
            // The cast unboxes each Long, so a null element throws a NullPointerException.
            threads[m] = (Long) threadIds.get(n);
        }

        if (Log.isLoggable("Mms:app", Log.DEBUG)) {
            Log.d(TAG,
                    THREAD_IDS + " size = " + threads.length);
            for (int n = 0; n < threads.length; n++) {
                Log.d(TAG,
                        "popupNotcie(). thread [" + n + "] is " + threads[n]);
            }
        }

        Intent intent = new Intent(context, PopupNoticeActivity.class);
        // SINGLE_TOP with CLEAR_TOP sends a repeat to a running popup's onNewIntent instead of
        // stacking a second popup; NEW_TASK is required when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(THREAD_IDS, threads);
        context.startActivity(intent);
    }

    /**
     * Starts as true for a non-empty list, then ANDs in one check per set bit, so any one vetoing
     * state gives false. Unset bits skip their check entirely. Example: restriction 0x11 checks
     * only the in-call and keyguard states.
     */
    private static boolean shouldShowPopup(Context context,
            List<Long> threadIds, int restriction) {
        boolean isNeedToPopup = false;

        if (threadIds.size() > 0) {
            isNeedToPopup = true;
            PopupRestriction state = PopupRestrictionFactory.getInstance(context);

            // Bit map: 0x10 in call, 0x1000 alarm showing, 0x100 restricted top activity, 0x10000
            // blocked top activity, 1 keyguard locked.
            if ((restriction & 0x10) != 0) {
                isNeedToPopup &= state.isNotInCall();
                if (Log.isLoggable("Mms:app", Log.DEBUG)) {
                    Log.d(TAG,
                            "NOT_POPUP_ON_CALLING restrict. "
                                    + "Current isNeedToPopup : "
                                    + isNeedToPopup);
                }
            }

            if ((restriction & 0x1000) != 0) {
                isNeedToPopup &= !state.isAlarmShowing();
                if (Log.isLoggable("Mms:app", Log.DEBUG)) {
                    Log.d(TAG,
                            "NOT_POPUP_ON_ALARMING restrict. "
                                    + "Current isNeedToPopup : "
                                    + isNeedToPopup);
                }
            }

            if ((restriction & 0x100) != 0) {
                isNeedToPopup &= !state.isTopActivityRestricted();
                if (Log.isLoggable("Mms:app", Log.DEBUG)) {
                    Log.d(TAG,
                            "NOT_POPUP_ON_MMS restrict. "
                                    + "Current isNeedToPopup : "
                                    + isNeedToPopup);
                }
            }

            if ((restriction & 0x10000) != 0) {
                isNeedToPopup &= !state.isTopActivityBlocked();
                if (Log.isLoggable("Mms:app", Log.DEBUG)) {
                    Log.d(TAG,
                            "NOT_POPUP_ON_CONTACTS restrict. "
                                    + "Current isNeedToPopup : "
                                    + isNeedToPopup);
                }
            }

            if ((restriction & 1) != 0) {
                isNeedToPopup &= !state.isKeyguardLocked();
                if (Log.isLoggable("Mms:app", Log.DEBUG)) {
                    Log.d(TAG,
                            "NOT_POPUP_ON_KEYGAURD_RESTRICTED restrict. "
                                    + "Current isNeedToPopup : "
                                    + isNeedToPopup);
                }
            }
        }

        return isNeedToPopup;
    }
}
