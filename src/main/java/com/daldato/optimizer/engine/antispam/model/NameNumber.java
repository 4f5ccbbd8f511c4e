/*
 * Serializable pair of a name and a phone number, created either from a Cursor row or from two
 * strings.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.database.Cursor;

import java.io.Serializable;

public class NameNumber implements Serializable {
    private String name;
    private String number;

    private NameNumber() {

    }

    public static NameNumber fromCursor(Cursor cursor) {
        // A null cursor yields null instead of throwing; otherwise columns 1 and 2 hold the name
        // and number, and column 0 is skipped.
        if (cursor == null) {
            return null;
        }

        NameNumber nameNumber = new NameNumber();
        nameNumber.name = cursor.getString(1);
        nameNumber.number = cursor.getString(2);

        return nameNumber;
    }

    public static NameNumber of(String name, String number) {
        NameNumber nameNumber = new NameNumber();

        nameNumber.name = name;
        nameNumber.number = number;

        return nameNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
