package com.daldato.optimizer.engine.antispam;

import com.daldato.optimizer.engine.antispam.model.SpamSmsInfo;

/**
 * call back for sms event.
 */
public interface SmsEventListener {

    /**
     * Called for each incoming SMS with its parsed info.
     */
    void onSmsReceived(SpamSmsInfo info);

}
