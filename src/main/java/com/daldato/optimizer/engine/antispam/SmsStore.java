package com.daldato.optimizer.engine.antispam;

import com.daldato.optimizer.engine.antispam.model.SmsInMessage;
import com.daldato.optimizer.engine.antispam.model.SpamSmsInfo;

import java.util.List;

/**
 * sms processer.
 */
public interface SmsStore {

    /**
     * @param infos a list of sms.
     */
    void saveSms(List<SmsInMessage> infos);

    /**
     * @param address number or contact name.
     * @param smsBody sms body.
     */
    SpamSmsInfo findSms(String address, String smsBody);

    /**
     * Returns how many messages are stored.
     */
    int countSms();

    /**
     * Turns the keyword database's automatic update on or off, every intervalHours hours.
     */
    void setAutoUpdate(boolean enabled, int intervalHours);
}
