/*
 * Immutable pair of an action code and the record it applies to, handed to the white-number add
 * task.
 */
package com.baidu.antidisturbance.foreground;

import com.baidu.antidisturbance.sms.AreaRecord;

class AddRequest2 {

	public AddRequest2(final int action, final AreaRecord entry) {
		this.action = action;
		this.entry = entry;
	}

	public final int action;

	public final AreaRecord entry;

}
