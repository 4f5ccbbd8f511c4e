/*
 * Read-only to outside code: the fields are protected and have only getters, so subclasses or code
 * in the same package fill them. Unset fields read as 0 or null.
 */
package com.daldato.optimizer.engine.antispam.model;

/**
 * A number seen at a time: a call log row or a stranger call with its labels.
 */
public class NumberRecord {

    protected long id;

    protected String number;

    protected long date;

    protected String label;

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public long getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }
}
