/*
 * Immutable parameter bundle for RuleUpdateTask: type picks the operation, rule or entry carries
 * the existing record to act on, and number and name carry the values to write.
 */
package com.baidu.antidisturbance.foreground;

import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.BlockedRecord;

class RuleRequest {

    /**
     * Codes 1000 to 1008 each select a branch in applyRules, and any other value changes nothing
     * and reports success.
     */
    public final int type;

    public final String name;

    public final String number;

    public final AreaRecord rule;

    public final BlockedRecord entry;

    public RuleRequest(int type, AreaRecord rule, BlockedRecord entry, String number, String name) {
        this.type = type;
        this.rule = rule;
        this.entry = entry;
        this.number = number;
        this.name = name;
    }
}
