/*
 * Caches public labels from AntispamDatabase in a process-wide map keyed by each NameNumber's
 * name. reload clears and refills the map, and putNumber adds or replaces a single entry in
 * memory. getNumberLabel returns the stored entry's number, or null when the key is missing.
 */
package garvorio;

import android.content.Context;

import com.daldato.optimizer.engine.antispam.model.NameNumber;

import java.util.ArrayList;
import java.util.HashMap;

public class NumberStore {
    private static NumberStore INSTANCE = new NumberStore();
    private HashMap<String, NameNumber> numberMap;

    private NumberStore() {
        numberMap = new HashMap<String, NameNumber>();
    }

    public static String getNumberLabel(String hashNumber) {
        synchronized (INSTANCE.numberMap) {
            // findNumberEntry locks the same map again; Java monitors are reentrant, so the nested
            // lock cannot deadlock.
            NameNumber row = findNumberEntry(hashNumber);
            return (null != row ? row.getNumber() : null);
        }
    }

    public static void reload(Context context) {
        synchronized (INSTANCE.numberMap) {
            INSTANCE.numberMap.clear();

            AntispamDatabase db = AntispamDatabase.getInstance(context.getApplicationContext());
            ArrayList<NameNumber> list = db.getPublicLabels();
            if (list != null && !list.isEmpty()) {
                for (NameNumber entry : list) {
                    INSTANCE.numberMap.put(entry.getName(), entry);
                }
            }
        }
    }

    public static void putNumber(NameNumber row) {
        synchronized (INSTANCE.numberMap) {
            // An entry with an existing name replaces the old one until the next reload clears the
            // map.
            INSTANCE.numberMap.put(row.getName(), row);
        }
    }

    private static NameNumber findNumberEntry(String hashNumber) {
        NameNumber row = null;
        synchronized (INSTANCE.numberMap) {
            row = INSTANCE.numberMap.get(hashNumber);
        }
        return row;
    }
}
