/*
 * Shared id and name fields for contact models such as ContactNumber.
 */
package com.daldato.optimizer.engine.antispam.model;

public abstract class ContactBase {
    public long id;
    public String name;
}
