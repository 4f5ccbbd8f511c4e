package com.baidu.contacts.list.pick;

/**
 * Positions matter: 0 is _id, 3 data1, 4 photo_id, 5 display_name, 6 contact_id.
 */
public class ContactsProjection {
    static final String[] projection = new String[] {
            "_id",
            "data2",
            "data3",
            "data1",
            "photo_id",
            "display_name",
            "contact_id"};

}
