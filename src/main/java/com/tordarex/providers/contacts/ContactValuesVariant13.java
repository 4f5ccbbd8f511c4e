package com.tordarex.providers.contacts;

/**
 * Adds nothing to ContentValuesHolder.
 */
public class ContactValuesVariant13 extends ContentValuesHolder {

}
