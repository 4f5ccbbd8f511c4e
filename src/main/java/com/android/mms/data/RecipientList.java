package com.android.mms.data;

import android.text.TextUtils;

import java.util.ArrayList;

/** The numbers of a thread or of a message being written, in order. */
public class RecipientList extends ArrayList<CallLogNumber> {

    /** The numbers of a ';' or ',' separated list, each from the number cache. */
    public static RecipientList parse(String numbers, boolean canBlock) {
        RecipientList list = new RecipientList();
        if (numbers != null) {
            for (String number : numbers.split("[;,]")) {
                if (!TextUtils.isEmpty(number.trim())) {
                    list.add(CallLogNumber.get(number.trim(), canBlock));
                }
            }
        }
        return list;
    }

    /** The names of the numbers with the separator between them. */
    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (CallLogNumber number : this) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(number.getName());
        }
        return sb.toString();
    }
}
