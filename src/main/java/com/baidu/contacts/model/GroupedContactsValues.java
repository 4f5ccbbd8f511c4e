/*
 * Carries a map from group key to raw contact ids across a Parcel. writeToParcel writes the group
 * count, then each key followed by its ids as a long array. The Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order, so both sides must change together.
 */
package com.baidu.contacts.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Groups of raw contact ids picked for merging, keyed by group, sent in the "groupedcids" extra of
 * action_merge_recommend_contacts.
 */
public class GroupedContactsValues implements Parcelable {
    public HashMap<Long, ArrayList<Long>> groupedContacts = new HashMap<Long, ArrayList<Long>>();

    public GroupedContactsValues() {
    }

    /**
     * Reading assumes the writer's layout: an int count, then a long key and a long array for each
     * group. An empty map round-trips as a count of 0.
     */
    GroupedContactsValues(Parcel in) {
        int groups = in.readInt();
        for (int i = 0; i < groups; i++) {
            long key = in.readLong();
            long[] ids = in.createLongArray();
            ArrayList<Long> list = new ArrayList<Long>(ids.length);
            for (long id : ids) {
                list.add(id);
            }
            groupedContacts.put(key, list);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupedContacts.size());
        for (Map.Entry<Long, ArrayList<Long>> entry : groupedContacts.entrySet()) {
            dest.writeLong(entry.getKey());
            // Each group's Long list is copied into a primitive array because Parcel writes long
            // arrays, not lists.
            long[] ids = new long[entry.getValue().size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = entry.getValue().get(i);
            }
            dest.writeLongArray(ids);
        }
    }

    public static final Parcelable.Creator<GroupedContactsValues> CREATOR = new Parcelable.Creator<GroupedContactsValues>() {
        @Override
        public GroupedContactsValues createFromParcel(Parcel in) {
            return new GroupedContactsValues(in);
        }

        @Override
        public GroupedContactsValues[] newArray(int size) {
            return new GroupedContactsValues[size];
        }
    };
}
