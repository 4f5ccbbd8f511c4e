package com.baidu.contacts.smart;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds one query and its matches: the primary, secondary (extraContacts) and other lists.
 */
public class FilterResult {

    public String query;

    public ArrayList<ContactMatch> contacts;

    public ArrayList<ContactMatch> extraContacts;
    
    public ArrayList<ContactMatch> otherContacts;

    public HashMap<String, Integer> charMap;

    /**
     * Starts at -2; SmartFilter never changes it.
     */
    public int simIndex = -2;
    
    public FilterResult() {
        extraContacts = new ArrayList<ContactMatch>();
        otherContacts = new ArrayList<ContactMatch>();
    }
}
