/*
 * Caches report-number rows from AntispamDatabase in a process-wide map keyed by each row's name,
 * so getLabel returns a row's value without a query. reload clears and refills the map under its
 * lock. Before the first reload, or for an unknown key, getLabel returns null.
 */
package garvorio;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class LabelStore {
    private static LabelStore INSTANCE = new LabelStore();
    private HashMap<String, NameValueRow> labelMap;

    private LabelStore() {
        labelMap = new HashMap<String, NameValueRow>();
    }

    public static String getLabel(String hashNumber) {
        synchronized (INSTANCE.labelMap) {
            NameValueRow row = INSTANCE.labelMap.get(hashNumber);
            return (null != row ? row.getValue() : null);
        }
    }

    public static void reload(Context context) {
        synchronized (INSTANCE.labelMap) {
            INSTANCE.labelMap.clear();

            AntispamDatabase db = AntispamDatabase.getInstance(context.getApplicationContext());
            ArrayList<NameValueRow> list = db.getReportNumbers(null);
            if (list != null && !list.isEmpty()) {
                for (NameValueRow entry : list) {
                    // If two rows have the same name, the later one replaces the earlier.
                    INSTANCE.labelMap.put(entry.getName(), entry);
                }
            }
        }
    }
}
