/*
 * Holds an account's name and type; the constructor takes the name first, the reverse of
 * AccountKey.
 */
package com.android.contacts.model.account;

/**
 * An account picked to hold a new raw contact.
 */
public class AccountWithDataSet {
    public final String name;
    public final String type;

    public AccountWithDataSet(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
