/*
 * Dialog click listener that, whatever button was pressed, calls finish() on the Distributor it
 * was built with, closing that screen.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

/**
 * 点击后关闭当前界面
 * 
 */
class FinishClickListener2 implements android.content.DialogInterface.OnClickListener {
    
    final Distributor distributor;
    
    FinishClickListener2(Distributor distributor) {
        this.distributor = distributor;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        distributor.finish();
    }
    
}
