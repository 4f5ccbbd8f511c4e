/*
 * Loads vCard bytes through UriModel and parses them into a list of VCardContact entries inside
 * the constructor. Parsing runs the 2.1 parser first. If that throws StateException, the 3.0
 * parser runs over the same bytes, and a second StateException is only logged. Each attempt
 * installs a fresh VCardContactHandler, which appends finished contacts to the shared contacts
 * list that getContacts returns.
 */
package com.android.mms.attachment;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.mms.data.VCardContact;
import com.google.android.mms.MmsException;
import com.tordarex.lite.vcard.VCardInterpreter;
import com.tordarex.lite.vcard.VCardParser;
import com.tordarex.lite.vcard.VCardParserV21;
import com.tordarex.lite.vcard.VCardParserV30;
import com.tordarex.lite.exception.LiteException;
import com.tordarex.lite.exception.StateException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class VCardModel extends UriModel {
    /**
     * Package-private so that VCardContactHandler.endContact can append to it.
     */
    List<VCardContact> contacts = new ArrayList<>(1);
    private VCardInterpreter listener;
    private VCardParser parser;

    public VCardModel(Context context, Uri uri) throws MmsException {
        super(context, uri);
        parseWithFallback();
    }

    public VCardModel(Context context, Uri uri, String contentType) throws MmsException {
        // Passes the caller's content type together with text/x-vCard; UriModel decides how the
        // two are used.
        super(context, uri, contentType, "text/x-vCard");
        parseWithFallback();
    }

    // Tries the 2.1 parser first and falls back to the 3.0 parser.
    private void parseWithFallback() {
        try {
            parseVersion21();
        } catch (StateException e) {
            try {
                // The contacts list is not cleared first, so any contacts the 2.1 pass finished
                // before it failed stay in the list.
                parseVersion30();
            } catch (StateException e1) {
                Log.e("VCardModel", "vCard with unspported version.");
            }
        }
    }

    private void parseVersion21() throws StateException {
        InputStream is = null;
        // When data is null, nothing is parsed and contacts stays empty.
        if (this.data != null) {
            try {
                is = new ByteArrayInputStream(this.data);
                this.parser = new VCardParserV21();
                this.listener = new VCardContactHandler(this);
                this.parser.addInterpreter(this.listener);
                this.parser.parse(is);
            } catch (StateException e) {
                // Rethrown so that parseWithFallback moves on to the 3.0 parser; IOException and
                // other LiteException errors are only printed and do not trigger the fallback.
                throw new StateException();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (LiteException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, and any close error is ignored.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Same steps as parseVersion21, but with the 3.0 parser.
     */
    private void parseVersion30() throws StateException {
        InputStream is = null;
        if (this.data != null) {
            try {
                is = new ByteArrayInputStream(this.data);
                this.parser = new VCardParserV30();
                this.listener = new VCardContactHandler(this);
                this.parser.addInterpreter(this.listener);
                this.parser.parse(is);
            } catch (StateException e) {
                throw new StateException();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (LiteException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Returns the list itself rather than a copy, so a caller's changes affect this model's
     * contacts.
     */
    public List<VCardContact> getContacts() {
        return this.contacts;
    }
}
