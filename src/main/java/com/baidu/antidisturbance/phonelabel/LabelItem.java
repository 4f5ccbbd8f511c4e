/*
 * Model of one phone label: a name, a type code, an optional description string resource and an
 * icon resource. Both constructors hand off to resolveResources, which fills the fields either
 * from the TYPE_NEW or TYPE_MORE codes or by matching the name against a fixed set of label names.
 * Names that match none of them become TYPE_CUSTOM.
 */
package com.baidu.antidisturbance.phonelabel;

import android.content.Context;

import com.tordarex.contacts.R;

/**
 * Models the label item object.
 * 
 */
public class LabelItem {
    
    public static final int TYPE_CUSTOM = -1;
    
    public static final int TYPE_MORE = 9;
    
    public static final int TYPE_NEW = 10;
    
    /**
     * Starts at -1 (TYPE_CUSTOM), so the name constructor never matches the TYPE_NEW or TYPE_MORE
     * checks and always goes on to name matching.
     */
    private int type = -1;
    
    private String name;
    
    /**
     * Stays -1 for custom labels; LabelGridAdapter treats any value not above 0 as having no
     * resource and shows the name instead.
     */
    private int descriptionRes = -1;
    
    private int iconRes;
    
    public LabelItem(Context context, int type) {
        this.type = type;
        resolveResources(context);
    }
    
    public LabelItem(Context context, String name) {
        this.name = name;
        resolveResources(context);
    }
    
    private void resolveResources(Context context) {
        // TYPE_NEW and TYPE_MORE take their name from a string resource, share one icon, and
        // return before name matching.
        if (type == TYPE_NEW) {
            name = context.getString(R.string.label_description_new);
            descriptionRes = R.string.label_description_new;
            iconRes = R.drawable.phonelabel_item_new;
            return;
        }
        if (type == TYPE_MORE) {
            name = context.getString(R.string.label_description_more);
            descriptionRes = R.string.label_description_more;
            iconRes = R.drawable.phonelabel_item_new;
            return;
        }

        // Each fixed name sets a numeric type, an icon and a description; for example "快递" yields
        // type 1 with the delivery icon and string.
        if (name.equals("诈骗电话")) {
            type = 2;
            iconRes = R.drawable.phonelabel_item_swindler;
            descriptionRes = R.string.label_description_defaud;
        } else if (name.equals("保险推销")) {
            type = 3;
            iconRes = R.drawable.phonelabel_item_insurance;
            descriptionRes = R.string.label_description_insurance;
        } else if (name.equals("金融理财")) {
            type = 4;
            iconRes = R.drawable.phonelabel_item_finance;
            descriptionRes = R.string.label_description_finance;
        } else if (name.equals("房屋中介")) {
            type = 5;
            iconRes = R.drawable.phonelabel_item_agent;
            descriptionRes = R.string.label_description_agent;
        } else if (name.equals("猎头")) {
            type = 6;
            iconRes = R.drawable.phonelabel_item_hunter;
            descriptionRes = R.string.label_description_hunter;
        } else if (name.equals("广告推销")) {
            type = 7;
            iconRes = R.drawable.phonelabel_item_ad;
            descriptionRes = R.string.label_description_ad;
        } else if (name.equals("骚扰电话")) {
            type = 8;
            iconRes = R.drawable.phonelabel_item_harass;
            descriptionRes = R.string.label_description_harass;
        } else if (name.equals("外卖")) {
            type = 0;// 快递、外卖
            iconRes = R.drawable.phonelabel_item_food;
            descriptionRes = R.string.label_description_food;
        } else if (name.equals("快递")) {
            type = 1;
            iconRes = R.drawable.phonelabel_item_delivery;
            descriptionRes = R.string.label_description_deliver;
        } else {
            // Any other name is custom: type -1, a generic icon, and no description resource.
            type = TYPE_CUSTOM;
            iconRes = R.drawable.phonelabel_item_new_harass;
        }
    }
    
    public int getType() {
        return type;
    }
    
    public String getName() {
        return name;
    }
    
    public int getDescriptionRes() {
        return descriptionRes;
    }
    
    public int getIconRes() {
        return iconRes;
    }
    
    /**
     * True for types -1, 0 and 1, that is custom labels plus the two labels typed 0 and 1; the
     * activity leaves its block box unchecked for these. For example "快递" (type 1) counts as built
     * in, while "骚扰电话" (type 8) does not.
     */
    public boolean isBuiltIn() {
        switch (type) {
        case TYPE_CUSTOM:
        case 0:
        case 1:
            return true;
        }
        return false;
    }
    
    @Override
    public boolean equals(Object o) {
        // Compares names only, so List.indexOf finds an item by its label text regardless of its
        // type or resources.
        LabelItem another = (LabelItem) o;
        return name.equals(another.name);
    }
}
