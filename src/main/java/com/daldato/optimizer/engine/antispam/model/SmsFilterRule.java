/*
 * SMS filter rule built in one of three shapes: an address with a body, an address with a keyword,
 * enabled flag and mode, or an address with a flagged mark.
 */
package com.daldato.optimizer.engine.antispam.model;

public class SmsFilterRule {
    private String address;
    private String body;
    private String keyword;
    private boolean enabled;
    private int mode;
    private boolean flagged;

    /**
     * Fields that the chosen constructor does not set keep Java defaults: null, false or 0.
     */
    public SmsFilterRule(String address, String body) {
        this.address = address;
        this.body = body;

    }

    public SmsFilterRule(String address, String keyword, boolean enabled, int mode) {
        this.address = address;
        this.keyword = keyword;
        this.enabled = enabled;
        this.mode = mode;
    }

    public SmsFilterRule(String address, boolean flagged) {
        this.address = address;
        this.flagged = flagged;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Mode and body can be changed afterwards, but only address and flagged have getters.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
