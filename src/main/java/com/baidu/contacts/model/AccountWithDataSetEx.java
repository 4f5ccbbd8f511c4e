/*
 * An Account that also records which SIM slot its contacts come from; the slot is fixed when the
 * object is built.
 */
package com.baidu.contacts.model;

import android.accounts.Account;

/**
 * The account of one SIM slot's contacts; it carries the slot it stands for.
 */
public class AccountWithDataSetEx extends Account {
    public final int slot;

    public AccountWithDataSetEx(String name, String type, int slot) {
        super(name, type);
        this.slot = slot;
    }
}
