package com.baidu.mms.timingmessage;

/**
 * Receives the send time, in epoch milliseconds, chosen in SetTimeDialog.
 */
public abstract interface TimeSelectedCallback {


    public abstract void onTimeSelected(long time);
}
