/*
 * Collects ContentProviderOperation objects in a list that applyBatch sends to the contacts
 * provider authority as one batch. buildOriginUpdate yields a single update that writes origin
 * fields onto the contact's own row. buildMergeOperations updates a duplicate row with the
 * contact's version, origin summary and starred flag, then diffs thirteen MIME type lists: rows
 * found only on the duplicate are deleted by _id, and rows found only on the contact are inserted
 * under the duplicate's id. insertContact appends to a shared BatchOperation instead, linking data
 * rows to the new raw contact by back-reference; both paths remap group membership data1 through
 * GroupIdCache when a mapping exists.
 */
package com.tordarex.providers.contacts;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.util.Log;

import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.providers.data.BatchOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("serial")
public class ContactOperations extends ArrayList<ContentProviderOperation> {
	/**
	 * Copies origin_id, origin_version and origin_info from the contact as they stand, and selects
	 * the row whose _id equals contact.getId().
	 */
	public static ContactOperations buildOriginUpdate(Context context,
			Contact contact) {
		ContactOperations operations = new ContactOperations();
		ContentProviderOperation.Builder builder = ContentProviderOperation
				.newUpdate(ContactsUri.CONTENT_URI);
		ContentValues values = new ContentValues();
		values.put("origin_id", Long.valueOf(contact.getOriginId()));
		values.put("origin_version",
				Long.valueOf(contact.getOriginVersion()));
		values.put("origin_info", contact.getOriginInfo());
		builder.withValues(values);
		builder.withSelection("_id = ?",
				new String[] { String.valueOf(contact.getId()) });
		operations.add(builder.build());
		return operations;
	}

