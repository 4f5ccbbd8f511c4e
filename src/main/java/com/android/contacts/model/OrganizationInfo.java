/*
 * Immutable pair of company and job title. Either may be null.
 */
package com.android.contacts.model;

/**
 * A contact's company and job title, for the detail screen's header.
 */
public class OrganizationInfo {
    public final String company;
    public final String title;

    public OrganizationInfo(String company, String title) {
        this.company = company;
        this.title = title;
    }
}
