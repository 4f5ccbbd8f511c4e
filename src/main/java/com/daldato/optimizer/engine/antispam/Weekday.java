/*
 * Days of the week with string codes, "0" for MONDAY through "6" for SUNDAY, as stored
 * comma-separated in the firewall repeat setting.
 */
package com.daldato.optimizer.engine.antispam;

public enum Weekday {
    MONDAY("0"), TUESDAY("1"), WEDNESDAY("2"), THURSDAY("3"), FRIDAY("4"), SATURDAY("5"), SUNDAY("6");

    Weekday(String value) {
        this.value = value;
    }

    private String value;

    /**
     * An unknown code returns MONDAY; a null code throws NullPointerException.
     */
    public static Weekday fromCode(String code) {
        Weekday[] values = Weekday.values();
        for (Weekday weekday : values) {
            if (code.equals(weekday.getCode())) {
                return weekday;
            }
        }
        return MONDAY;
    }

    public String getCode() {
        return this.value;
    }
}
