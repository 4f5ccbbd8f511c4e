package com.baidu.contacts.list.pick;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.android.contacts.list.ContactListFilter;
import com.android.contacts.list.ContactListItemView;
import com.tordarex.lite.provider.ContactShareUri;

import java.util.ArrayList;

public class ContactPickerListAdapter extends com.android.contacts.list.ContactListAdapter {
    private String query;

    public ContactPickerListAdapter(Context context) {
        super(context);
    }

    private void applySearchSelection(CursorLoader cursorloader, long l) {
        if (l == (long) 0) {
            StringBuilder stringbuilder = new StringBuilder();
            ArrayList arraylist = new ArrayList();
            String s = query;
            if (!TextUtils.isEmpty(s)) {
                if (stringbuilder.length() > 0)
                    stringbuilder.append(" AND ");
                stringbuilder.append(s);
            }
            String s1 = stringbuilder.toString();
            cursorloader.setSelection(s1);
            String as[] = (String[]) arraylist.toArray(new String[0]);
            cursorloader.setSelectionArgs(as);
        }
    }

    @Override
    public void configureLoader(CursorLoader cursorloader, long l) {
        ContactListFilter contactlistfilter = getFilter();
        if (isSearchMode()) {
            String query1 = getQueryString();
            if (query1 == null)
                query1 = "";
            query1 = query1.trim();
            if (TextUtils.isEmpty(query1)) {
                cursorloader.setUri(ContactShareUri.CONTENT_URI);
                String as[] = getProjection(false);
                cursorloader.setProjection(as);
                cursorloader.setSelection("0");
            } else {
                android.net.Uri.Builder builder = ContactShareUri.CONTENT_FILTER_URI
                        .buildUpon();
                builder.appendPath(query1);
                String s = String.valueOf(l);
                builder.appendQueryParameter("directory", s);
                if (l != (long) 0 && l != (long) 1) {
                    String s1 = String.valueOf(getDirectoryResultLimit());
                    builder.appendQueryParameter("limit", s1);
                }
                android.net.Uri.Builder builder1 = builder
                        .appendQueryParameter("snippet_args", "");
                android.net.Uri.Builder builder2 = builder
                        .appendQueryParameter("deferred_snippeting", "0");
                cursorloader.setUri(builder.build());
                String as1[] = getProjection(true);
                cursorloader.setProjection(as1);
            }
        } else {
            configureUri(cursorloader, l, contactlistfilter);
            String as2[] = getProjection(false);
            cursorloader.setProjection(as2);
        }
        applySearchSelection(cursorloader, l);
        int i = 1;
        String s2;
        if (getSortOrder() == i)
            s2 = "sort_key";
        else
            s2 = "sort_key_alt";
        cursorloader.setSortOrder(s2);
    }

    protected void configureUri(CursorLoader cursorloader, long l,
            ContactListFilter contactlistfilter) {
        Uri uri = ContactShareUri.CONTENT_URI;
        if (l == (long) 0 && isSectionHeaderDisplayEnabled())
            uri = buildSectionIndexerUri(uri);
        if (contactlistfilter != null && contactlistfilter.filterType == 0) {
            android.net.Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("directory", String.valueOf(0L));
            contactlistfilter.addAccountQueryParameterToUrl(builder);
            uri = builder.build();
        }
        cursorloader.setUri(uri);
    }

    @Override
    protected void bindView(View view, int i, Cursor cursor, int j) {
        ContactListItemView contactlistitemview = (ContactListItemView) view;
        contactlistitemview.setHighlightedPrefix(isSearchMode() ? getUpperCaseQueryString() : null);
        if (isSelectionVisible())
            contactlistitemview.setActivated(isSelectedContact(i, cursor));
        bindSectionHeader(contactlistitemview, j, cursor);
        if (getDisplayPhotos())
            bindPhoto(contactlistitemview, i, cursor);
        else
            contactlistitemview.removePhotoView();
        bindDisplayName(contactlistitemview, cursor);
        contactlistitemview.setCheckable(isCheckable());
        boolean flag = isChecked(j);
        contactlistitemview.setChecked(flag);
        bindPresenceAndStatusMessage(contactlistitemview, cursor);
        if (isSearchMode())
            bindSearchSnippet(contactlistitemview, cursor);
        else
            contactlistitemview.setSnippet(null);
    }

    public void setQuery(String query1) {
        query = query1;
    }

    @Override
    protected ContactIdItem createCheckedItem(int i) {
        ContactIdItem contactidtiem = null;
        Cursor cursor = (Cursor) getItem(i);
        if (cursor != null)
            contactidtiem = new ContactIdItem(cursor.getLong(0));
        return contactidtiem;
    }
}
