package com.android.contacts.dialpad;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.contacts.SimInfoMgr;
import com.android.sim.DualSimSwitch;

/**
 * One quick dial slot stored in the "quickDial" preferences under its key index.
 */
public class QuickDialEntry {
    /**
     * The name field.
     */
    protected String name = "";
    /**
     * The number field.
     */
    protected String number = "";
    /**
     * The slot field.
     */
    protected int slot = -1;
    /**
     * The simId field.
     */
    protected long simId = -1;
    /**
     * The index field.
     */
    protected int index = -1;
    
        /**
         * Constructor used when only slot info is known.
         * 
         * @param slot SIM card slot ID of this number
         * @param index the index of quick dial item
         */
        public QuickDialEntry(int slot, int index) {
            this.slot = slot;
            this.index = index;
        }
    
        /**
         * Constructor used when only name, number and index are known.
         * 
         * @param name the name which user set to quick dial numbers
         * @param number the number of this item
         * @param index the index of quick dial item
         */
        public QuickDialEntry(String name, String number, int index) {
            this.name = name;
            this.number = number;
            this.index = index;
        }
    
        /**
         * Constructor used when name, number, slot and index are known.
         * 
         * @param name
         * @param number the number of this item
         * @param slot
         * @param index the index of quick dial item
         */
        public QuickDialEntry(String name, String number, int slot, int index) {
            this.name = name;
            this.number = number;
            this.slot = slot;
            this.index = index;
        }
    
        /**
         * Constructor used when all fields are known.
         * 
         * @param name the name which user set to quick dial numbers
         * @param number the number of this item
         * @param slot SIM card slot ID of this number
         * @param simId SIM card ID of this number
         * @param index the index of quick dial item
         */
        public QuickDialEntry(String name, String number, int slot, long simId, int index) {
            this.name = name;
            this.number = number;
            this.slot = slot;
            this.simId = simId;
            this.index = index;
        }
    
        /**
         * Creates a new instance of QuickDialEntry from shared prefs.
         * 
         * @param context
         * @param index the index of quick dial item
         * @return a QuickDialEntry object with stored name, number, slot and simId
         */
        public static QuickDialEntry load(Context context, String index) {
            // The key index is the bare number key; the name, slot and simId keys add a suffix,
            // such as "3name".
            SharedPreferences prefs = context.getSharedPreferences("quickDial", Context.MODE_PRIVATE);
            String name = prefs.getString(index + "name", "");
            String number = prefs.getString(index, "");
            int slot = prefs.getInt(index + "slot", -1);
            long simId = prefs.getLong(index + "simId", -1);
            // Throws NumberFormatException if index is not numeric.
            return new QuickDialEntry(name, number, slot, simId, Integer.parseInt(index));
        }
    
        /**
         * Clears shared preference for a quick dial number.
         * 
         * @param context
         * @param index the index of quick dial item in shared pref
         */
        public static void clear(Context context, int index) {
            // Blanks the values rather than removing the keys, so the loaders read "" and -1.
            SharedPreferences.Editor mEditor = context.getSharedPreferences("quickDial", Context.MODE_PRIVATE).edit();
            mEditor.putString(String.valueOf(index) + "name", "");
            mEditor.putString(String.valueOf(index), "");
            // Slot and simId are only stored on dual-card devices.
            if (DualSimSwitch.isDualCard) {
                mEditor.putInt(String.valueOf(index) + "slot", -1);
                mEditor.putLong(String.valueOf(index) + "simId", -1);
            }
            mEditor.commit();
        }
    
        /**
         * Loads the shared preferences values for 8 QuickDialEntry entries.
         * 
         * @param context
         * @return a QuickDialEntry[8] with stored name, number, slot and simId
         */
        public static QuickDialEntry[] loadAll(Context context) {
            SharedPreferences mData = context.getSharedPreferences("quickDial", Context.MODE_PRIVATE);
            // Array position is key minus 2; keys 0 and 1 are never loaded.
            QuickDialEntry[] result = new QuickDialEntry[8];
            for (int i = 2; i < 10; i++) {
                String name = mData.getString(String.valueOf(i) + "name", "");
                String number = mData.getString(String.valueOf(i), "");
                int slot = mData.getInt(String.valueOf(i) + "slot", -1);
                long simId = mData.getLong(String.valueOf(i) + "simId", -1);
                result[i - 2] = new QuickDialEntry(name, number, slot, simId, i);
            }
            return result;
        }
    
        /**
         * Saves the shared preferences values for this instance according to index.
         * 
         * @param context 
         */
        public void save(Context context) {
            SharedPreferences.Editor mEditor = context.getSharedPreferences("quickDial", Context.MODE_PRIVATE).edit();
            // Indexes outside 2..9 are silently ignored and nothing is written.
            if (index > 1 && index < 10) {
                mEditor.putString(String.valueOf(index) + "name", name);
                mEditor.putString(String.valueOf(index), number);
                if (DualSimSwitch.isDualCard) {
                    mEditor.putInt(String.valueOf(index) + "slot", slot);
                    // The simId is taken from the current SIM in the slot, not from this entry's
                    // simId field.
                    mEditor.putLong(String.valueOf(index) + "simId", SimInfoMgr.getInstance().getSimIdBySlot(slot));
                }
                mEditor.commit();
            }
        }
        
        /**
         * Saves the shared preferences values for slot of the instance according to index.
         * @param context 
         */
        public void saveSlot(Context context) {
            // Writes only the slot, and it does so regardless of the dual-card setting.
            if (index > 1 && index < 10) {
                SharedPreferences.Editor mEditor = context.getSharedPreferences("quickDial", Context.MODE_PRIVATE).edit();
                mEditor.putInt(String.valueOf(index) + "slot", slot);
                mEditor.commit();
            }
        }
    }
