/*
 * Dialog click listener that submits a report for one number and label, then lifts the matching
 * block. The report runs asynchronously through ProcessNumbersTask with an AddRequest, while the
 * block flag is cleared at once without waiting for that task.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

/**
 * 提交上报请求并取消对应的屏蔽
 * 
 */
class ReportOptionListener implements android.content.DialogInterface.OnClickListener {
    
    final Distributor distributor;
    
    /**
     * 0:短信 1:电话
     */
    final int action;
    
    final String phoneNumber;
    
    final String label;
    
    ReportOptionListener(Distributor distributor, int action, String phoneNumber, String label) {
        this.distributor = distributor;
        this.action = action;
        this.phoneNumber = phoneNumber;
        this.label = label;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ProcessNumbersTask(distributor).execute(new AddRequest(action, phoneNumber, label));

        // Action 0 clears the SMS block and 1 the call block; any other value only submits the
        // report.
        switch(action) {
        case 0://sms
            distributor.interceptManager.setSmsBlocked(false);
            break;
        case 1://call
            distributor.interceptManager.setCallBlocked(false);
            break;
        }
    }
}
