/*
 * Holds one row of the same-name merge list: its ids, display name and numbers, plus the group
 * number shared by contacts with equal names.
 */
package com.baidu.contacts.activities;

import java.util.ArrayList;

/**
 * One contact of a same-name group on the merge screen: its name, numbers and photo, and the
 * group it belongs to.
 */
public class ContactSummary {
    public long groupId;
    public long contactId;
    public long photoId;
    public String displayName;
    public ArrayList<String> numbers = new ArrayList<String>();
}
