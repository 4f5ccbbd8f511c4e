/*
 * Runs SIM phonebook work on the IntentService worker thread, chosen by each intent's action:
 * importing a slot's SIM entries into the contacts provider, clearing a slot's imported copies,
 * saving a new or edited contact to the SIM and its database copy, and scheduling reloads. The
 * static create*Intent factories build the intents that onHandleIntent dispatches. One static
 * state value, one static main-looper Handler and one static listener list are shared by every
 * instance, and every setState call broadcasts the old and new state. Toasts and result intents
 * are posted to the main thread, where dispatchToCallbacks hands them to a registered activity.
 */
package com.baidu.contacts.sim;

import android.accounts.Account;
import android.app.Activity;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.contacts.activities.PeopleActivity;
import com.android.contacts.model.AccountTypeManager;
import com.android.contacts.model.RawContactDelta;
import com.android.contacts.model.RawContactDeltaList;
import com.android.contacts.model.RawContactDeltaUtils;
import com.android.sim.PhoneProvider;
import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.util.SimCardUtils;
import com.baidu.contacts.util.SimCardUtils.SIMContact;
import com.baidu.contacts.util.SimUris;
import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactsUri;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class SIMContactsService extends IntentService {
    /**
     * Main-thread handler for toasts, callback intents and delayed reloads; each constructor
     * replaces it, so the static helpers need an instance to have been created first.
     */
    static Handler handler;
    /**
     * Copy-on-write so main-thread dispatch can iterate while activities register or unregister;
     * registerCallback inserts at the front, so the newest listener is tried first.
     */
    private static final CopyOnWriteArrayList<IntentHandler> listeners;
    /**
     * Columns requested from the SIM provider; the *_COLUMN fallbacks below are used when a cursor
     * lacks a column by name.
     */
    static final String[] contactProjection;
    /**
     * 0 while idle, 1 while deleting cached contacts, 2 while querying the SIM, 3 while importing;
     * isServiceIdle compares against 0.
     */
    private static int state;
    public static final int NAME_COLUMN;
    public static final int NUMBER_COLUMN;
    public static final int EMAILS_COLUMN;
    public static final int ANRS_COLUMN;
    public static final int INDEX_COLUMN;
    /**
     * Retries left when a SIM query returns nothing; createLoadingIntent resets it to 2 and
     * loadSimContacts spends one per rescheduled read.
     */
    private static int retryCount;
    /**
     * Only ever OR-ed to true in setState, so once set it stays set for the process.
     */
    private static boolean simContactsLoaded;
    int loadedCount;

    static {
        listeners = new CopyOnWriteArrayList<>();
        contactProjection = new String[]{"name", "number", "emails", "anrs", "index"};
        state = 0;
        NAME_COLUMN = PhoneProvider.NAME_COLUMN_INDEX;
        NUMBER_COLUMN = PhoneProvider.NUMBER_COLUMN_INDEX;
        EMAILS_COLUMN = PhoneProvider.EMAILS_COLUMN_INDEX;
        ANRS_COLUMN = PhoneProvider.ANRS_COLUMN_INDEX;
        INDEX_COLUMN = PhoneProvider.INDEX_COLUMN_INDEX;
        retryCount = 2;
    }

    public SIMContactsService() {
        super("SIMContactsService");
        this.loadedCount = 0;
        // Redelivery makes the system restart the service with the pending intent if the process
        // dies mid-work, so an interrupted load or save runs again.
        setIntentRedelivery(true);
        handler = new SimContactsHandler(this, Looper.getMainLooper());
    }

    /**
     * Resetting the retry budget here gives every new load request a fresh two empty-read retries;
     * onHandleIntent reads slot_id with default 0.
     */
    public static Intent createLoadingIntent(Context context, int slotId) {
        retryCount = 2;
        Intent loadingIntent = new Intent(context, SIMContactsService.class);
        loadingIntent.setAction("simContactsLoading");
        loadingIntent.putExtra("slot_id", slotId);
        return loadingIntent;
    }

    /**
     * Carries no slot; onHandleIntent always calls reloadSim with slot 0.
     */
    public static Intent createReloadIntent(Context context) {
        Intent reloadIntent = new Intent(context, SIMContactsService.class);
        reloadIntent.setAction("reloadSimContacts");
        return reloadIntent;
    }

    /**
     * A slotId of -1 (also the default when the extra is missing) makes deleteSimContacts clear
     * every slot.
     */
    public static Intent createClearCacheIntent(Context context, int slotId) {
        Intent clearCacheContactsIntent = new Intent(context, SIMContactsService.class);
        clearCacheContactsIntent.setAction("clearCacheContacts");
        clearCacheContactsIntent.putExtra("slot_id", slotId);
        return clearCacheContactsIntent;
    }

    /**
     * SaveMode 1 inserts and 2 updates, matching saveContact's branches; the callback intent
     * targets cls with the caller's key, value and action, and saveContact later adds
     * saveSucceeded and the data Uri. For mode 2 saveContact also reads the edited contact's Uri
     * from getData(), which the caller must set on the returned intent.
     */
    public static Intent createNewContactIntent(Context context, RawContactDeltaList rawContactDeltaList, RawContactDeltaList oldRawContactDeltaList, String returnIntentKey, int returnIntentValue, int SaveMode, Class<?> cls, String action) {
        Intent newContactIntent = new Intent(context, SIMContactsService.class);
        newContactIntent.setAction("newSimContact");
        newContactIntent.putExtra("simState", (Parcelable) rawContactDeltaList);
        newContactIntent.putExtra("saveSimMode", SaveMode);
        newContactIntent.putExtra("simOldState", (Parcelable) oldRawContactDeltaList);
        Intent intent = new Intent(context, cls);
        intent.putExtra(returnIntentKey, returnIntentValue);
        intent.setAction(action);
        newContactIntent.putExtra("simCallbackIntent", intent);
        return newContactIntent;
    }

    /** Whether an import of SIM contacts has run to its end since the process started. */
    public static boolean isSimContactsLoaded() {
        return simContactsLoaded;
    }

    /**
     * True only at state 0, so reloadSim skips work while a delete, query or import is marked in
     * progress.
     */
    public static boolean isServiceIdle() {
        LightLog.debug("SIMContactsService", "isServiceIdle mState = " + state);
        return state == 0;
    }

    public static void showLoadingToast(Context context) {
        Toast.makeText(context, R.string.loading_sim_contacts_toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the static handler, so the runnable runs on the main thread.
     */
    public static void postUpdateRunnable(Context context) {
        handler.post(new FinishToastRunnable(context));
    }

    public static void registerCallback(IntentHandler callback) {
        // Only activities are accepted because dispatchToCallbacks casts every listener to
        // Activity to compare its launch component.
        if (callback instanceof Activity) {
            listeners.add(0, callback);
            return;
        }
        throw new ClassCastException("Only activities can be registered to receive callback from " + SIMContactsService.class.getName());
    }

    public static void unregisterCallback(IntentHandler callback) {
        listeners.remove(callback);
    }

    /**
     * IntentService queues each intent and feeds them one at a time to onHandleIntent on a single
     * worker thread, so actions never overlap within this queue.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            Log.w("SIMContactsService", "onHandleIntent, intent=null");
            return;
        }
        String action = intent.getAction();
        Log.i("SIMContactsService", "onHandleIntent, action=" + action);
        if ("newSimContact".equals(action)) {
            saveContact(intent);
        } else if ("clearCacheContacts".equals(action)) {
            deleteSimContacts(intent.getIntExtra("slot_id", -1));
        } else if ("simContactsLoading".equals(action)) {
            // A loading intent without slot_id loads slot 0.
            loadSimContacts(intent.getIntExtra("slot_id", 0));
        } else if ("reloadSimContacts".equals(action)) {
            reloadSim(0);
        }
    }

    /**
     * Clears the slot's old copies first so re-imports do not duplicate, then marks state 3 and
     * reads every row into a SIMContact; a null cursor leaves the slot cleared with nothing
     * imported. Rows go to the slot's own account when multi-SIM is enabled, otherwise to the
     * default account.
     */
    void importSimContacts(Cursor cursor, int slotId) {
        deleteSlotContacts(slotId);
        setState(3);
        if (cursor != null) {
            ContentResolver resolver = getContentResolver();
            // Rewinds to before the first row so the moveToNext loop sees every row even if the
            // cursor was already read.
            cursor.moveToPosition(-1);
            Account account = SimFeatures.simEnabled ? SimCardUtils.getAccountForSlot(slotId) : SimCardUtils.getDefaultAccount();
            boolean usim = SimCardUtils.isUsimCard(slotId);
            ArrayList<SIMContact> contacts = new ArrayList<>();
            while (cursor.moveToNext()) {
                SIMContact contact = new SIMContact();
                contact.slot = slotId;
                contact.extended = usim;
                try {
                    int columnIndex = cursor.getColumnIndex("index");
                    // Falls back to _id; if that is also missing, isNull(-1) throws and the catch
                    // uses the row position instead, for example 2 for the third row.
                    if (columnIndex == -1) {
                        columnIndex = cursor.getColumnIndex("_id");
                    }
                    contact.index = !cursor.isNull(columnIndex) ? cursor.getInt(columnIndex) : -1;
                } catch (Exception e) {
                    contact.index = cursor.getPosition();
                    Log.e("SIMContactsService", "get contact indexColumn error:", e);
                }
                try {
                    int columnIndex = cursor.getColumnIndex("name");
                    if (columnIndex == -1) {
                        // When the cursor has no name column, the provider's fixed column index is
                        // used instead.
                        columnIndex = NAME_COLUMN;
                    }
                    contact.name = !cursor.isNull(columnIndex) ? cursor.getString(columnIndex) : null;
                } catch (Exception e) {
                    Log.e("SIMContactsService", "get contact nameColumn error:", e);
                }
                try {
                    int columnIndex = cursor.getColumnIndex("number");
                    if (columnIndex == -1) {
                        columnIndex = NUMBER_COLUMN;
                    }
                    contact.number = !cursor.isNull(columnIndex) ? cursor.getString(columnIndex) : null;
                } catch (Exception e) {
                    Log.e("SIMContactsService", "get contact numberColumn error:", e);
                }
                // Only USIM cards hold e-mails and additional numbers, so plain SIM rows leave
                // them unset.
                if (usim) {
                    try {
                        int columnIndex = cursor.getColumnIndex("emails");
                        if (columnIndex == -1) {
                            columnIndex = EMAILS_COLUMN;
                        }
                        contact.email = !cursor.isNull(columnIndex) ? cursor.getString(columnIndex) : null;
                    } catch (Exception e) {
                        Log.e("SIMContactsService", "get contact emailsColumn error:", e);
                    }
                    try {
                        int columnIndex = cursor.getColumnIndex("anrs");
                        if (columnIndex == -1) {
                            columnIndex = ANRS_COLUMN;
                        }
                        contact.anr = !cursor.isNull(columnIndex) ? cursor.getString(columnIndex) : null;
                    } catch (Exception e) {
                        Log.e("SIMContactsService", "get contact anrsColumn error:", e);
                    }
                    // only the first of several comma separated e-mails is kept
                    if (!TextUtils.isEmpty(contact.email) && contact.email.contains(",")) {
                        String[] emails = contact.email.split(",");
                        if (emails != null && emails.length > 0) {
                            contact.email = emails[0];
                        }
                    }
                }
                LightLog.info("SIMContactsService", "sim actuallyImportSimContacts contact = " + contact);
                // Non-empty contacts are collected; empty SIM entries are not imported and are
                // deleted from the SIM provider by their index as _id.
                if (!contact.isEmpty()) {
                    contacts.add(contact);
                    continue;
                }
                resolver.delete(SimUris.getDefaultUri(slotId), "_id = " + contact.index, null);
            }
            ArrayList<ContentProviderOperation> operationList = new ArrayList<>();
            int size = contacts.size();
            // No batch is applied for an empty list. With 3 small contacts the list stays at or
            // under 50 and is applied once at position 2; a flush happens once the list passes 50,
            // so a batch can exceed 50 by one contact's operations.
            for (int position = 0; position < size; position++) {
                SubContactsUtils.buildInsertOperations(account, contacts.get(position), resolver, operationList);
                // apply in batches of about 50 operations and once more after the last contact
                if (operationList.size() > 50 || position == size - 1) {
                    SubContactsUtils.applyBatchOperations(resolver, operationList);
                    operationList.clear();
                }
            }
        }
    }

    /**
     * Every exit posts the callback intent to the main thread; only the success path sets
     * saveSucceeded and the data Uri, so the caller treats any other return as failure. Exceptions
     * show the generic error toast; other Throwables still post the callback and are rethrown.
     */
    private void saveContact(Intent intent) {
        RawContactDeltaList state = (RawContactDeltaList) intent.getParcelableExtra("simState");
        Intent callbackIntent = (Intent) intent.getParcelableExtra("simCallbackIntent");
        int saveSimMode = intent.getIntExtra("saveSimMode", 0);
        Uri dataUri = null;
        int toastId = -1;
        try {
            RawContactDeltaUtils.prepareForSave(state, AccountTypeManager.getInstance(this));
            // Only the first raw contact delta is saved; the slot and SIM Uri are derived from its
            // account type.
            RawContactDelta basicSIMContactDelta = state.get(0);
            String accountType = basicSIMContactDelta.getAccountType();
            String accountName = basicSIMContactDelta.getAccountName();
            int serverIndex = SimCardUtils.getSimSlotFromAccountName(accountType);
            Uri adnUri = SimUris.getDefaultUri(serverIndex);
            ContentResolver resolver = getContentResolver();
            SIMContact newContact = SimCardUtils.buildSimContact(basicSIMContactDelta, serverIndex);
            if (!newContact.isEmpty()) {
                if (saveSimMode == 1) {
                    // Mode 1 writes to the card first and builds the database rows only when the
                    // SIM reports cause 0, so a rejected write leaves the contacts database
                    // unchanged.
                    int errorCause = SubContactsUtils.saveToSim(this, adnUri, newContact, false);
                    Log.i("SIMContactsService", "end insert to SIM, index=" + newContact.index + " errorCause=" + errorCause);
                    if (errorCause == 0) {
                        ArrayList<ContentProviderOperation> operationList = new ArrayList<>();
                        SubContactsUtils.buildInsertOperations(new Account(accountName, accountType), newContact, resolver, operationList);
                        dataUri = SubContactsUtils.applyBatchForUri(resolver, operationList);
                        operationList.clear();
                        Log.i("SIMContactsService", "end insert to database");
                    } else if (5 == errorCause) {
                        toastId = R.string.contactSavedErrorToast;
                        if (toastId != -1) {
                            showToast(toastId);
                        }
                        postIntent(callbackIntent);
                        return;
                    } else if (4 == errorCause) {
                        toastId = R.string.sim_card_is_full_error;
                        if (toastId != -1) {
                            showToast(toastId);
                        }
                        postIntent(callbackIntent);
                        return;
                    } else if (3 == errorCause) {
                        toastId = R.string.contactSavedErrorToast;
                        if (toastId != -1) {
                            showToast(toastId);
                        }
                        postIntent(callbackIntent);
                        return;
                    } else if (-2 == errorCause) {
                        toastId = R.string.name_too_long;
                        if (toastId != -1) {
                            showToast(toastId);
                        }
                        postIntent(callbackIntent);
                        return;
                    } else if (-6 == errorCause) {
                        toastId = R.string.fix_number_too_long;
                        if (toastId != -1) {
                            showToast(toastId);
                        }
                        postIntent(callbackIntent);
                        return;
                    } else if (-2 == errorCause) {
                        toastId = R.string.number_too_long;
                        if (toastId != -1) {
                            showToast(toastId);
                        }
                        postIntent(callbackIntent);
                        return;
                    } else if (-3 == errorCause) {
                        toastId = R.string.storage_full;
                        if (toastId != -1) {
                            showToast(toastId);
                        }
                        postIntent(callbackIntent);
                        return;
                    } else if (-11 == errorCause) {
                        toastId = R.string.adn_list_not_exit;
                        if (toastId != -1) {
                            showToast(toastId);
                        }
                        postIntent(callbackIntent);
                        return;
                    } else {
                        postIntent(callbackIntent);
                        return;
                    }
                } else if (saveSimMode == 2) {
                    // The old state is the delta before editing; its SIMContact forms the query or
                    // update that matches the existing card entry.
                    RawContactDelta oldDelta = ((RawContactDeltaList) intent.getParcelableExtra("simOldState")).get(0);
                    dataUri = intent.getData();
                    // Maps the edited contact's id from the intent data to the raw contact whose
                    // data rows are rewritten below.
                    long rawContactId = SubContactsUtils.getRawContactId(resolver, ContentUris.parseId(dataUri));
                    SIMContact oldContact = SimCardUtils.buildSimContact(oldDelta, serverIndex);
                    if (!newContact.isEmpty()) {
                        int deletedRows;
                        ContentValues values;
                        if (newContact.isEmpty()) {
                            deletedRows = resolver.delete(adnUri, oldContact.toQueryString(), null);
                            if (deletedRows == 0) {
                                toastId = R.string.contactSavedErrorToast;
                                if (toastId != -1) {
                                    showToast(toastId);
                                }
                                postIntent(callbackIntent);
                                return;
                            }
                            resolver.delete(ContentUris.withAppendedId(ContactsUri.rawContactsUri, rawContactId), null, null);
                            dataUri = null;
                        } else {
                            // The SIM entry is updated only when the query returns a cursor; zero
                            // updated rows ends with the error toast before any database row
                            // changes. With no cursor, only the database rows below change.
                            values = oldContact.toUpdateValues(newContact);
                            Cursor c = resolver.query(adnUri, contactProjection, null, null, null);
                            if (c != null) {
                                deletedRows = resolver.update(adnUri, values, null, null);
                                c.close();
                                if (deletedRows == 0) {
                                    toastId = R.string.contactSavedErrorToast;
                                    if (toastId != -1) {
                                        showToast(toastId);
                                    }
                                    postIntent(callbackIntent);
                                    return;
                                }
                            }
                            // Each field follows one rule: a blank new value deletes the data row,
                            // a blank old value inserts one, otherwise the row is updated. For
                            // example, old name "Ann" and new "" deletes the name row, while old
                            // "" and new "Bob" inserts it.
                            values.clear();
                            String[] whereArgs = new String[]{String.valueOf(rawContactId), "vnd.android.cursor.item/name"};
                            // The name is stored as the structured-name given name (data2).
                            if (isBlank(newContact.name)) {
                                resolver.delete(ContactDataUris.dataUri, "raw_contact_id=? AND mimetype=?", whereArgs);
                            } else if (isBlank(oldContact.name)) {
                                values.put("raw_contact_id", Long.valueOf(rawContactId));
                                values.put("data2", newContact.name);
                                values.put("mimetype", "vnd.android.cursor.item/name");
                                resolver.insert(ContactDataUris.dataUri, values);
                            } else {
                                values.put("data2", newContact.name);
                                resolver.update(ContactDataUris.dataUri, values, "raw_contact_id=? AND mimetype=?", whereArgs);
                            }
                            whereArgs = new String[]{String.valueOf(rawContactId), "vnd.android.cursor.item/email_v2"};
                            values.clear();
                            if (isBlank(newContact.email)) {
                                resolver.delete(ContactDataUris.dataUri, "raw_contact_id=? AND mimetype=?", whereArgs);
                            } else if (isBlank(oldContact.email)) {
                                values.put("raw_contact_id", Long.valueOf(rawContactId));
                                values.put("mimetype", "vnd.android.cursor.item/email_v2");
                                values.put("data1", newContact.email);
                                resolver.insert(ContactDataUris.dataUri, values);
                            } else {
                                values.put("data1", newContact.email);
                                resolver.update(ContactDataUris.dataUri, values, "raw_contact_id=? AND mimetype=?", whereArgs);
                            }
                            // The main number is kept as a phone row of type 2 (mobile) and the
                            // additional number below as type 1 (home), so the data2 selection
                            // picks the matching row.
                            whereArgs = new String[]{String.valueOf(rawContactId), "vnd.android.cursor.item/phone_v2", String.valueOf(2)};
                            values.clear();
                            if (isBlank(newContact.number)) {
                                resolver.delete(ContactDataUris.dataUri, "raw_contact_id=? AND mimetype=? AND data2=?", whereArgs);
                            } else if (isBlank(oldContact.number)) {
                                values.put("raw_contact_id", Long.valueOf(rawContactId));
                                values.put("mimetype", "vnd.android.cursor.item/phone_v2");
                                values.put("data1", newContact.number);
                                values.put("data2", Integer.valueOf(2));
                                resolver.insert(ContactDataUris.dataUri, values);
                            } else {
                                values.put("data1", newContact.number);
                                resolver.update(ContactDataUris.dataUri, values, "raw_contact_id=? AND mimetype=? AND data2=?", whereArgs);
                            }
                            whereArgs = new String[]{String.valueOf(rawContactId), "vnd.android.cursor.item/phone_v2", String.valueOf(1)};
                            values.clear();
                            if (isBlank(newContact.anr)) {
                                resolver.delete(ContactDataUris.dataUri, "raw_contact_id=? AND mimetype=? AND data2=?", whereArgs);
                            } else if (isBlank(oldContact.anr)) {
                                values.put("raw_contact_id", Long.valueOf(rawContactId));
                                values.put("mimetype", "vnd.android.cursor.item/phone_v2");
                                values.put("data1", newContact.anr);
                                values.put("data2", Integer.valueOf(1));
                                resolver.insert(ContactDataUris.dataUri, values);
                            } else {
                                values.put("data1", newContact.anr);
                                resolver.update(ContactDataUris.dataUri, values, "raw_contact_id=? AND mimetype=? AND data2=?", whereArgs);
                            }
                        }
                    } else {
                        toastId = R.string.sim_number_not_empty_msg;
                        if (toastId != -1) {
                            showToast(toastId);
                        }
                        postIntent(callbackIntent);
                        return;
                    }
                }
                // Reached from mode 1 after the database insert or from mode 2 after the field
                // rewrites; in mode 2 dataUri is the edited contact's Uri.
                callbackIntent.putExtra("saveSucceeded", true);
                callbackIntent.setData(dataUri);
                toastId = R.string.contactSavedToast;
                if (toastId != -1) {
                    showToast(toastId);
                }
                postIntent(callbackIntent);
                return;
            }
            toastId = R.string.sim_number_not_empty_msg;
            if (toastId != -1) {
                showToast(toastId);
            }
            postIntent(callbackIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            toastId = R.string.contactSavedErrorToast;
            if (toastId != -1) {
                showToast(toastId);
            }
            postIntent(callbackIntent);
        } catch (Throwable th) {
            postIntent(callbackIntent);
            throw th;
        }
    }

    /**
     * Slot -1 clears slot 0, and also slot 1 when multi-SIM is enabled; the finally block returns
     * the state to idle even when deletion fails.
     */
    private void deleteSimContacts(int slotId) {
        try {
            setState(1);
            if (slotId == -1) {
                deleteSlotContacts(0);
                if (SimFeatures.simEnabled) {
                    deleteSlotContacts(1);
                }
            } else {
                deleteSlotContacts(slotId);
            }
        } catch (Exception e) {
            Log.e("SIMContactsService", "delete SIM contacts exception:" + e.getMessage());
        } finally {
            setState(0);
        }
    }

    /**
     * Clearing the loaded flag first makes the next loadSimContacts re-read this slot. Blank SIM
     * entries are deleted through the default Uri, falling back to the pbr and then the USIM
     * phonebook Uri only when the previous delete throws; then every raw contact of the slot's
     * account is removed. Errors from the account lookup or the raw-contact delete reach the
     * caller.
     */
    void deleteSlotContacts(int slot) {
        SubContactsUtils.setSimFlag(getApplicationContext(), false, slot);
        ContentResolver contentResolver = getContentResolver();
        try {
            contentResolver.delete(SimUris.getDefaultUri(slot), "(name is NULL or name = '') and (number is NULL or number = '')", null);
        } catch (Exception e) {
            LightLog.info("SIMContactsService", "Exception : ", e);
            try {
                contentResolver.delete(SimUris.getPbrUri(slot), "(name is NULL or name = '') and (number is NULL or number = '')", null);
            } catch (Exception e2) {
                LightLog.info("SIMContactsService", "Exception : ", e2);
                try {
                    contentResolver.delete(SimUris.getIsuSimPhonebookUri(slot), "(name is NULL or name = '') and (number is NULL or number = '')", null);
                } catch (Exception e22) {
                    LightLog.info("SIMContactsService", "Exception : ", e22);
                }
            }
        }
        Account simAccount;
        int nums;
        if (SimFeatures.simEnabled) {
            simAccount = SimCardUtils.getAccountForSlot(slot);
            nums = contentResolver.delete(ContactsUri.rawContactsUri, "account_name=? AND account_type=?", new String[]{simAccount.name, simAccount.type});
        } else {
            simAccount = SimCardUtils.getDefaultAccount();
            nums = contentResolver.delete(ContactsUri.rawContactsUri, "account_name=? AND account_type=?", new String[]{simAccount.name, simAccount.type});
        }
        LightLog.info("SIMContactsService", "delete sim contacts, count=" + nums);
    }

    void postIdleCheck(Context context) {
        handler.post(new NoDataToastRunnable(this, context));
    }

    /**
     * Does nothing when the slot is already flagged as loaded or the SIM is not ready. Otherwise
     * it queries in state 2, moves to state 3 and imports; a null or empty result reschedules a
     * read after 4000 ms while retries remain. With a fresh budget of 2, the first two empty reads
     * retry, and the third marks the slot loaded with no contacts.
     */
    final void loadSimContacts(int slotId) {
        boolean showNoDataToast = true;
        boolean isLoaded = SubContactsUtils.getSimFlag(getApplicationContext(), slotId);
        Log.i("SIMContactsService", "read sim contacts, slotId=" + slotId + " isLoaded=" + isLoaded);
        if (!isLoaded) {
            Uri adnUri = SimUris.getDefaultUri(slotId);
            boolean isSIMReadyForLoad = SimCardUtils.isSimReadyForLoad(getApplicationContext(), slotId);
            Log.i("SIMContactsService", "isSIMReadyForLoad =" + isSIMReadyForLoad);
            if (isSIMReadyForLoad) {
                setState(2);
                Cursor cursor = null;
                boolean loadFailed = true;
                try {
                    long startTime = System.currentTimeMillis();
                    Log.i("SIMContactsService", "query begin, uri=" + adnUri);
                    cursor = getContentResolver().query(adnUri, contactProjection, null, null, null);
                    Log.i("SIMContactsService", "query end, time=" + (System.currentTimeMillis() - startTime) + "ms");
                    setState(3);
                    if (cursor != null && cursor.getCount() != 0) {
                        int count = cursor.getCount();
                        Log.i("SIMContactsService", "sim contacts count=" + count);
                        if (count > 0) {
                            importSimContacts(cursor, slotId);
                            sendLoadCompletedBroadcast();
                            Log.i("SIMContactsService", "end insert");
                        }
                    } else if (retryCount > 0) {
                        // nothing read yet: try again later without marking the slot as loaded
                        showNoDataToast = false;
                        scheduleReload(slotId);
                        retryCount--;
                    }
                    loadFailed = false;
                } catch (Exception e) {
                    Log.e("SIMContactsService", "load sim data exception:" + e.getMessage());
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // The slot is flagged as loaded only when no exception occurred and no retry
                    // was scheduled, so a failed read or pending retry lets the next request query
                    // again.
                    SubContactsUtils.setSimFlag(getApplicationContext(), !loadFailed && showNoDataToast, slotId);
                    // State passes through 3 before returning to 0 here on the normal path, so
                    // setState also sets simContactsLoaded after an empty read.
                    setState(0);
                    postUpdateRunnable(this);
                    handler.post(new RefreshContactListRunnable(this));
                    if (showNoDataToast) {
                        // Sent to the people activity's component; dispatchToCallbacks gives this
                        // action to the first registered listener regardless of component.
                        Intent intent = new Intent("loadSimContactsFinished");
                        intent.setComponent(new ComponentName(getPackageName(), PeopleActivity.class.getName()));
                        postIntent(intent);
                    }
                }
            }
        }
    }

    private void scheduleReload(int slotId) {
        Log.i("SIMContactsService", "cause cursor=null || cursor.count =0 reload simcontacts ");
        // The retry runs from the main-thread handler 4000 ms later.
        handler.postDelayed(new SlotRunnable(this, slotId), 4000);
    }

    final void reloadSim(int slotId) {
        // Works only while idle, so a reload request during a load or delete is dropped.
        if (isServiceIdle()) {
            if (slotId > 2) {
                if (state == 0) {
                    setState(0);
                }
            } else {
                boolean sim1Lead = SimCardUtils.hasIccCard4(this, 0);
                boolean sim2Lead = SimCardUtils.hasIccCard4(this, 1);
                boolean conditionIccs = SimCardUtils.isAllSimReadyForLoad(this, sim1Lead, sim2Lead);
                LightLog.info("SIMContactsService", "hasIcc1 = " + sim1Lead + " ,hasIcc2 = " + sim2Lead + " ,allReady = " + conditionIccs);
                // When the cards are not ready, any pending message 1000 is removed before
                // queueing a new one 4000 ms later with the slot in arg1, so repeated calls leave
                // one pending retry.
                if (!conditionIccs) {
                    handler.removeMessages(1000);
                    Message msg = handler.obtainMessage(1000, slotId, 0);
                    handler.sendMessageDelayed(msg, 4000);
                } else {
                    // Loading always starts from slot 0 here, whatever slot was passed in.
                    startLoadThread(0);
                }
            }
        }
    }

    final void startLoadThread(int slotId) {
        // Runs on its own thread outside the IntentService queue, so it is not serialised with
        // intents handled by onHandleIntent.
        new SimLoadThread(this, slotId).start();
    }

    /**
     * Broadcasts on every call, including calls that keep the same state. simContactsLoaded
     * becomes true only on a 3 to 0 transition, as at the end of loadSimContacts; a delete goes 1
     * to 0 and does not set it.
     */
    public void setState(int newState) {
        int oldState = state;
        if (state != newState) {
            state = newState;
        }
        simContactsLoaded |= oldState == 3 && newState == 0;
        Intent intent = new Intent("com.baidu.contacts.action.SIM_CONTACTS_STATE_CHANGED");
        intent.putExtra("simState", newState);
        intent.putExtra("simOldState", oldState);
        sendBroadcast(intent);
    }

    /**
     * Only one listener receives each intent: the newest activity whose launch component equals
     * the intent's component, or the newest listener at all for the load-finished action. Intents
     * arriving here carry an explicit component, as built in createNewContactIntent and
     * loadSimContacts.
     */
    void dispatchToCallbacks(Intent intent) {
        for (IntentHandler listener : listeners) {
            if (intent.getComponent().equals(((Activity) listener).getIntent().getComponent()) || "loadSimContactsFinished".equals(intent.getAction())) {
                listener.handleIntent(intent);
                return;
            }
        }
    }

    /**
     * Null and empty strings both count as blank.
     */
    public boolean isBlank(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Toasts are posted to the main looper because this method is called from the worker thread.
     */
    public void showToast(int resId) {
        handler.post(new ToastRunnable(this, resId));
    }

    /**
     * Callback intents are delivered on the main thread, where the listeners are activities.
     */
    private void postIntent(Intent intent) {
        handler.post(new HandleIntentRunnable(this, intent));
    }

    /**
     * Sent through the application context after each successful import of a non-empty SIM.
     */
    final void sendLoadCompletedBroadcast() {
        Intent loadCompletedIntent = new Intent("android.intent.action.SIM_LOAD_COMPLETED");
        getApplicationContext().sendBroadcast(loadCompletedIntent);
    }
}
