// Stand-in for the phone's system call log (authority call_log), which Robolectric does not have.
package phone.providers;

import android.net.Uri;

public class SystemCallLogProvider extends PhoneTableProvider {
    @Override
    protected String[] schema() {
        return new String[] {
            "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                    + " duration INTEGER DEFAULT 0, type INTEGER, new INTEGER DEFAULT 1, name TEXT,"
                    + " numbertype INTEGER, numberlabel TEXT, is_read INTEGER DEFAULT 0,"
                    + " geocoded_location TEXT, matched_number TEXT, normalized_number TEXT,"
                    + " formatted_number TEXT, photo_id INTEGER DEFAULT 0)",
        };
    }

    @Override
    protected String table(Uri uri) {
        // calls/filter/NUMBER takes NUMBER as a row id here, while the phone's call log matches it
        // as a number.
        return "calls";
    }
}
