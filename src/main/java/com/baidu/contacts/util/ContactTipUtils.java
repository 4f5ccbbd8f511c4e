/*
 * Formats phone numbers for display and shows small tip popups built from the tip_pop layout.
 * stripNonDialChars filters characters, and appendLabels runs appendLabel over a list, pairing
 * each number with its entry in a number-to-label map.
 */
package com.baidu.contacts.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactTipUtils {
    /**
     * Keeps only the digits 0-9 and the characters ',' and ';', so "+1 (555) 12;3" becomes
     * "155512;3". Null or empty input gives an empty string.
     */
    public static String stripNonDialChars(final String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        final StringBuilder b = new StringBuilder();
        final int len = number.length();
        for (int i = 0; i < len; i++) {
            final char c = number.charAt(i);
            if ((c >= '0' && c <= '9') || c == ',' || c == ';') {
                b.append(c);
            }
        }
        return b.toString();
    }

    /**
     * Appends a space and the label only when the map holds, for this exact number, a label that
     * is non-empty and is not the text "null" in any case. For example, "10086" with label "Home"
     * gives "10086 Home". A null number or map returns the number unchanged.
     */
    public static String appendLabel(String number, HashMap<String, String> labelsMap) {
        if (!TextUtils.isEmpty(number) && labelsMap != null && labelsMap.containsKey(number)) {
            final String label = labelsMap.get(number);
            if (!TextUtils.isEmpty(label) && !TextUtils.equals("null", label.toLowerCase())) {
                number = number + " " + label;
            }
        }
        return number;
    }

    /**
     * Returns a new list in the same order; numbers must not be null.
     */
    public static ArrayList<String> appendLabels(ArrayList<String> numbers, HashMap<String, String> labelsMap) {
        ArrayList<String> ret = new ArrayList<String>();
        int size = numbers.size();
        for (int i = 0; i < size; i++) {
            ret.add(appendLabel(numbers.get(i), labelsMap));
        }
        return ret;
    }

    public static void showTip(Context context, String tip, int tipback, View anchor) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.tip_pop, null);
        TextView tiptxt = (TextView)v.findViewById(R.id.tiptxt);
        tiptxt.setText(tip);
        v.findViewById(R.id.tipback).setBackgroundResource(tipback);
        PopupWindow popwindow = new PopupWindow(v, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The background drawable lets touches outside the popup dismiss it. Because the popup is
        // not focusable, the window beneath keeps focus and key input.
        popwindow.setBackgroundDrawable(new BitmapDrawable());
        popwindow.setFocusable(false);
        popwindow.setOutsideTouchable(true);
        popwindow.showAsDropDown(anchor);
    }

    public static void showTipAt(Context context, String tip, int tipback, View anchor, int xoff, int yoff) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.tip_pop, null);
        TextView tiptxt = (TextView)v.findViewById(R.id.tiptxt);
        tiptxt.setText(tip);
        v.findViewById(R.id.tipback).setBackgroundResource(tipback);
        PopupWindow popwindow = new PopupWindow(v, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popwindow.setBackgroundDrawable(new BitmapDrawable());
        popwindow.setFocusable(false);
        popwindow.setOutsideTouchable(true);
        // With NO_GRAVITY, xoff and yoff place the popup relative to the window's top-left corner;
        // anchor only supplies the window.
        popwindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, yoff);
    }
}