	public static ContactOperations buildMergeOperations(Context context,
			Contact contact, Contact duplicateContact) {
		ContactOperations operations = new ContactOperations();
		// If either argument is null, the result is an empty list. Otherwise both contacts need a
		// non-null data map, since getData is dereferenced below without a check.
		if ((contact != null) && (duplicateContact != null)) {
			List<ContentValues> insertList = new ArrayList<ContentValues>();
			List<ContentValues> deleteList = new ArrayList<ContentValues>();
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newUpdate(ContactsUri.CONTENT_URI);
			ContentValues values = new ContentValues();
			// origin_version takes the contact's local version, and origin_info joins origin id
			// and origin version with a dash: originId 42 and originVersion 7 give "42-7".
			values.put("origin_version",
					Long.valueOf(contact.getVersion()));
			values.put("origin_info", contact.getOriginId() + "-"
					+ contact.getOriginVersion());
			values.put("starred", Integer.valueOf(contact.getStarred()));
			builder.withValues(values);
			builder.withSelection("_id = ?",
					new String[] { String.valueOf(duplicateContact.getId()) });
			operations.add(builder.build());
			// A lookup is null when the contact has no rows of that type; diffLists treats a null
			// side as empty.
			List<ContentValues> emails = (List) contact.getData().get(
					"vnd.android.cursor.item/email_v2");
			List<ContentValues> identities = (List) contact.getData().get(
					"vnd.android.cursor.item/identity");
			List<ContentValues> ims = (List) contact.getData().get(
					"vnd.android.cursor.item/im");
			List<ContentValues> groupMemberships = (List) contact.getData().get(
					"vnd.android.cursor.item/group_membership");
			List<ContentValues> names = (List) contact.getData().get(
					"vnd.android.cursor.item/name");
			List<ContentValues> nicknames = (List) contact.getData().get(
					"vnd.android.cursor.item/nickname");
			List<ContentValues> notes = (List) contact.getData().get(
					"vnd.android.cursor.item/note");
			List<ContentValues> organizations = (List) contact.getData().get(
					"vnd.android.cursor.item/organization");
			List<ContentValues> phones = (List) contact.getData().get(
					"vnd.android.cursor.item/phone_v2");
			List<ContentValues> photos = (List) contact.getData().get(
					"vnd.android.cursor.item/photo");
			List<ContentValues> postalAddresses = (List) contact.getData().get(
					"vnd.android.cursor.item/postal-address_v2");
			List<ContentValues> websites = (List) contact.getData().get(
					"vnd.android.cursor.item/website");
			List<ContentValues> events = (List) contact.getData().get(
					"vnd.android.cursor.item/contact_event");

			List<ContentValues> duplicateEmails = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/email_v2");
			List<ContentValues> duplicateIdentities = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/identity");
			List<ContentValues> duplicateIms = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/im");
			List<ContentValues> duplicateGroupMemberships = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/group_membership");
			List<ContentValues> duplicateNames = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/name");
			List<ContentValues> duplicateNicknames = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/nickname");
			List<ContentValues> duplicateNotes = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/note");
			List<ContentValues> duplicateOrganizations = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/organization");
			List<ContentValues> duplicatePhones = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/phone_v2");
			List<ContentValues> duplicatePhotos = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/photo");
			List<ContentValues> duplicatePostalAddresses = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/postal-address_v2");
			List<ContentValues> duplicateWebsites = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/website");
			List<ContentValues> duplicateEvents = (List) duplicateContact.getData().get(
					"vnd.android.cursor.item/contact_event");

			// Only these thirteen types are diffed; rows under any other key in either map produce
			// no operations.
			diffLists(emails, duplicateEmails, insertList, deleteList);
			diffLists(identities, duplicateIdentities, insertList, deleteList);
			diffLists(ims, duplicateIms, insertList, deleteList);
			diffLists(groupMemberships, duplicateGroupMemberships, insertList, deleteList);
			diffLists(names, duplicateNames, insertList, deleteList);
			diffLists(nicknames, duplicateNicknames, insertList, deleteList);
			diffLists(notes, duplicateNotes, insertList, deleteList);
			diffLists(organizations, duplicateOrganizations, insertList, deleteList);
			diffLists(phones, duplicatePhones, insertList, deleteList);
			diffLists(photos, duplicatePhotos, insertList, deleteList);
			diffLists(postalAddresses, duplicatePostalAddresses, insertList, deleteList);
			diffLists(websites, duplicateWebsites, insertList, deleteList);
			diffLists(events, duplicateEvents, insertList, deleteList);

			// Deletes go before inserts in the batch and target each duplicate-only row by its own
			// _id, so the duplicate's rows must carry _id.
			for (ContentValues cv : deleteList) {
				ContentProviderOperation.Builder deleteBuilder = ContentProviderOperation
						.newDelete(ContactDataUris.CONTENT_URI);
				deleteBuilder.withSelection("_id = ?",
						new String[] { String.valueOf(cv.getAsLong("_id")) });
				operations.add(deleteBuilder.build());
			}

			for (ContentValues cv : insertList) {
				long groupId;
				if ("vnd.android.cursor.item/group_membership".equals(cv
						.getAsString("mimetype"))) {
					// getAsLong is unboxed into a primitive here, so a group membership row
					// without data1 throws.
					groupId = cv.getAsLong("data1");
					// map the source group id to the local one when known
					if (GroupIdCache.getInstance(context).loadGroups(
							new long[0])) {
						Long mappedGroupId = (Long) GroupIdCache.getInstance(context)
								.getGroupIds().get(groupId);
						// If the cache does not load or holds no mapping, the row keeps its source
						// data1 and group_sourceid.
						if (mappedGroupId != null) {
							cv.put("data1",Integer.valueOf(mappedGroupId.intValue()));
							cv.remove("group_sourceid");
						}
					}
				}
				builder = ContentProviderOperation.newInsert( ContactDataUris.CONTENT_URI);
				// These ContentValues come from the contact's own data map, so setting
				// raw_contact_id and removing _id also changes that map's rows for the caller.
				// Dropping _id lets the provider assign a new row id.
				cv.put("raw_contact_id",Long.valueOf(duplicateContact.getId()));
				cv.remove("_id");
				builder.withValues(cv);
				operations.add(builder.build());
			}
		}
		return operations;
	}

