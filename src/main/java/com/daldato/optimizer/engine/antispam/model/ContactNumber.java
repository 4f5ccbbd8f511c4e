/*
 * Contact model that adds a phone number and is built from a Cursor row.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.database.Cursor;

public class ContactNumber extends ContactBase {

    public String number;

    public static ContactNumber fromCursor(Cursor c) {
        ContactNumber contactNumber = new ContactNumber();
        // Expects columns in the order id, name, number; the id is read as an int and then widened
        // to the long field.
        contactNumber.id = c.getInt(0);
        contactNumber.number = c.getString(2);
        contactNumber.name = c.getString(1);

        return contactNumber;
    }

    @Override
    public String toString() {
        return "ContactNumber [id=" + id + ", name=" + name + ", number=" + number + "]";
    }
}
