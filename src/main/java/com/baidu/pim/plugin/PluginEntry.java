/*
 * Holds one plugin's settings as read from the stored XML and resolves its label, description and
 * icon to resources when they are shown. Enabling or disabling goes through setEnabled, which
 * updates the manager's counts and rewrites the whole file. For the disturbance_blocking feature,
 * setEnabled also stores the flag in ContactPrefs and sends a broadcast. compareTo sets the list
 * order: enabled before disabled, then by ascending order value.
 */
package com.baidu.pim.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.baidu.contacts.util.ContactPrefs;

import yi.reflect.ResourceReflector;

/**
 * One plugin as stored in plugins.xml. The res-id fields hold resource names, not numeric ids, and
 * are resolved against com.tordarex.contacts.R when needed.
 */
public class PluginEntry implements Comparable<Object> {
    String feature;
    String labelResId;
    String iconResId;
    String descResId;
    /**
     * Action string for the launch Intent; createStartIntent builds an Intent with only this
     * action.
     */
    String startIntent;

    boolean enabled;
    /**
     * Sort key within the enabled or disabled group, read from the order attribute.
     */
    int order;

    /**
     * Taken from the manager, so every entry shares the manager's context.
     */
    public Context context;
    private PluginManager manager;

    public PluginEntry(PluginManager manager) {
        this.manager = manager;
        context = manager.context;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Order =").append(order).append(", ")
        .append("Feature = ").append(feature).append(", ")
        .append("startIntent = ").append(startIntent).append(", ")
        .append("Description = ").append(descResId);
        return buffer.toString();
    }

    public Intent createStartIntent() {
        return new Intent(startIntent);
    }

    public void setEnabled(boolean enabled) {
        // A call with the current value does nothing, so the counts and the file change only on a
        // real switch.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            // Runs after the field changes because updateFeature reads enabled to choose which
            // count to raise.
            manager.updateFeature(this);
            if (feature.equalsIgnoreCase("disturbance_blocking")) {
                ContactPrefs.getInstance().setDisturbanceEnabled(enabled);
                // announce the new switch state
                Intent intent = new Intent("com.baidu.antidisturbance.switch.changed");
                intent.putExtra("state", enabled);
                context.sendBroadcast(intent);
            }
        }
    }

    public Drawable getIcon() {
        // Looks up the drawable named by iconResId in the app's R class at run time, then loads it
        // from the resources.
        int resId = ResourceReflector.getIdentifier("com.tordarex.contacts.R", "drawable", iconResId);
        return context.getResources().getDrawable(resId);
    }

    public String getFeature() {
        return feature;
    }

    @Override
    public int compareTo(Object another) {
        int result = -1;
        PluginEntry e = (PluginEntry) another;
        if (enabled == e.enabled) {
            if (order < e.order) {
                result = -1;
            } else if (order > e.order) {
                result = 1;
            } else {
                result = 0;
            }
        } else if (enabled) {
            result = -1;
        } else {
            result = 1;
        }
        return result;
    }

    public String getLabel() {
        int resId = ResourceReflector.getIdentifier("com.tordarex.contacts.R", "string", labelResId);
        return context.getResources().getString(resId);
    }

    public String getDescription() {
        int resId = ResourceReflector.getIdentifier("com.tordarex.contacts.R", "string", descResId);
        return context.getResources().getString(resId);
    }

}
