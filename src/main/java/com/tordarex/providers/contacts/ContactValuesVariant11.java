package com.tordarex.providers.contacts;

/**
 * Adds nothing to ContentValuesHolder.
 */
public class ContactValuesVariant11 extends ContentValuesHolder {

}
