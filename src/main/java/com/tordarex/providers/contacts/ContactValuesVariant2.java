package com.tordarex.providers.contacts;

/**
 * Adds nothing to ContentValuesHolder.
 */
public class ContactValuesVariant2 extends ContentValuesHolder {

}
