/*
 * Keeps contacts in the ContactsUri provider and the system ContactsContract store in step by
 * building and applying content-provider batches. insertContactFromEntity copies one raw contact
 * and all its data rows into a new system raw contact under a fixed default account. mergeContact
 * finds the system raw contact named by getOriginIdAndVersion and groups both sides' data rows by
 * mimetype. diffContactValues and buildSyncOperations then turn the differences into deletes and
 * inserts on that raw contact. deleteByUri starts QueryUriTask, which queries the uri in the
 * background and passes the cursor to OriginDeleteThread, which deletes the row and the raw
 * contacts it refers to.
 */
package com.android.contacts.sync;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Entity;
import android.content.Entity.NamedContentValues;
import android.content.EntityIterator;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Identity;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.provider.ContactsContract.RawContactsEntity;
import android.text.TextUtils;
import android.util.Log;

import com.tordarex.lite.provider.ContactsEntityUri;
import com.tordarex.lite.provider.ContactsUri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactSyncManager {
    
    /**
     * Turns two mimetype-keyed row maps into one batch for raw contact rawContactId.
     * diffContactValues fills deleteList with origin rows that are absent from the source and
     * insertList with source rows that are absent from the origin. Every delete is then queued
     * before every insert. Example: origin phones {X, Y} and source phones {Y, Z} give one delete
     * of X by its _id and one insert of Z. A kind missing from a map comes back from get as null,
     * which diffContactValues accepts. Empty maps give an empty list.
     */
    private static ArrayList<ContentProviderOperation>
    buildSyncOperations(long rawContactId, HashMap<String, List<ContentValues>> oriEntity, HashMap<String, List<ContentValues>> uriEntity) {
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        List<ContentValues> insertList = new ArrayList<ContentValues>();
        List<ContentValues> deleteList = new ArrayList<ContentValues>();
        
        List<ContentValues> oriEmail = oriEntity.get(Email.CONTENT_ITEM_TYPE);
        List<ContentValues> oriIdentity = oriEntity.get(Identity.CONTENT_ITEM_TYPE);
        List<ContentValues> oriIM = oriEntity.get(Im.CONTENT_ITEM_TYPE);
        List<ContentValues> oriMembership = oriEntity.get(GroupMembership.CONTENT_ITEM_TYPE);
        List<ContentValues> oriName = oriEntity.get(StructuredName.CONTENT_ITEM_TYPE);
        List<ContentValues> oriNickname = oriEntity.get(Nickname.CONTENT_ITEM_TYPE);
        List<ContentValues> oriNote = oriEntity.get(Note.CONTENT_ITEM_TYPE);
        List<ContentValues> oriOrganization = oriEntity.get(Organization.CONTENT_ITEM_TYPE);
        List<ContentValues> oriPhone = oriEntity.get(Phone.CONTENT_ITEM_TYPE);
        List<ContentValues> oriPhoto = oriEntity.get(Photo.CONTENT_ITEM_TYPE);
        List<ContentValues> oriAddress = oriEntity.get(StructuredPostal.CONTENT_ITEM_TYPE);
        List<ContentValues> oriWebsite = oriEntity.get(Website.CONTENT_ITEM_TYPE);
        List<ContentValues> oriEvent = oriEntity.get(Event.CONTENT_ITEM_TYPE);

        List<ContentValues> uriEmail = uriEntity.get(Email.CONTENT_ITEM_TYPE);
        List<ContentValues> uriIdentity = uriEntity.get(Identity.CONTENT_ITEM_TYPE);
        List<ContentValues> uriIM = uriEntity.get(Im.CONTENT_ITEM_TYPE);
        List<ContentValues> uriMembership = uriEntity.get(GroupMembership.CONTENT_ITEM_TYPE);
        List<ContentValues> uriName = uriEntity.get(StructuredName.CONTENT_ITEM_TYPE);
        List<ContentValues> uriNickname = uriEntity.get(Nickname.CONTENT_ITEM_TYPE);
        List<ContentValues> uriNote = uriEntity.get(Note.CONTENT_ITEM_TYPE);
        List<ContentValues> uriOrganization = uriEntity.get(Organization.CONTENT_ITEM_TYPE);
        List<ContentValues> uriPhone = uriEntity.get(Phone.CONTENT_ITEM_TYPE);
        List<ContentValues> uriPhoto = uriEntity.get(Photo.CONTENT_ITEM_TYPE);
        List<ContentValues> uriAddress = uriEntity.get(StructuredPostal.CONTENT_ITEM_TYPE);
        List<ContentValues> uriWebsite = uriEntity.get(Website.CONTENT_ITEM_TYPE);
        List<ContentValues> uriEvent = uriEntity.get(Event.CONTENT_ITEM_TYPE);
        
        // Only the kinds passed below are compared, so rows of any other mimetype in either map
        // produce no operation.
        diffContactValues(oriEmail, uriEmail, insertList, deleteList);
        diffContactValues(oriIdentity, uriIdentity, insertList, deleteList);
        diffContactValues(oriIM, uriIM, insertList, deleteList);
        diffContactValues(oriName, uriName, insertList, deleteList);
        diffContactValues(oriNickname, uriNickname, insertList, deleteList);
        diffContactValues(oriNote, uriNote, insertList, deleteList);
        diffContactValues(oriOrganization, uriOrganization, insertList, deleteList);
        diffContactValues(oriPhone, uriPhone, insertList, deleteList);
        diffContactValues(oriPhoto, uriPhoto, insertList, deleteList);
        diffContactValues(oriAddress, uriAddress, insertList, deleteList);
        diffContactValues(oriWebsite, uriWebsite, insertList, deleteList);
        diffContactValues(oriEvent, uriEvent, insertList, deleteList);
        
        // Deleted rows come from the origin side, so their own _id addresses them in the Data
        // table; they are added first, so applyBatch runs them ahead of the inserts.
        for (ContentValues delete : deleteList) {
            ContentProviderOperation.Builder builder =
                ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI);
            builder.withSelection("_id = ?", new String[]{String.valueOf(delete.getAsLong("_id"))});
            operationList.add(builder.build());
        }
        for (ContentValues insert : insertList) {
            ContentProviderOperation.Builder builder =
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
            // Source rows are moved to rawContactId and lose their _id, so the provider assigns
            // new ids; the ContentValues objects taken from the map are changed in place, not
            // copied.
            insert.put("raw_contact_id", rawContactId);
            insert.remove("_id");
            builder.withValues(insert);
            operationList.add(builder.build());
        }
        return operationList;
    }
    
    /**
     * Reads the raw contact with _id id from ContactsEntityUri and copies only its first entity
     * into the system store as one batch. Operation 0 inserts the new raw contact, and each data
     * row follows with raw_contact_id taken from operation 0's result. A null iterator or an empty
     * result only logs and returns. Batch failures are printed and not rethrown, so the caller
     * gets no signal of success or failure.
     */
    public static void insertContactFromEntity(Context context, long id) {
        ContentResolver cr = context.getContentResolver();
        EntityIterator iterator = null;
        try {
            Cursor cursor = cr.query(ContactsEntityUri.CONTENT_URI, null, RawContacts._ID + " = " + id, null, null);
            iterator = ContactsUri.newEntityIterator(cursor);
            if (iterator == null) {
                Log.e("ContactSyncMananger", "EntityIterator is null");
                return;
            }
            if (!iterator.hasNext()) {
                Log.w("ContactSyncMananger", "Data does not exist.");
                return;
            }
            if (iterator.hasNext()) {
                Entity entity = iterator.next();
                if (entity != null) {
                    ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                    ContentProviderOperation.Builder rawContactBuilder = ContentProviderOperation.newInsert(RawContacts.CONTENT_URI);
                    entity.getEntityValues();
                    ContentValues values = new ContentValues();
                    // The new raw contact always gets this fixed account name and type, whatever
                    // account the source row had.
                    values.put("account_name", "default");
                    values.put("account_type", "com.android.contacts.default");
                    rawContactBuilder.withValues(values);
                    operations.add(rawContactBuilder.build());

                    // Each data row is re-inserted under the newly created raw contact (operation 0).
                    ArrayList<Entity.NamedContentValues> subValues = entity.getSubValues();
                    for (Entity.NamedContentValues namedContentValues : subValues) {
                        ContentValues contentValues = namedContentValues.values;
                        String mimetype = contentValues.getAsString(Data.MIMETYPE);
                        // Rows without a mimetype are skipped.
                        if (mimetype != null && contentValues != null) {
                            ContentProviderOperation.Builder dataBuilder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
                            // Without the source _id the Data table assigns a fresh id; the back
                            // reference below also replaces any raw_contact_id copied from the
                            // source row.
                            contentValues.remove("_id");
                            dataBuilder.withValues(contentValues);
                            dataBuilder.withValueBackReference(Data.RAW_CONTACT_ID, 0);
                            operations.add(dataBuilder.build());
                        }
                    }
                    try {
                        cr.applyBatch(ContactsContract.AUTHORITY, operations);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    } catch (OperationApplicationException e) {
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            // Closing here covers every return path that follows the creation of the iterator,
            // including the early returns above.
            if (iterator != null) {
                iterator.close();
            }
        }
    }
    
    /**
     * Returns at once; the query runs in QueryUriTask and the deletes run on an
     * OriginDeleteThread, so the caller cannot wait for them through this method.
     */
    public static void deleteByUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        new QueryUriTask(resolver, uri).execute(new Object());
    }
    
    // Values only in uriValues go to insertList, values only in oriValues go to deleteList.
    private static void
    diffContactValues(List<ContentValues> oriValues, List<ContentValues> uriValues, List<ContentValues> insertList, List<ContentValues> deleteList) {
        // A kind present on only one side becomes all inserts or all deletes; a kind missing from
        // both sides adds nothing.
        if (oriValues == null && uriValues == null)
            return;
        if (oriValues == null && uriValues != null) {
            insertList.addAll(uriValues);
            return;
        }
        if (oriValues != null && uriValues == null) {
            deleteList.addAll(oriValues);
            return;
        }
        // Rows match only when ContentValues.equals finds the same keys and values, so every
        // column counts, _id and raw_contact_id included. The nested loops take origin count times
        // source count comparisons. Duplicate source rows with no origin match are each inserted.
        for (ContentValues uri : uriValues) {
            boolean isCurrent = false;
            for (ContentValues ori : oriValues) {
                if (uri.equals(ori)) {
                    isCurrent = true;
                    break;
                }
            }
            if (!isCurrent)
                insertList.add(uri);
        }

        for (ContentValues ori : oriValues) {
            boolean isClear = false;
            for (ContentValues uri : uriValues) {
                if (ori.equals(uri)) {
                    isClear = true;
                    break;
                }
            }
            if (!isClear)
                deleteList.add(ori);
        }
    }
    
    /**
     * Returns {originId, originVersion} for the ContactsUri row with _id id, or {-1, -1} when
     * there is no cursor or no row. A non-empty origin_info takes precedence over the two columns,
     * so "12-3;40-7" gives {40, 7}. A pair without '-' or with non-numeric parts throws inside the
     * loop and the exception reaches the caller. The finally block still closes the cursor.
     */
    public static long[] getOriginIdAndVersion(Context context, long id) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(ContactsUri.CONTENT_URI,
            new String[] {"origin_id", "origin_version", "origin_info"},
            RawContacts._ID + " = " + id, null, null);
        long originId = -1, originVersion = -1;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String info = cursor.getString(2);
                    if (!TextUtils.isEmpty(info)) {
                        // origin_info holds "id-version" pairs separated by ';'; the last one wins.
                        String[] oris = info.split(";");
                        for (String origin : oris) {
                            String[] split = origin.split("-");
                            originId = Long.parseLong(split[0]);
                            originVersion = Long.parseLong(split[1]);
                        }
                    } else {
                        // Columns are read by their place in the projection, 0 for origin_id and 1
                        // for origin_version, so the projection order above must not change.
                        originId = cursor.getLong(0);
                        originVersion = cursor.getLong(1);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return new long[] {originId, originVersion};
    }

    /**
     * Makes the system raw contact originId match the ContactsEntityUri data of row id. If no
     * origin is found, originId is -1, the second query matches nothing and the method logs and
     * returns at the empty-origin check. The finally block closes both iterators on every return
     * path.
     */
    public static void mergeContact(Context context, long id) {
        ContentResolver cr = context.getContentResolver();
        EntityIterator iterator = null, oriEntityIterator = null;
        iterator = ContactsUri.newEntityIterator(cr.query(ContactsEntityUri.CONTENT_URI, null, RawContacts._ID + " = " + id, null, null));
        long originId = getOriginIdAndVersion(context, id)[0];
        oriEntityIterator = RawContacts.newEntityIterator(cr.query(RawContactsEntity.CONTENT_URI, null, RawContacts._ID + " = " + originId, null, null));
        try {
            if (iterator == null) {
                Log.e("ContactSyncMananger", "EntityIterator is null");
                return;
            }
            if (!iterator.hasNext()) {
                Log.w("ContactSyncMananger", "Data does not exist.");
                return;
            }
            if (oriEntityIterator == null) {
                Log.e("ContactSyncMananger", "oriEntityIterator is null");
                return;
            }
            if (!oriEntityIterator.hasNext()) {
                Log.w("ContactSyncMananger", "ori Data does not exist.");
                return;
            }

            List<Entity> oriEntities = new ArrayList<Entity>();
            List<Entity> uriEntities = new ArrayList<Entity>();

            while (iterator.hasNext()) {
                Entity entity = iterator.next();
                if (entity != null) {
                    uriEntities.add(entity);
                }
            }
            while (oriEntityIterator.hasNext()) {
                Entity entity = oriEntityIterator.next();
                if (entity != null) {
                    oriEntities.add(entity);
                }
            }
            // Null entities are dropped while the iterators are drained, so these lists can still
            // be empty even though hasNext succeeded above.
            if (uriEntities == null || uriEntities.size() == 0) {
                return;
            }
            if (oriEntities == null || oriEntities.size() == 0) {
                return;
            }
            // Rows are grouped by mimetype into the map shape that buildSyncOperations expects;
            // rows without a mimetype are left out of the comparison.
            HashMap<String, List<ContentValues>> uriEntity = new HashMap<String, List<ContentValues>>();
            HashMap<String, List<ContentValues>> oriEntity = new HashMap<String, List<ContentValues>>();
            for (Entity uri : uriEntities) {
                ArrayList<NamedContentValues> subValues = uri.getSubValues();
                for (NamedContentValues namedContentValue : subValues) {
                    ContentValues contentValues = namedContentValue.values;
                    String mimetype = contentValues.getAsString(Data.MIMETYPE);
                    if (mimetype != null) {
                        List<ContentValues> valuesList = uriEntity.get(mimetype);
                        if (valuesList == null) {
                            valuesList = new ArrayList<ContentValues>();
                            uriEntity.put(mimetype, valuesList);
                        }
                        valuesList.add(contentValues);
                    }
                }
            }
            for (Entity ori : oriEntities) {
                ArrayList<NamedContentValues> subValues = ori.getSubValues();
                for (NamedContentValues namedContentValue : subValues) {
                    ContentValues contentValues = namedContentValue.values;
                    String mimetype = contentValues.getAsString(Data.MIMETYPE);
                    if (mimetype != null) {
                        List<ContentValues> valuesList = oriEntity.get(mimetype);
                        if (valuesList == null) {
                            valuesList = new ArrayList<ContentValues>();
                            oriEntity.put(mimetype, valuesList);
                        }
                        valuesList.add(contentValues);
                    }
                }
            }
            // The diff is applied to originId, the system raw contact, not to id. An empty
            // operation list skips applyBatch, and any failure is printed and swallowed, so the
            // method returns normally either way.
            ArrayList<ContentProviderOperation> buildSyncOperations = buildSyncOperations(originId, oriEntity, uriEntity);
            try {
                if (buildSyncOperations.size() > 0)
                    cr.applyBatch(ContactsContract.AUTHORITY, buildSyncOperations);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        } finally {
            if (iterator != null) {
                iterator.close();
            }
            if (oriEntityIterator != null) {
                oriEntityIterator.close();
            }
        }
    }
}
