/*
 * Creates and upgrades the antispam SQLite database. SQLiteOpenHelper calls onCreate on a fresh
 * database and onUpgrade when the stored version is below 2; onUpgrade drops sms and reruns
 * onCreate. Each create method runs its CREATE statements through execSQL. All tables except sms,
 * region and segment use IF NOT EXISTS, so a rerun leaves those tables and their rows in place.
 * createRegionTables fills region and segment from two text assets, which readAsset reads through
 * the application context kept by the constructor.
 */
package garvorio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

class AntispamDbHelper extends SQLiteOpenHelper {
    private Context appContext;

    AntispamDbHelper(Context context) {
        // Version 2 is compared with the version stored in the file; raising it makes the next
        // open call onUpgrade with the old number.
        super(context, "antispam.db", null, 2);
        // Only the application context is kept, and readAsset uses it to open assets while
        // onCreate runs.
        appContext = context.getApplicationContext();
    }

    private void createSmsTable(SQLiteDatabase db) {
        // sms is created without IF NOT EXISTS, so this must run only when sms is absent: on a
        // fresh database, or after onUpgrade has dropped it. Otherwise execSQL throws.
        String sql = "CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT," + "thread_id INTEGER,"
                + "address TEXT," + "date LONG," + "read INTEGER DEFAULT 0," + "body TEXT," + "tag INTEGER DEFAULT 0,"
                + "desc TEXT," + "interceptDate LONG," + "interceptRead INTEGER DEFAULT 0,"
                + "isReport INTEGER DEFAULT 0," + "contact TEXT," + "simId INTEGER DEFAULT 0" + ");";
        db.execSQL(sql);
        sql = "CREATE INDEX sms_intercept_read_index ON sms (interceptRead);";
        db.execSQL(sql);
    }

    private void createPhoneLabelTable(SQLiteDatabase db) {
        // UNIQUE ON CONFLICT REPLACE on number means inserting a number that is already stored
        // deletes the old row and adds the new one with a fresh _id, so each number has at most
        // one row.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append("phone_label").append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("number TEXT UNIQUE ON CONFLICT REPLACE,")
                .append("label INTEGER NOT NULL,")
                .append("count INTEGER NOT NULL").append(");");
        db.execSQL(sql.toString());
    }

    private void createReportNumberTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append("report_number").append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("number TEXT UNIQUE ON CONFLICT REPLACE,")
                .append("label TEXT NOT NULL,")
                .append("date LONG NOT NULL").append(");");
        db.execSQL(sql.toString());
    }

    private void createSmsReportTable(SQLiteDatabase db) {
        // Here the replace key is hash rather than a number, so reinserting the same hash replaces
        // its earlier row.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append("smsreport").append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("hash TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,")
                .append("address TEXT NOT NULL,")
                .append("body TEXT NOT NULL,")
                .append("date LONG NOT NULL,")
                .append("type INTEGER NOT NULL").append(");");
        db.execSQL(sql.toString());
    }

    private void createUploadReportTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append("upload_report").append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("number TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,")
                .append("label TEXT NOT NULL,")
                .append("idx INTEGER NOT NULL,")
                .append("type INTEGER NOT NULL").append(");");
        db.execSQL(sql.toString());
    }

    private void createBlockLogTable(SQLiteDatabase db) {
        // number has no UNIQUE constraint, so repeated events for one number each keep their own
        // row.
        String sql = "CREATE TABLE IF NOT EXISTS blocklogs (_id INTEGER PRIMARY KEY AUTOINCREMENT," + "number TEXT NOT NULL,"
                + "date LONG NOT NULL," + "type INTEGER NOT NULL," + "location TEXT," + "simId INTEGER DEFAULT 0" + ");";
        db.execSQL(sql);
    }

    private void createStrangerCallLogTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS stranger_call_logs (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "number TEXT UNIQUE ON CONFLICT REPLACE," + "date LONG NOT NULL," + "location TEXT,"
                + "p_location TEXT," + "simId INTEGER DEFAULT 0" + ");";
        db.execSQL(sql);
    }

    private void createKeywordTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS keyword (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "word TEXT NOT NULL,"
                + "date LONG NOT NULL,"
                + "remark TEXT,"
                + "type INTEGER NOT NULL,"
                + "style INTEGER DEFAULT 0" + ");";
        db.execSQL(sql);
    }

    private void createPublicLabelTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append("public_label").append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("number TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,")
                .append("label TEXT").append(");");
        db.execSQL(sql.toString());
    }

    /**
     * The region tables: each area code with its province and city (region), and the number
     * segments with the area code of their region (segment), filled from the assets
     * antispam/region.txt and antispam/segment.txt.
     */
    private void createRegionTables(SQLiteDatabase db) {
        // code in region is UNIQUE with no conflict clause, so a code repeated in the asset makes
        // execSQL throw, and the exception leaves onCreate.
        db.execSQL("CREATE TABLE region (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "province TEXT NOT NULL," + "city TEXT NOT NULL," + "code TEXT NOT NULL UNIQUE" + ");");
        db.execSQL("CREATE TABLE segment (segment TEXT PRIMARY KEY," + "code TEXT NOT NULL" + ");");
        for (String[] line : readAsset("antispam/region.txt")) {
            // Each region.txt line is a province followed by code/city pairs. For the words P c1
            // C1 c2 C2, the loop inserts (P, c1, C1) at i=1 and (P, c2, C2) at i=3, and stops at
            // i=5. An unpaired last word is skipped.
            for (int i = 1; i + 1 < line.length; i += 2) {
                db.execSQL("INSERT INTO region (province, code, city) VALUES (?, ?, ?)",
                        new Object[] {line[0], line[i], line[i + 1]});
            }
        }
        for (String[] line : readAsset("antispam/segment.txt")) {
            // Only the first two words of a segment.txt line are used. A line with a single word
            // throws ArrayIndexOutOfBoundsException.
            db.execSQL("INSERT INTO segment (segment, code) VALUES (?, ?)", new Object[] {line[0], line[1]});
        }
    }

    /** The words of each line of the asset, without the comment lines. */
    private List<String[]> readAsset(String name) {
        List<String[]> lines = new ArrayList<String[]>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(appContext.getAssets().open(name), "UTF-8"));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    // The '#' test runs on the untrimmed line, so only lines with '#' in the first
                    // column are skipped. An indented '#' line is kept and split like data.
                    if (line.trim().length() > 0 && !line.startsWith("#")) {
                        // Trimming first keeps a leading empty word out of the split, and \\s+
                        // treats any run of spaces or tabs as one separator.
                        lines.add(line.trim().split("\\s+"));
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // no region data: numbers have no location
        }
        // Lines read before an IOException are still returned, so a read that fails partway yields
        // the lines read up to that point.
        return lines;
    }

    /**
     * Creates every table; used both for a fresh database and by onUpgrade after dropping the sms
     * table, where the other tables of an old version are kept with their rows.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createSmsTable(db);
        createPhoneLabelTable(db);
        createSmsReportTable(db);
        createReportNumberTable(db);
        createUploadReportTable(db);
        createBlockLogTable(db);
        createStrangerCallLogTable(db);
        createKeywordTable(db);
        createPublicLabelTable(db);
        createRegionTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 and any unlisted old version fall through to the same path: sms is dropped,
        // then onCreate recreates it and creates the tables that are missing.
        switch (oldVersion) {
            case 1:
            default:
                db.execSQL("drop table if exists sms");
                onCreate(db);
                break;
            // Version 2 already has the current schema, so this case changes nothing.
            case 2:
                break;
        }
    }
}
