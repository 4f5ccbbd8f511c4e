package com.android.contacts.list;

/**
 * Which contacts the lists show: all accounts (the default), one account (filterType 0 with its
 * name and type), starred ones or those with numbers.
 */
public final class ContactListFilter {
    public static final int FILTER_TYPE_ACCOUNT = 0;
    public static final int FILTER_TYPE_ALL_ACCOUNTS = -2;

    public final int filterType;
    public final String accountType;
    public final String accountName;

    public ContactListFilter(int filterType, String accountType, String accountName) {
        this.filterType = filterType;
        this.accountType = accountType;
        this.accountName = accountName;
    }
}
