package com.tordarex.providers.contacts;

/**
 * Adds nothing to ContentValuesHolder.
 */
public class IdentityData extends ContentValuesHolder {

}
