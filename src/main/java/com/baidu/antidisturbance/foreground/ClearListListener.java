package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.antidisturbance.provider.PhoneNumberListColumns;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;

/**
 * Clears the stored message records for list type 0, the black list for 2 and all call records for
 * any other value, then broadcasts so open lists reload.
 */
class ClearListListener implements DialogInterface.OnClickListener {
	final HarassInterceptActivity activity;
	final int listType;

	ClearListListener(HarassInterceptActivity activity, int listType) {
		this.activity = activity;
		this.listType = listType;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listType == 0) {
			//短信拦截
			BlockedMessageStore.getInstance(activity.context).clearRecords();;
		} else if (listType == 2) {
			// the black list: its numbers, segments and areas
			activity.context.getContentResolver().delete(PhoneNumberListColumns.CONTENT_URI, "type<>?",
					new String[] { "0" });
		} else {
			//电话拦截
			CallRecordStore.getInstance(activity.context).clearAllRecords();
		}
		// BlockRecordsFragment listens for this action and reloads its records.
		Intent intent = new Intent("com.baidu.anti.load.data");
		activity.context.sendBroadcast(intent);
	}
}
