/*
 * Builds a UriModel from a URI and forces its content type to generic binary.
 */
package com.android.mms.attachment;

import android.content.Context;
import android.net.Uri;

import com.google.android.mms.MmsException;

public class OctetStreamModel extends UriModel {
    public OctetStreamModel(Context context, Uri uri) throws MmsException {
        super(context, uri);
        // Assigned after super returns, so it replaces whatever type the superclass constructor
        // stored.
        this.contentType = "application/octet-stream";
    }
}
