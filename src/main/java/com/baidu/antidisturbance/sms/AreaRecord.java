/*
 * A plain holder for one list entry, filled by its callers; nothing here checks or derives a
 * field.
 */
package com.baidu.antidisturbance.sms;

/**
 * One entry of the black/white list (table phonenumberlist). type is the list: 0 white numbers,
 * 1 black numbers, 2 black number segments, 3 black areas; 21 to 23 mark the section title rows
 * of the list screens. phone and msg are 1 when calls and messages are blocked.
 */
public class AreaRecord {

    public int id;

    public int type;

    public String number;

    /** The number's location, or "" when it has none. */
    public String area;

    public String name;

    public int phone;

    public int msg;

    /** The label the user picked when reporting the number. */
    public String label;

    /**
     * Builds a row that holds only its type, as the section title rows need: id, phone and msg
     * stay 0 and the strings stay null.
     */
    public AreaRecord(int type) {
        this.type = type;
    }

    public AreaRecord(int id, int type, String number, String area, String name, int phone,
            int msg) {
        this.id = id;
        this.type = type;
        this.number = number;
        this.area = area;
        this.name = name;
        this.phone = phone;
        this.msg = msg;
    }
}
