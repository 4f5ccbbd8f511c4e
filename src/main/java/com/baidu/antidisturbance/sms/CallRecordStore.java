/*
 * Moves call entries between the phone's call log (CallLogTable) and a separate disturbance-call
 * table (DisturbanceCallColumns) through the content resolver, and builds lists from both tables.
 * markNumberFiltered and addRecord write into the disturbance table, while moveUnblockedToLog and
 * deleteNumberRecords (through importCursorRows) copy rows back into the call log before deleting
 * them. The read methods turn rows into BlockedRecord or ContactInfo lists and take display names
 * from ContactManager's contact map, keyed by the ToastUtil-formatted number. Queries by number
 * use PHONE_NUMBERS_EQUAL rather than plain string equality, and SIM id columns are touched only
 * when DualSimSwitch.isDualCard is set.
 */
package com.baidu.antidisturbance.sms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.android.sim.DualSimSwitch;
import com.android.sim2.SimConstants;
import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.provider.DisturbanceCallColumns;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.lite.calllog.CallLogTable;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CallRecordStore {

	/**
	 * Created lazily by getInstance; once set, it is never replaced.
	 */
	private static CallRecordStore instance;
	/**
	 * The Context from the first getInstance call; every resolver call in this class goes through
	 * it.
	 */
	private Context context;
	/**
	 * Used with matches(), so the whole string must fit: no leading '-', an optional '+', then one
	 * or more of # * + digits . or -. For example "+86-10" and "*21#" match, while "-123" and
	 * "12a" do not.
	 */
	private static final Pattern phonePattern = Pattern
			.compile("(?!-)[\\+]?[\\#\\*\\+0-9.-]+");

	/**
	 * Later calls return the first instance, so any Context passed after the first call is
	 * ignored.
	 */
	public static CallRecordStore getInstance(Context context) {
		if (instance == null) {
			instance = new CallRecordStore(context);
		}
		return instance;
	}

	public static boolean isPhoneNumber(String number) {
		if (TextUtils.isEmpty(number)) {
			return false;
		} else {
			return phonePattern.matcher(number).matches();
		}
	}

	/**
	 * Returns the new call-log row id taken from the returned URI's last path segment. Any
	 * exception, including a null URI or a non-numeric segment, yields 0, and moveUnblockedToLog
	 * treats 0 as failure.
	 */
	private int insertRecord(String number, String date, int type, long duration,
			String geocoded_location, int simId) {

		int ret = 0;

		try {
			ContentValues content = new ContentValues();
			content.put("number", number);
			content.put("date", date);
			content.put("type", type);
			content.put("duration", duration);
			content.put("geocoded_location", geocoded_location);
			if (DualSimSwitch.isDualCard) {
				content.put(SimConstants.getSimIdKey(), simId);
			}

			Uri uri = context.getContentResolver().insert(CallLogTable.CONTENT_URI, content);
			ret = Integer.parseInt(uri.getLastPathSegment());

		} catch (Exception e) {
		}
		return ret;

	}

	// Copies the cursor's rows, except filter reason 1, back into the call log.
	private int importCursorRows(Cursor cursor) {

		List<ContentValues> list = new ArrayList<ContentValues>();

		int ret = 0;
		// A null cursor returns 0 without touching the call log.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String number = null;
				String date = null;
				String geocoded_location = null;

				int filter_reason = cursor.getInt(cursor
						.getColumnIndex("filter_reason"));
				// Rows with filter_reason 1 are dropped from the copy.
				if (filter_reason == 1) {
					continue;
				}
				number = cursor.getString(cursor.getColumnIndex("number"));
				cursor.getString(cursor.getColumnIndex("name"));
				date = cursor.getString(cursor.getColumnIndex("date"));
				geocoded_location = cursor.getString(cursor
						.getColumnIndex("geocoded_location"));

				ContentValues values = new ContentValues();
				values.put("number", number);
				values.put("date", date);
				// Every restored row is written as type 1 with zero duration, whatever it was
				// before.
				values.put("type", 1);
				values.put("duration", 0L);
				values.put("geocoded_location", geocoded_location);

				if (DualSimSwitch.isDualCard) {
					int simId = cursor.getInt(cursor.getColumnIndex("sim_id"));
					values.put(SimConstants.getSimIdKey(), simId);
				}

				list.add(values);

			}

			// The cursor is closed here, so callers must not use it afterwards.
			cursor.close();

			// With no qualifying rows this bulk-inserts an empty array, and the result is the
			// count the provider reports.
			ret = context.getContentResolver().bulkInsert(
					CallLogTable.CONTENT_URI,
					(ContentValues[]) list.toArray(new ContentValues[list
							.size()]));

		}

		return ret;

	}

	private int deleteByNumber(String key) {

		// Removes matching call-log entries except those of type 2 and returns how many were
		// deleted.
		return context.getContentResolver().delete(CallLogTable.CONTENT_URI,
				"PHONE_NUMBERS_EQUAL(number,?,0) and type<>?",
				new String[] { key, "2" });

	}

	CallRecordStore(Context c) {
		this.context = c;
	}

	public List<BlockedRecord> getRecentCalls() {
		ContactManager contactManager = ContactManager.getInstance(context);
		Map<String, ContactInfo> contactMap = contactManager.loadContactMap();
		List<BlockedRecord> records = new ArrayList<BlockedRecord>();

		Cursor cursor = context.getContentResolver().query(
				DisturbanceCallColumns.CONTENT_URI, null, null, null,
				"date desc");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("_id"));
				String number = cursor.getString(cursor.getColumnIndex("number"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				int filterReason = cursor.getInt(cursor
						.getColumnIndex("filter_reason"));
				String date = cursor.getString(cursor.getColumnIndex("date"));
				String geocodedLocation = cursor.getString(cursor
						.getColumnIndex("geocoded_location"));
				int simId = -1;

				if (DualSimSwitch.isDualCard) {
					simId = cursor.getInt(cursor.getColumnIndex("sim_id"));
				}
				// The second findRecord lookup, with 0, runs only when the lookup with 1 finds
				// nothing, so isMarked and isProbablyMarked are never both true.
				boolean isMarked = ContactManager.getInstance(context)
						.findRecord(number, 1) != null;
				boolean isProbablyMarked = false;
				if (!isMarked) {
					isProbablyMarked = ContactManager.getInstance(context)
							.findRecord(number, 0) != null;
				}
				// The contact map is keyed by the formatted number; the raw number is used when
				// formatting returns null.
				String phoneNumber = ToastUtil.formatNumber(number);
				if (phoneNumber == null) {
					phoneNumber = number;
				}
				ContactInfo contactInfo = contactMap.get(phoneNumber);
				if (contactInfo != null) {
					name = contactInfo.name;
				}

				// Long.parseLong throws NumberFormatException if the stored date is not a decimal
				// long, and that aborts the whole listing.
				BlockedRecord record = new BlockedRecord(id, 0,
						name, number, simId, Long.parseLong(date),
						filterReason, geocodedLocation, 1,
						isMarked, isProbablyMarked);
				// indexOf uses BlockedRecord.equals, so a record equal to one already collected
				// raises that record's count instead of adding a new entry.
				int index = records.indexOf(record);
				if (index == -1) {
					records.add(record);
				} else {
					BlockedRecord existingRecord = records.get(index);
					existingRecord.count++;
				}
			}
			cursor.close();
		}
		return records;
	}

	public List<ContactInfo> getCallRecords(int mode) {
		List<ContactInfo> contactInfoList = new ArrayList<ContactInfo>();
		ContactManager contactManager = ContactManager.getInstance(context);
		Map<String, ContactInfo> contactMap = contactManager.loadContactMap();

		Cursor c = context.getContentResolver().query(
				CallLogTable.CONTENT_URI,
				new String[] { "number",
						"type", "date", "simid" },
						null, null, "date desc");

		if (c != null) {
			while (c.moveToNext()) {
				String phoneNumber = c.getString(c.getColumnIndex("number"));
				int type = c.getInt(c.getColumnIndex("type"));
				long date = c.getLong(c.getColumnIndex("date"));
				int simId = -1;
				if (DualSimSwitch.isDualCard) {
					// The value is read through SimConstants.getSimIdKey(), not through the
					// literal "simid" named in the projection.
					simId = c.getInt(c.getColumnIndex(SimConstants.getSimIdKey()));
				}

				String name = null;
				String key = ToastUtil.formatNumber(phoneNumber);

				ContactInfo tmpInfo = contactMap.get(key);
				if (tmpInfo != null) {
					name = tmpInfo.name;
				}

				// Mode 1 stores the raw number, while every other mode stores the formatted key
				// with no fallback to the raw number.
				if (mode == 1) {
					// only numbers without a contact name, type 2 excluded
					if (!TextUtils.isEmpty(name)
							|| (type == 2)) {
						continue;
					}
					ContactInfo contactInfo = new ContactInfo(0, 0, name,
							phoneNumber, type, date, false, 1, simId);
					// Duplicates found by ContactInfo.equals are merged, and status counts the
					// extra occurrences.
					int index = contactInfoList.indexOf(contactInfo);
					if (index == -1) {
						contactInfoList.add(contactInfo);
					} else {
						ContactInfo temContactInfo = contactInfoList.get(index);
						temContactInfo.status++;
					}
				} else {
					ContactInfo contactInfo = new ContactInfo(0, 0, name, key,
							type, date, false, 1, simId);

					int index = contactInfoList.indexOf(contactInfo);
					if (index == -1) {

						contactInfoList.add(contactInfo);

					} else {
						ContactInfo temContactInfo = contactInfoList.get(index);
						temContactInfo.status++;
					}

				}

			}

			c.close();
		}
		return contactInfoList;

	}

	/**
	 * Only rows whose number has no findRecord(number, 1) match are affected. With set true they
	 * are copied into the call log first, and with set false they are simply deleted.
	 */
	public void moveUnblockedToLog(boolean set) {

		List<Integer> keys = new ArrayList<Integer>();

		Cursor cursor = context.getContentResolver().query(
				DisturbanceCallColumns.CONTENT_URI, null, null, null, null);

		if (cursor != null) {

			while (cursor.moveToNext()) {
				String number = null;
				String date = null;
				String geocoded_location = null;
				int simId = -1;
				int id = cursor.getInt(cursor.getColumnIndex("_id"));

				number = cursor.getString(cursor.getColumnIndex("number"));
				cursor.getString(cursor.getColumnIndex("name"));
				date = cursor.getString(cursor.getColumnIndex("date"));
				geocoded_location = cursor.getString(cursor
						.getColumnIndex("geocoded_location"));
				if (DualSimSwitch.isDualCard) {
					simId = cursor.getInt(cursor.getColumnIndex("sim_id"));
				}
				boolean isMarked = ContactManager.getInstance(context)
						.findRecord(number, 1) != null;

				if (!isMarked) {

					// If the copy fails (insertRecord returns 0), the row is skipped and stays in
					// the disturbance table, so no call is lost.
					if (set && insertRecord(number, date, 1, 0L,
							geocoded_location, simId) == 0) {
						continue;
					}
					keys.add(id);

				}

			}

			cursor.close();

		}

		// Deletion waits until the cursor is closed and runs once per collected _id, so a row is
		// removed only after its copy succeeded or when no copy was requested.
		for (int key : keys) {
			String where = "_id=" + key;
			context.getContentResolver().delete(
					DisturbanceCallColumns.CONTENT_URI, where, null);
		}

	}

	/**
	 * Returns false for an empty number. Otherwise it returns true unless an insert returned null,
	 * and it is also true when the query cursor is null.
	 */
	public boolean markNumberFiltered(String number, int filterReason,
			boolean isDeleteOriLog) {

			boolean ret = false;
			if (!TextUtils.isEmpty(number)) {

				// The formatted number, when there is one, is used for both the location lookup
				// and the call-log match.
				String genPhoneNumber = ToastUtil.formatNumber(number);
				if (genPhoneNumber != null) {
					number = genPhoneNumber;
				}

				String geocoded_location = AntiSpamProvider.getInstance().newDataSource(
						context).queryLocation(number, false, true);

				ContentValues values = new ContentValues();
				values.put("filter_reason", filterReason);
				values.put("geocoded_location", geocoded_location);
				// One ContentValues object is reused for every row. filter_reason, location and
				// need_notify stay fixed, while number, date and, on dual SIM, sim_id are
				// overwritten each time.
				values.put("need_notify", 1);

				Cursor cursor = context
						.getContentResolver()
						.query(CallLogTable.CONTENT_URI,
								new String[] { "number",
										"date", SimConstants.getSimIdKey() },
										"PHONE_NUMBERS_EQUAL(number,?,0) and type<>?",
										new String[] { number, "2" }, null);
				if (cursor != null) {
					ret = true;
					while (cursor.moveToNext()) {
						String phoneNumber = cursor.getString(cursor
								.getColumnIndex("number"));
						values.put("number", phoneNumber);
						values.put("date", cursor.getString(cursor
								.getColumnIndex("date")));
						if (DualSimSwitch.isDualCard) {
							values.put("sim_id", cursor.getInt(cursor
									.getColumnIndex(SimConstants.getSimIdKey())));
						}

						Uri insertUri = context.getContentResolver().insert(
								DisturbanceCallColumns.CONTENT_URI, values);

						if (insertUri == null) {
							ret = false;
						}

					}

					cursor.close();

				} else {
					ret = true;
				}

				// The call-log entries are deleted even if some inserts failed.
				if (isDeleteOriLog) {
					deleteByNumber(number);
				}

			}
		return ret;
	}

	public boolean addRecord(String number, long date, int filterReason, int simId) {

		boolean b = false;
		if (TextUtils.isEmpty(number)) {
		} else {

			String genPhoneNumber = ToastUtil.formatNumber(number);
			if (genPhoneNumber != null) {
				number = genPhoneNumber;
			}

			String geocoded_location = AntiSpamProvider.getInstance().newDataSource(
					context).queryLocation(number, false, true);
			ContentValues content = new ContentValues();
			content.put("number", number);
			content.put("date", date);
			content.put("filter_reason", filterReason);
			content.put("geocoded_location", geocoded_location);
			if (DualSimSwitch.isDualCard) {
				content.put("sim_id", simId);
			}

			// need_notify is set to 1 only when block notification is off. Otherwise the column is
			// left unset for the provider to fill.
			if (!new AntiDisturbSettings(context).isBlockNotifyEnabled()) {
				content.put("need_notify", 1);
			}

			Uri uri = context.getContentResolver().insert(
					DisturbanceCallColumns.CONTENT_URI, content);

			if (uri != null) {
				b = true;
			}

		}
		return b;

	}

	/**
	 * Returns true only if at least one disturbance row matched and was deleted. With set true,
	 * matching rows are copied back to the call log first.
	 */
	public boolean deleteNumberRecords(String number, boolean set) {
		boolean ret = false;

		if (TextUtils.isEmpty(number)) {
		} else {
			String genPhoneNumber = ToastUtil.formatNumber(number);
			if (genPhoneNumber != null) {
				number = genPhoneNumber;
			}

			String[] selectionArgs = new String[1];
			selectionArgs[0] = number;

			if (set) {

				Cursor cursor = context
						.getContentResolver()
						.query(DisturbanceCallColumns.CONTENT_URI, null,
								"PHONE_NUMBERS_EQUAL(number,?,0)",
								selectionArgs, null);

				// importCursorRows closes this cursor and skips filter_reason 1 rows, but those
				// rows are still deleted below.
				importCursorRows(cursor);

			}

			int result = context.getContentResolver().delete(
					DisturbanceCallColumns.CONTENT_URI,
					"PHONE_NUMBERS_EQUAL(number,?,0)", selectionArgs);

			if (result > 0) {
				ret = true;
			}

		}

		return ret;

	}

	public List<BlockedRecord> getNotifyPendingCalls() {
		ContactManager contactManager = ContactManager.getInstance(context);
		Map<String, ContactInfo> contactMap = contactManager.loadContactMap();
		List<BlockedRecord> records = new ArrayList<BlockedRecord>();

		Cursor cursor = context.getContentResolver().query(
				DisturbanceCallColumns.CONTENT_URI, null,
				"need_notify=0", null,
				"date desc");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("_id"));
				String number = cursor.getString(cursor.getColumnIndex("number"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				int filterReason = cursor.getInt(cursor
						.getColumnIndex("filter_reason"));
				String date = cursor.getString(cursor.getColumnIndex("date"));
				String geocodedLocation = cursor.getString(cursor
						.getColumnIndex("geocoded_location"));
				int simId = -1;
				if (DualSimSwitch.isDualCard) {
					simId = cursor.getInt(cursor.getColumnIndex("sim_id"));
				}
				boolean isMarked = ContactManager.getInstance(context)
						.findRecord(number, 1) != null;
				boolean isProbablyMarked = false;
				if (!isMarked) {
					isProbablyMarked = ContactManager.getInstance(context)
							.findRecord(number, 0) != null;
				}
				String phoneNumber = ToastUtil.formatNumber(number);
				if (phoneNumber == null) {
					phoneNumber = number;
				}
				ContactInfo contactInfo = contactMap.get(phoneNumber);
				if (contactInfo != null) {
					name = contactInfo.name;
				}
				// With no stored or contact name, the formatted number (or the raw one) becomes
				// the display name.
				if (TextUtils.isEmpty(name)) {
					name = phoneNumber;
				}

				BlockedRecord record = new BlockedRecord(id,
						0, name, number, simId,
						Long.parseLong(date),
						filterReason, geocodedLocation,
						1, isMarked,
						isProbablyMarked);

				records.add(record);

			}

			cursor.close();
		}
		return records;
	}

	/**
	 * True when the call log holds at least one type-2 entry matching the number; the
	 * ContactManager records are not checked here.
	 */
	public boolean isNumberMarked(String number) {

			boolean ret = false;
			if (TextUtils.isEmpty(number)) {
			} else {
				String phoneNumber = ToastUtil.formatNumber(number);
				String searchNumber = phoneNumber != null ? phoneNumber : number;
				Cursor cursor = context.getContentResolver().query(
						CallLogTable.CONTENT_URI,
						new String[] { "number" },
						"PHONE_NUMBERS_EQUAL(number,?,0) and type=2",
						new String[] { searchNumber }, null);
				if (cursor != null) {
					if (cursor.moveToNext()) {
						cursor.getString(cursor
								.getColumnIndex("number"));
						ret = true;
					}
				} else {
					ret = false;
				}

				if (cursor != null) {
					cursor.close();
					cursor = null;
				}

			}

		return ret;
	}

	public boolean clearAllRecords() {
		int result = context.getContentResolver().delete(
				DisturbanceCallColumns.CONTENT_URI, null, null);
		// Also false when the table was already empty.
		return result > 0;
	}

	// True when the call log holds at least three non-type-2 entries for the number.
	public boolean isRepeatedCaller(String number) {
		boolean ret = false;
		if (TextUtils.isEmpty(number)) {
		} else {

			String phoneNumber = ToastUtil.formatNumber(number);
			if (phoneNumber != null) {
				number = phoneNumber;
			}

			int count = 0;

			Cursor cursor = context.getContentResolver().query(
					CallLogTable.CONTENT_URI,
					new String[] { "number" },
					"PHONE_NUMBERS_EQUAL(number,?,0) and type<>?",
					new String[] { number, "2" }, null);
			if (cursor != null) {
				// Every matching row is counted by stepping through the cursor. For example, two
				// entries give false, and three or more give true.
				while (cursor.moveToNext()) {
					cursor.getString(cursor
							.getColumnIndex("number"));
					count++;
				}
				cursor.close();
				cursor = null;
			}

			if (count >= 3) {
				ret = true;
			}

		}
		return ret;
	}

	public List<ContactInfo> getRecordsForNumber(String number) {
		// Stays null for an empty number. Otherwise an empty list is returned when nothing matches
		// or the query fails.
		List<ContactInfo> ret = null;
		if (TextUtils.isEmpty(number)) {
		} else {

			String genPhoneNumber = ToastUtil.formatNumber(number);
			if (genPhoneNumber != null) {
				number = genPhoneNumber;
			}

			ContactManager contactManager = ContactManager
					.getInstance(context);
			Map<String, ContactInfo> contactMap = contactManager
					.loadContactMap();

			ret = new ArrayList<ContactInfo>();

			Cursor cursor = context.getContentResolver().query(
					CallLogTable.CONTENT_URI,
					null,
					"PHONE_NUMBERS_EQUAL(number,?,0)",
					new String[] { number }, "date desc");
			if (cursor != null) {

				while (cursor.moveToNext()) {
					String phoneNumber = cursor.getString(cursor
							.getColumnIndex("number"));
					int type = cursor.getInt(cursor.getColumnIndex("type"));
					long date = cursor.getLong(cursor.getColumnIndex("date"));
					int simId = -1;
					if (DualSimSwitch
							.isDualCard) {
						simId = cursor
								.getInt(cursor
										.getColumnIndex(SimConstants.getSimIdKey()));
					}

					String name = null;
					// The name lookup uses the normalized input number, so every row gets the same
					// contact name even if its stored number is formatted differently.
					String key = number;

					ContactInfo tmpInfo = null;
					tmpInfo = contactMap.get(key);
					if (tmpInfo != null) {
						name = tmpInfo.name;
					}
					ContactInfo contactInfo = new ContactInfo(0, 0, name,
							phoneNumber, type, date, false, 1, simId);

					// Rows equal under ContactInfo.equals are merged, and the first one's status
					// counts the repeats.
					int index = ret.indexOf(contactInfo);
					if (index == -1) {
						ret.add(contactInfo);
					} else {
						ContactInfo temContactInfo = ret.get(index);
						temContactInfo.status++;
					}

				}
				cursor.close();
				cursor = null;
			}

		}

		return ret;
	}

	public boolean resetNotifyFlags() {
		boolean ret = false;

		ContentValues values = new ContentValues();
		// Sets need_notify to 1 on every row, which takes them all out of getNotifyPendingCalls.
		// Returns true if any row was updated.
		values.put("need_notify", 1);
		int i = context.getContentResolver().update(
				DisturbanceCallColumns.CONTENT_URI, values, null,
				null);
		if (i > 0) {
			ret = true;
		}
		return ret;
	}

	public boolean removeNumber(String number) {
		// Passes false, so matching rows are deleted without being copied back to the call log.
		return deleteNumberRecords(number, false);
	}

}
