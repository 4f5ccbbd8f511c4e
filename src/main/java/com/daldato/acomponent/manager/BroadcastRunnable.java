package com.daldato.acomponent.manager;

import android.content.Context;

import garvorio.hx;

/**
 * Runs hx.c(context).b(context) off the caller's thread. Any exception is printed and swallowed,
 * so failures never reach the executor. The receiver field is kept but unused here.
 */
class BroadcastRunnable implements Runnable {

    final BroadCastReceiver receiver;
    final Context context;

    BroadcastRunnable(BroadCastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            hx.c(this.context).b(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
