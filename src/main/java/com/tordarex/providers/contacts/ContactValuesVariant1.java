package com.tordarex.providers.contacts;

/**
 * Adds nothing to ContentValuesHolder.
 */
public class ContactValuesVariant1 extends ContentValuesHolder {

}
