// Stand-in for the phone's SIM phonebook (the telephony "icc" provider, and the icc2 and iccmsim
// forms of dual-SIM phones), which Robolectric lacks: the ADN records of two cards, kept in
// memory. A path or authority ending in 2 (adn2, pbr2, adn_sub2, isusimphonebook2, icc2) is the
// second card.
package phone.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class SimPhonebookProvider extends ContentProvider {
    private static final String[] COLUMNS = {"name", "number", "emails", "anrs", "_id"};

    /** Per card, its records: name, number, emails, anrs; the record's index is its place + 1. */
    private final List<List<String[]>> cards = new ArrayList<List<String[]>>();

    @Override
    public boolean onCreate() {
        cards.add(new ArrayList<String[]>());
        cards.add(new ArrayList<String[]>());
        return true;
    }

    private List<String[]> card(Uri uri) {
        return cards.get(uri.getAuthority().endsWith("2") || uri.getPath().replace("/", "").endsWith("2") ? 1 : 0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        List<String[]> records = card(uri);
        for (int i = 0; i < records.size(); i++) {
            String[] r = records.get(i);
            if (r != null) {
                cursor.addRow(new Object[] {r[0], r[1], r[2], r[3], i + 1});
            }
        }
        return cursor;
    }

    /** Takes the record as the phone's provider does: tag, number, and emails and anrs on a USIM. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<String[]> records = card(uri);
        // A new record always goes at the end, with no limit, even when a delete left an index
        // free; a SIM writes to its first empty record and refuses when it is full.
        records.add(new String[] {values.getAsString("tag"), values.getAsString("number"),
                values.getAsString("emails"), values.getAsString("anrs")});
        return ContentUris.withAppendedId(uri, records.size());
    }

    /** Rewrites the record holding tag and number with newTag and newNumber. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        for (String[] r : card(uri)) {
            if (r != null && equal(r[0], values.getAsString("tag")) && equal(r[1], values.getAsString("number"))) {
                r[0] = values.getAsString("newTag");
                r[1] = values.getAsString("newNumber");
                return 1;
            }
        }
        return 0;
    }

    /**
     * The where clause is the phone provider's: "tag=NAME AND number=NUMBER" (emails, anrs may
     * follow) or "_id = INDEX"; a record matching every pair is emptied, its index kept free.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (selection == null) {
            return 0;
        }
        List<String[]> records = card(uri);
        int deleted = 0;
        for (int i = 0; i < records.size(); i++) {
            String[] r = records.get(i);
            if (r != null && matches(selection, r, i + 1)) {
                records.set(i, null);
                deleted++;
            }
        }
        return deleted;
    }

    private static boolean matches(String selection, String[] record, int index) {
        for (String pair : selection.split(" AND ")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                return false;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            String have;
            if ("tag".equals(key)) {
                have = record[0];
            } else if ("number".equals(key)) {
                have = record[1];
            } else if ("emails".equals(key)) {
                have = record[2];
            } else if ("anrs".equals(key)) {
                have = record[3];
            } else if ("_id".equals(key) || "index".equals(key)) {
                have = String.valueOf(index);
            } else {
                return false;
            }
            if (!equal(have == null ? "" : have, value)) {
                return false;
            }
        }
        return true;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
