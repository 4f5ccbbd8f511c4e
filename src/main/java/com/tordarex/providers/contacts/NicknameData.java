package com.tordarex.providers.contacts;

/**
 * Adds nothing to ContentValuesHolder.
 */
public class NicknameData extends ContentValuesHolder {

}
