package garvorio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class AntispamDbHelper extends SQLiteOpenHelper {
    private Context appContext;

    AntispamDbHelper(Context context) {
        // Schema version 2; raising it makes SQLiteOpenHelper call onUpgrade on existing
        // databases.
        super(context, "antispam.db", null, 2);
        // The application context is kept so the helper does not hold on to a shorter-lived
        // context.
        appContext = context.getApplicationContext();
    }

    private void createSmsTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT," + "thread_id INTEGER,"
                + "address TEXT," + "date LONG," + "read INTEGER DEFAULT 0," + "body TEXT," + "tag INTEGER DEFAULT 0,"
                + "desc TEXT," + "interceptDate LONG," + "interceptRead INTEGER DEFAULT 0,"
                + "isReport INTEGER DEFAULT 0," + "contact TEXT," + "simId INTEGER DEFAULT 0" + ");";
        db.execSQL(sql);
        // Indexes interceptRead to speed up queries by that column.
        sql = "CREATE INDEX sms_intercept_read_index ON sms (interceptRead);";
        db.execSQL(sql);
    }

    private void createPhoneLabelTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append("phone_label").append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("number TEXT UNIQUE ON CONFLICT REPLACE,")
                .append("label INTEGER NOT NULL,")
                .append("count INTEGER NOT NULL").append(");");
        db.execSQL(sql.toString());
    }

    private void createReportNumberTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append("report_number").append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("number TEXT UNIQUE ON CONFLICT REPLACE,")
                .append("label TEXT NOT NULL,")
                .append("date LONG NOT NULL").append(");");
        db.execSQL(sql.toString());
    }

    private void createSmsReportTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append("smsreport").append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("hash TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,")
                .append("address TEXT NOT NULL,")
                .append("body TEXT NOT NULL,")
                .append("date LONG NOT NULL,")
                .append("type INTEGER NOT NULL").append(");");
        db.execSQL(sql.toString());
    }

    private void createUploadReportTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append("upload_report").append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("number TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,")
                .append("label TEXT NOT NULL,")
                .append("idx INTEGER NOT NULL,")
                .append("type INTEGER NOT NULL").append(");");
        db.execSQL(sql.toString());
    }

    private void createBlockLogTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE blocklogs (_id INTEGER PRIMARY KEY AUTOINCREMENT," + "number TEXT NOT NULL,"
                + "date LONG NOT NULL," + "type INTEGER NOT NULL," + "location TEXT," + "simId INTEGER DEFAULT 0" + ");";
        db.execSQL(sql);
    }

    private void createStrangerCallLogTable(SQLiteDatabase db) {
        // One row per number; a later call from the same number replaces the earlier row.
        String sql = "CREATE TABLE stranger_call_logs (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "number TEXT UNIQUE ON CONFLICT REPLACE," + "date LONG NOT NULL," + "location TEXT,"
                + "p_location TEXT," + "simId INTEGER DEFAULT 0" + ");";
        db.execSQL(sql);
    }

    private void createKeywordTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE keyword (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "word TEXT NOT NULL,"
                + "date LONG NOT NULL,"
                + "remark TEXT,"
                + "type INTEGER NOT NULL,"
                + "style INTEGER DEFAULT 0" + ");";
        db.execSQL(sql);
    }

    private void createPublicLabelTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append("public_label").append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("number TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,")
                .append("label TEXT").append(");");
        db.execSQL(sql.toString());
    }

    /**
     * Creates every table; used both for a fresh database and by onUpgrade after dropping the sms
     * table.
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
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 and any unlisted old version fall through to the same path: sms is dropped,
        // then onCreate recreates all tables. Tables other than sms are not dropped first, so
        // CREATE TABLE on an existing one throws.
        switch (oldVersion) {
            case 1:
            default:
                db.execSQL("drop table if exists sms");
                onCreate(db);
                break;
            // Already at the current schema; nothing to do.
            case 2:
                break;
        }
    }
}
