/*
 * Callback for call states; each method receives an SmsFilterRule, which for an outgoing call
 * carries the dialed number.
 */
package com.daldato.optimizer.engine.antispam;

import com.daldato.optimizer.engine.antispam.model.SmsFilterRule;

/**
 * call back for phone call event.
 */
public interface CallEventListener {

    void onRinging(SmsFilterRule rule);

    void onOffhook(SmsFilterRule rule);

    void onIdle(SmsFilterRule rule);

    void onOutgoing(SmsFilterRule rule);

    void onMissed(SmsFilterRule rule);

    void onBlocked(SmsFilterRule rule);
}
