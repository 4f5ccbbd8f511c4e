package com.tordarex.providers.contacts;

/**
 * Adds nothing to ContentValuesHolder.
 */
public class PostalAddressData extends ContentValuesHolder {

}