	public static void insertContact(BatchOperation batchOperation,
			Context context, Contact contact) {
		// backRef is the index the raw contact insert will take in the batch, and the data inserts
		// and the final update resolve raw_contact_id and _id from that operation's result.
		// Example: with 5 operations already queued, the raw contact insert is at index 5 and each
		// data row points to result 5. A null contact adds nothing.
		int backRef = batchOperation.size();
		if (contact != null) {
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newInsert(ContactsUri.CONTENT_URI);
			ContentValues values = new ContentValues();
			values.put("account_name", contact.getAccountName());
			values.put("account_type", contact.getAccountType());
			values.put("starred", Integer.valueOf(contact.getStarred()));
			values.put("origin_id", Long.valueOf(contact.getOriginId()));
			values.put("origin_version",
					Long.valueOf(contact.getOriginVersion()));
			// Uses the same dash-joined origin summary as buildMergeOperations, for example
			// "42-7".
			values.put("origin_info", contact.getOriginId() + "-"
					+ contact.getOriginVersion());
			builder.withValues(values);
			batchOperation.add(builder.build());
			// getData must be non-null here; each row under each key becomes one insert.
			for (Map.Entry<String, List<ContentValues>> entries : contact
					.getData().entrySet()) {
				String mimeType = entries.getKey();
				List<ContentValues> insertList = entries.getValue();
				// Remapping edits the caller's ContentValues in place before the insert loop below
				// reads them.
				if ("vnd.android.cursor.item/group_membership".equals(mimeType)) {
					for (ContentValues value : insertList) {
						long groupId = value.getAsLong("data1");
						if (GroupIdCache.getInstance(context).loadGroups(
								new long[0])) {
							Long groupId2 = GroupIdCache
									.getInstance(context).getGroupIds()
									.get(groupId);
							if (groupId2 != null) {
								value.put("data1", groupId2);
								value.remove("group_sourceid");
							}
						}
					}
				}
				for (ContentValues value : insertList) {
					builder = ContentProviderOperation
							.newInsert(ContactDataUris.CONTENT_URI);
					// Removing _id edits the caller's row and leaves the provider to assign one;
					// raw_contact_id is filled from the back-reference when the batch runs.
					value.remove("_id");
					builder.withValues(value);
					builder.withValueBackReference("raw_contact_id",backRef);
					batchOperation.add(builder.build());
				}
			}
			// Queued after every data row of this contact, with its _id value taken from the
			// result of the raw contact insert.
			ContentValues values2 = new ContentValues(1);
			values2.put("aggregation_mode", Integer.valueOf(0));
			builder = ContentProviderOperation.newUpdate(ContactsUri.CONTENT_URI);
			builder.withValues(values2);
			builder.withValueBackReference("_id", backRef);
			batchOperation.add(builder.build());
		}
	}

	// Values only in "from" go to insertList, values only in "to" go to deleteList.
	private static void diffLists(List<ContentValues> from, List<ContentValues> to, List<ContentValues> insertList, List<ContentValues> deleteList) {
		// Rows match by ContentValues.equals, so every key must be equal, including any _id or
		// raw_contact_id a row carries. Example: from [A, B] and to [B, C] add A to insertList and
		// C to deleteList. Repeated values on one side are all matched by a single copy on the
		// other side.
		if ((from == null) && (to == null)) {
			return;
		}
		if ((from == null) && (to != null)) {
			deleteList.addAll(to);
		} else if ((from != null) && (to == null)) {
			insertList.addAll(from);
		} else {
			for (ContentValues value1 : from) {
				boolean found = false;
				for (ContentValues value2 : to) {
					if (value1.equals(value2))
						found = true;
				}
				if (found == false)
					insertList.add(value1);
			}
			for (ContentValues value2 : to) {
				boolean found = false;
				for (ContentValues value1 : from) {
					if (value2.equals(value1))
						found = true;
				}
				if (found == false) {
					deleteList.add(value2);
				}
			}
		}
	}

	public void applyBatch(Context context) {
		// An empty list is only logged, and nothing is sent.
		if (size() > 0) {
			ContentResolver contentResolver = context
					.getContentResolver();
			try {    
				// A RemoteException or OperationApplicationException is logged and swallowed, and
				// the method returns normally either way; on success each result is logged.
				ContentProviderResult[] results = contentResolver
						.applyBatch("com.baidu.lightos.contacts", this);
				int length = results.length; 
				for (int i = 0; i < length; i++) {
					Log.d("TordarexLiteContactOperations",
							"ContentProviderResult = "
									+ results[i]);
				}
			} catch (RemoteException remoteException) {
				Log.e("TordarexLiteContactOperations",
						String.format("%s: %s",
								new Object[] { remoteException.toString(),
										remoteException.getMessage() }),
						remoteException);
			} catch (OperationApplicationException operationApplicationException) {
				Log.e("TordarexLiteContactOperations",
						String.format("%s: %s",
								new Object[] {
										operationApplicationException
												.toString(),
										operationApplicationException
												.getMessage() }),
						operationApplicationException);
			}
		} else {
			Log.d("TordarexLiteContactOperations",
					"size is 0 ,can't applyBatch");
		}
	}
}
