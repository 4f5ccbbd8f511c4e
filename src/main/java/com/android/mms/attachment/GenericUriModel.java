/*
 * Passes the context and URI straight to the UriModel constructor, adding no state or behavior of
 * its own.
 */
package com.android.mms.attachment;

import android.content.Context;
import android.net.Uri;

import com.google.android.mms.MmsException;

public class GenericUriModel extends UriModel {
    public GenericUriModel(Context context, Uri uri) throws MmsException {
        super(context, uri);
    }
}
