/*
 * Wraps a single contact id that cannot change once created.
 */
package com.baidu.contacts.list.pick;

/**
 * A contact checked in a picker list, by its id.
 */
public class ContactIdItem {
    public final long id;

    public ContactIdItem(long id) {
        this.id = id;
    }
}
