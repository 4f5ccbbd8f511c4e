package com.tordarex.providers.contacts;

/**
 * Adds nothing to ContentValuesHolder.
 */
public class ContactValuesVariant10 extends ContentValuesHolder {

}
