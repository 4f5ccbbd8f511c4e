/*
 * Identifies an account by its type and name, with value equality so that keys can be compared or
 * used in hash-based collections.
 */
package com.android.contacts.model.account;

import android.text.TextUtils;

/**
 * The account a row comes from, by type and name; two keys of the same account are equal.
 */
public class AccountKey {
    public final String accountType;
    public final String accountName;

    public AccountKey(String accountType, String accountName) {
        this.accountType = accountType;
        this.accountName = accountName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccountKey && TextUtils.equals(accountType, ((AccountKey) o).accountType)
                && TextUtils.equals(accountName, ((AccountKey) o).accountName);
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0, which matches equals, where TextUtils.equals treats two nulls as
        // equal; type "t" with a null name hashes to "t".hashCode() * 31.
        return (accountType == null ? 0 : accountType.hashCode()) * 31
                + (accountName == null ? 0 : accountName.hashCode());
    }
}
