/*
 * Immutable pair handed to AddBlacklistTask: the action code that picks its branch, and the record
 * that branch updates.
 */
package com.baidu.antidisturbance.foreground;

import com.baidu.antidisturbance.sms.AreaRecord;

class AddTaskParams {
    public final int actionType;
    public final AreaRecord entry;

    public AddTaskParams(int actionType, AreaRecord entry) {
        super();
        this.actionType = actionType;
        this.entry = entry;
    }
}
