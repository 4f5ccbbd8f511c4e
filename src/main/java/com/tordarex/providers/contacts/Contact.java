/*
 * Holds one contact row's identity fields (local id, account, version, origin id, origin version
 * and origin info, starred) together with its data rows grouped by MIME type string. setData keeps
 * the given map and builds a typed wrapper over a key's list for each key that matches one of
 * thirteen known MIME types; other keys live only in the map. equals and hashCode look only at
 * originId, originVersion and starred, so two instances with different local ids, accounts or data
 * rows count as equal when those three agree. ContactOperations reads the map directly through
 * getData when it builds merge and insert batches.
 */
package com.tordarex.providers.contacts;

import android.content.ContentValues;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Contact implements Serializable {
	/**
	 * Local row id; ContactOperations uses it as the _id selection value when it updates this
	 * contact or a duplicate.
	 */
	private long id;
	private String accountName;
	private String accountType;
	private long version;
	/**
	 * Together with originVersion and starred, this is the only state that equals and hashCode
	 * compare.
	 */
	private long originId;
	private long originVersion;
	private String originInfo;
	private int starred;
	/**
	 * Maps a MIME type string to one ContentValues per data row. It stays null until setData runs,
	 * and ContactOperations calls getData on it without a null check.
	 */
	private Map<String, List<ContentValues>> data;
	/**
	 * The typed wrappers below are built only by setData and stay null for any MIME type the map
	 * lacks.
	 */
	private PhoneData phones;
	private EmailData emails;
	private ImData ims;
	private NicknameData nicknames;
	private OrganizationData organizations;
	private StructuredNameData names;
	private IdentityData identities;
	private GroupMembershipData groupMemberships;
	private WebsiteData websites;
	private NoteData notes;
	private PhotoData photos;
	private PostalAddressData postalAddresses;
	private EventData contactEvents;

	
	public Map<String, List<ContentValues>> getData() {
		return this.data;
	}

	public void setStarred(int starred) {
		this.starred = starred;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setOriginInfo(String originInfo) {
		this.originInfo = originInfo;
	}

	/**
	 * The map is stored as given, so later changes to it show through getData. A null map clears
	 * data but leaves in place any wrapper built by an earlier call. Likewise, a key missing from
	 * a new map keeps its earlier wrapper.
	 */
	public void setData(Map<String, List<ContentValues>> data) {
		this.data = data;
		if (data != null) {
			Iterator iterator = data.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				String mimeType = (String) entry.getKey();
				List<ContentValues> values = (List) entry.getValue();
				// Keys must equal these strings exactly; an unmatched key, such as a custom MIME
				// type, gets no wrapper here.
				if ("vnd.android.cursor.item/phone_v2".equals(mimeType)) {
					this.phones = new PhoneData();
					this.phones.setValues(values);
				} else if ("vnd.android.cursor.item/email_v2".equals(mimeType)) {
					this.emails = new EmailData();
					this.emails.setValues(values);
				} else if ("vnd.android.cursor.item/im".equals(mimeType)) {
					this.ims = new ImData();
					this.ims.setValues(values);
				} else if ("vnd.android.cursor.item/nickname".equals(mimeType)) {
					this.nicknames = new NicknameData();
					this.nicknames.setValues(values);
				} else if ("vnd.android.cursor.item/organization".equals(mimeType)) {
					this.organizations = new OrganizationData();
					this.organizations.setValues(values);
				} else if ("vnd.android.cursor.item/name".equals(mimeType)) {
					this.names = new StructuredNameData();
					this.names.setValues(values);
				} else if ("vnd.android.cursor.item/identity".equals(mimeType)) {
					this.identities = new IdentityData();
					this.identities.setValues(values);
				} else if ("vnd.android.cursor.item/group_membership".equals(mimeType)) {
					this.groupMemberships = new GroupMembershipData();
					this.groupMemberships.setValues(values);
				} else if ("vnd.android.cursor.item/website".equals(mimeType)) {
					this.websites = new WebsiteData();
					this.websites.setValues(values);
				} else if ("vnd.android.cursor.item/note".equals(mimeType)) {
					this.notes = new NoteData();
					this.notes.setValues(values);
				} else if ("vnd.android.cursor.item/photo".equals(mimeType)) {
					this.photos = new PhotoData();
					this.photos.setValues(values);
				} else if ("vnd.android.cursor.item/postal-address_v2".equals(mimeType)) {
					this.postalAddresses = new PostalAddressData();
					this.postalAddresses.setValues(values);
				} else if ("vnd.android.cursor.item/contact_event".equals(mimeType)) {
					this.contactEvents = new EventData();
					this.contactEvents.setValues(values);
				}
			}
		}
	}

	public long getId() {
		return this.id;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getOriginInfo() {
		return this.originInfo;
	}

	public void setOriginId(long originId) {
		this.originId = originId;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public long getVersion() {
		return this.version;
	}

	public void setOriginVersion(long originVersion) {
		this.originVersion = originVersion;
	}

	public long getOriginId() {
		return this.originId;
	}

	@Override
	public boolean equals(Object other) {
		boolean result = false;
		if (this == other) {
			result = true;
			return result;
		}
		if (!(other instanceof Contact))
			return false;
		Contact contact = (Contact) other;
		if (this.originId != contact.originId)
			return false;
		if (this.originVersion != contact.originVersion)
			return false;
		if (this.starred != contact.starred)
			return false;
		result = true;
		return result;
	}

	public long getOriginVersion() {
		return this.originVersion;
	}

	public String getAccountType() {
		return this.accountType;
	}

	public String getAccountName() {
		return this.accountName;
	}

	@Override
	public int hashCode() {
		// Folds each long into an int by XOR of its high and low halves, then combines the two
		// with starred using multiplier 31, which keeps it consistent with equals. Example:
		// originId 1, originVersion 2 and starred 0 give 31 * (31 * 1 + 2) + 0 = 1023.
		return 31
				* (31 * (int) (this.originId ^ this.originId >>> 32) + (int) (this.originVersion ^ this.originVersion >>> 32)) + this.starred;
	}

	public int getStarred() {
		return this.starred;
	}

	@Override
	public String toString() {
		// Leaves out origin info, starred and the data rows.
		return "Contact [_id=" + this.id + ", version=" + this.version
				+ ", origin_id=" + this.originId + ", origin_version="
				+ this.originVersion + ", account_type=" + this.accountType
				+ ", account_name=" + this.accountName + "]";
	}
}
