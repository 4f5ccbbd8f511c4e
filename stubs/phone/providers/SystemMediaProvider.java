// Stand-in for the phone's media store (authority media), which Robolectric does not have: the
// images that a gallery hands out (content://media/external/images/media/ID), each with its type
// and its bytes in a file.
package phone.providers;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class SystemMediaProvider extends PhoneTableProvider {
    @Override
    protected String[] schema() {
        return new String[] {
            "CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT)",
        };
    }

    @Override
    protected String table(Uri uri) {
        // Every media path, audio and video included, reads the images table here; the phone's
        // media store keeps each kind apart.
        return "images";
    }

    @Override
    public String getType(Uri uri) {
        Cursor c = query(uri, new String[] { "mime_type" }, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getFilesDir(), "media_" + ContentUris.parseId(uri));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
