/*
 * Shows one contact's data, or a looked-up phone number's directory entry, as a list of sections
 * in a ListView. setContact stores the contact and calls refreshDetails, which runs
 * rebuildDetailItems to sort each data item into a per-kind list, collapses those lists, records
 * the phone numbers and email addresses, and then runs addSections to flatten everything into
 * mItems with headers and separators; the DetailAdapter reads its rows from mItems. showYellowPage
 * and showPhoneLookup fill the same per-kind lists from other sources and flatten them the same
 * way. The context menu, the call key and item clicks all work on positions in mItems. mContext is
 * set in onAttach and the views in onCreateView, so refreshDetails does nothing until a root view
 * exists, and onCreateView calls it again if a contact arrived earlier.
 */
package com.android.contacts.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.android.contacts.AccountEntry;
import com.android.contacts.ContactIntents;
import com.android.contacts.ContactSaveService;
import com.android.contacts.DetailUtils;
import com.android.contacts.SimInfoMgr;
import com.android.contacts.activities.ContactDetailCallbacks;
import com.android.contacts.editor.AccountSelectListener;
import com.android.contacts.model.ContactData;
import com.android.contacts.model.DataItem;
import com.android.contacts.model.OrganizationInfo;
import com.android.contacts.model.account.AccountKey;
import com.android.contacts.model.account.AccountWithDataSet;
import com.android.contacts.model.dataitem.AppDataItem;
import com.android.contacts.model.dataitem.AppLinkDataItem;
import com.android.contacts.model.dataitem.AppServiceDataItem;
import com.android.contacts.model.dataitem.BaseDataItem;
import com.android.contacts.model.dataitem.DataKind;
import com.android.contacts.model.dataitem.EmailItem;
import com.android.contacts.model.dataitem.EventDataItem;
import com.android.contacts.model.dataitem.GroupMembershipDataItem;
import com.android.contacts.model.dataitem.ImDataItem;
import com.android.contacts.model.dataitem.NicknameDataItem;
import com.android.contacts.model.dataitem.NoteDataItem;
import com.android.contacts.model.dataitem.OrganizationDataItem;
import com.android.contacts.model.dataitem.PhoneItem;
import com.android.contacts.model.dataitem.RelationDataItem;
import com.android.contacts.model.dataitem.StructuredNameItem;
import com.android.contacts.model.dataitem.StructuredPostalDataItem;
import com.android.contacts.model.dataitem.WebsiteDataItem;
import com.android.contacts.quickcontact.DataAction;
import com.android.contacts.util.ClipboardUtils;
import com.android.contacts.util.ContactUtils;
import com.android.contacts.util.DataStatus;
import com.android.contacts.util.DateFormatUtils;
import com.android.contacts.util.MapIntents;
import com.android.contacts.util.SimIntentExtras;
import com.android.internal.telephony.ITelephony;
import com.android.sim.AppConstants;
import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.activities.BaiduContactDetailActivity;
import com.baidu.contacts.detail.ActionView;
import com.baidu.contacts.sim.SimFeatures;
import com.baidu.contacts.util.SimCardUtils;
import com.baidu.yellowpages.list.ViewEntry;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;
import com.tordarex.lite.format.ImLabels;
import com.tordarex.lite.utils.SystemUtils;
import com.tordarex.lite.utils.UrlWrapper;
import com.tordarex.lite.yellow.T9LookupUris;
import com.tordarex.lite.yellow.mode.RawYellowPageItem;
import com.tordarex.lite.yellow.mode.TelephoneNumber;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the list's item click listener, the detail callbacks of its host and the receiver of
 * account picks, and is handed as this to its adapter, touch, drag and click handlers.
 */
public class ContactDetailFragment extends Fragment
        implements AdapterView.OnItemClickListener, ContactDetailCallbacks, AccountSelectListener {

    private static final String TAG = "ContactDetailFragment";

    /**
     * Item ids of the context menu, all added in group 0 by onCreateContextMenu and matched in
     * onContextItemSelected.
     */
    private static final int ID_COPY_TEXT = 0;
    private static final int ID_CLEAR_DEFAULT = 1;
    private static final int ID_SET_DEFAULT = 2;
    private static final int ID_CALL_USE_SIM1 = 3;
    private static final int ID_CALL_USE_SIM2 = 4;

    /**
     * Saved list scroll state from onCreate, applied once on the next refresh or show call and
     * then set to null so it is not applied again.
     */
    private Parcelable mListState;
    LayoutInflater mInflater;
    /**
     * True when exactly one phone entry remains after collapsing; onCreateContextMenu uses it to
     * decide whether to offer "set default".
     */
    private boolean mSinglePhone;
    /**
     * Same as mSinglePhone, for email entries.
     */
    private boolean mSingleEmail;
    private ListPopupWindow mPopup;
    /**
     * Whether SIM slot 0 and slot 1 hold a card, set by loadSimSettings only when SIM support is
     * reported; otherwise they keep false.
     */
    boolean mSimCard1Actived;
    boolean mSimCard2Actived;
    Context mContext;
    private View mRootView;
    private AbsListView.OnScrollListener mScrollListener;
    private Uri mContactUri;
    /**
     * Fields without private are reachable from other classes in this package.
     */
    DetailListener mListener;
    ContactData mContact;
    ListView mListView;
    private DetailAdapter mDetailAdapter;
    private ResourceFormatter mResourceFormatter;
    private Button mQuickFixButton;
    /**
     * The first quick-fix provider that reports itself applicable, or null; chosen by
     * updateQuickFix.
     */
    DetailProvider mActiveDetailProvider;
    private String mCountryIso;
    /**
     * Cleared at the start of each refresh that has a contact to show.
     */
    boolean mPendingUpdate;
    private boolean mCallEnabled;
    private boolean mSmsEnabled;
    private boolean mSipEnabled;
    private boolean mSimCallEnabled;
    private View mEmptyView;
    /**
     * Uri of the primary phone entry found in the last rebuild, or null; handleKeyEvent calls it
     * when no row is selected.
     */
    private Uri mDefaultUri = null;
    final DetailStateHolder mStateHolder = new DetailStateHolder();
    private boolean mShowHeader = true;

    /**
     * Order matters: updateQuickFix takes the first applicable provider, so the phone provider
     * wins over the event provider when both apply.
     */
    private final DetailProvider[] mDetailProviders = new DetailProvider[] {
        new PhoneProvider(this),
        new EventProvider(this)
    };

    /**
     * Per-kind lists filled by rebuildDetailItems or by the show methods; addSectionItems copies
     * each into mItems and then empties it, so every rebuild starts from empty lists.
     */
    private ArrayList<DetailItem> mPhoneItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mOtherItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mEmailItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mAddressItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mImItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mNicknameItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mGroupItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mRelationItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mNoteItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mWebsiteItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mExtraItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mEventItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mMiscItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mUnusedItems = new ArrayList<DetailItem>();
    private ArrayList<DetailItem> mSpecialItems = new ArrayList<DetailItem>();
    /**
     * Entries of kinds with no dedicated list, grouped by the account they come from; HashMap
     * order decides the order of account groups, and addConnectionsSection clears it after use.
     */
    private final Map<AccountKey, List<DetailItem>> mAccountGroups = new HashMap<AccountKey, List<DetailItem>>();

    /**
     * The flat list of rows the adapter shows; list positions from clicks and context menus index
     * straight into it.
     */
    ArrayList<DetailData> mItems = new ArrayList<DetailData>();

    private View.OnTouchListener mTouchListener = new TouchHandler(this);
    private View.OnDragListener mDragListener = new DragHandler(this);

    private boolean mHasOrganization = false;

    /**
     * Position of the row whose ActionView is open, or -1 for none; findActionView looks the view
     * up by this value as its tag.
     */
    int mActionViewItemPosition = -1;
    /**
     * Default SIM slot from loadSimSettings, or -1 when SIM support is off.
     */
    int mSimSlot = -1;

    /**
     * Rebuilt by collectPhoneNumbers and collectEmailAddresses on every refresh; the lists are
     * reused, not replaced.
     */
    public ArrayList<String> mPhoneNumbers = new ArrayList<String>();
    public ArrayList<String> mEmailAddresses = new ArrayList<String>();
    public ArrayList<String> mOtherValues = new ArrayList<String>();
    /**
     * Maps each shown number to its entry's name; for a repeated number the later entry's name
     * overwrites the earlier one.
     */
    public HashMap<String, String> mNumberNames = new HashMap<String, String>();

    /**
     * Returns the id of the one active entry, or -1 when none or more than one is active. Example:
     * active entries with ids 7 and 9 set id to 7, then meeting 9 with id already set returns -1
     * at once.
     */
    private long getSingleActiveAccountId(List<AccountEntry> accountList) {
        long id = -1;
        for (AccountEntry entry : accountList) {
            if (entry.isActive()) {
                if (id != -1) return -1;
                id = entry.getId();
            }
        }

        return id;
    }

    /**
     * The position must point to a DetailItem row in mItems, because the cast fails on headers and
     * separators.
     */
    private void callWithSim(int position, int simId) {
        Intent intent = SimCardUtils.createSimCallIntent(((DetailItem) mItems.get(position)).data);
        // The slot extra is attached only when the feature flag is on and an intent was built.
        // Otherwise the intent goes out as created. If it is null, nothing is started.
        if (SimFeatures.simEnabled && intent != null) {
            intent.putExtra(SimIntentExtras.SLOT, simId);
            AppConstants.putCallSlotExtra(getDetailContext(), intent, simId);
        }
        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Asks ContactSaveService to mark this data row as super primary; the change happens in the
     * service, and the list updates only when the contact is loaded again.
     */
    private void setDefaultData(long dataId) {
        Intent serviceIntent = ContactSaveService.createSetSuperPrimaryIntent(mContext, dataId);
        mContext.startService(serviceIntent);
    }

    /**
     * Same as setDefaultData, but asks the service to clear the primary flag instead.
     */
    private void clearDefaultData(long dataId) {
        Intent serviceIntent = ContactSaveService.createClearPrimaryIntent(mContext, dataId);
        mContext.startService(serviceIntent);
    }

    /**
     * Fills in the chat intents of an IM entry from its protocol and chat capability.
     */
    public static void buildImActions(Context context, DetailItem entry, ImDataItem im) {
        // Entries derived from an email address skip the protocol check, because they carry no IM
        // protocol of their own.
        boolean createdFromEmail = im.isCreatedFromEmail();
        if (!createdFromEmail && !im.isProtocolValid()) {
            return;
        }
        String data = im.getData();
        // An empty handle leaves the entry's intents untouched.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Items created from an email address are treated as Google Talk (protocol 5)
        int protocol = createdFromEmail ? 5 : im.getProtocol();
        // For protocol 5 the entry keeps the chat capability and gets the protocol's label, and
        // the handle goes into an xmpp URI; for example, the data "a@b" gives "xmpp:a@b?message"
        // for the primary intent.
        if (protocol == 5) {
            int chatCapability = im.getChatCapability();
            entry.chatCapability = chatCapability;
            entry.typeString = ImLabels.getProtocolLabel(context.getResources(), 5, null).toString();
            // When bit 4 or bit 1 of the capability is set, a second intent with the "?call" query
            // is added; with neither bit set, only the message intent exists.
            if ((chatCapability & 4) != 0) {
                entry.intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("xmpp:" + data + "?message"));
                entry.secondaryIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("xmpp:" + data + "?call"));
            } else if ((chatCapability & 1) != 0) {
                entry.intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("xmpp:" + data + "?message"));
                entry.secondaryIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("xmpp:" + data + "?call"));
            } else {
                entry.intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("xmpp:" + data + "?message"));
            }
        } else {
            // Other protocols start from the custom protocol name, which is replaced by the
            // standard protocol name when the protocol is not -1.
            String host = im.getCustomProtocol();
            if (protocol != -1) {
                host = ContactIntents.getProtocolName(protocol);
            }
            if (!TextUtils.isEmpty(host)) {
                String authority = host.toLowerCase();
                Uri imUri = new Uri.Builder().scheme("imto").authority(authority).appendPath(data).build();
                entry.intent = new Intent(Intent.ACTION_SENDTO, imUri);
            }
        }
    }

    /**
     * Shows a list of data elements in a popup anchored to the given view.
     */
    void showPopupMenu(View anchorView, ListAdapter adapter,
            AdapterView.OnItemClickListener onItemClickListener) {
        // Any popup already open is closed first, so at most one is held in mPopup at a time.
        dismissPopup();
        mPopup = new ListPopupWindow(mContext, null);
        mPopup.setAnchorView(anchorView);
        // The popup is made exactly as wide as the row it is anchored to.
        mPopup.setWidth(anchorView.getWidth());
        mPopup.setAdapter(adapter);
        mPopup.setModal(true);
        // The caller's listener is wrapped so this fragment can act on each pick before passing it
        // on.
        mPopup.setOnItemClickListener(new PopupItemClickListener(this, onItemClickListener));
        mPopup.show();
    }

    /**
     * Passes the loaded contact's values and the chosen account to the listener, which creates the
     * raw contact; mContact must be non-null by then.
     */
    private void notifyAccountSelected(AccountWithDataSet account) {
        if (mListener != null) {
            mListener.onCreateRawContactRequested(mContact.getContentValues(), account);
        }
    }

    /**
     * Adds a section header, the items separated by separators, and empties the given list.
     */
    private void addSectionItems(ArrayList<DetailItem> items) {
        // The header text is the first item's kind in upper case, so all items in one list are
        // expected to share a kind. Example: three items give six rows (header, item, separator,
        // item, separator, item); an empty list adds nothing.
        int count = items.size();
        if (count > 0) {
            String kind = items.get(0).kind;
            mItems.add(new SectionHeader(kind.toUpperCase()));
        }
        for (int i = 0; i < count; i++) {
            if (i != 0) {
                mItems.add(new SeparatorEntry());
            }
            mItems.add(items.get(i));
        }
        // Emptying the list here is what lets the next rebuild append to it from scratch.
        items.clear();
    }

    /**
     * Adds the title of the group with this id only when that group is neither active nor
     * favorites, and only if the title is non-empty and not already listed; the search stops at
     * the first id match.
     */
    private void addGroupName(ArrayList<String> groups, List<AccountEntry> groupMetaData, long groupId) {
        if (groupMetaData == null) {
            return;
        }
        for (AccountEntry group : groupMetaData) {
            if (group.getId() == groupId) {
                if (!group.isActive() && !group.isFavorites()) {
                    String title = group.getTitle();
                    if (!TextUtils.isEmpty(title) && !groups.contains(title)) {
                        groups.add(title);
                    }
                }
                return;
            }
        }
    }

    /**
     * Looks the number up by appending it as a path segment to the lookup URI, and reads the JSON
     * text in the "content" column of the first row.
     */
    private RawYellowPageItem queryYellowPageItem(final String phone) {
        Uri baseUri = T9LookupUris.T9_LOOKUP_URI;
        Uri result = Uri.withAppendedPath(baseUri, phone);

        ContentResolver cr = getActivity().getContentResolver();
        Cursor cur = cr.query(result, new String[] {"content"}, null, null, null);
        String content = "";
        try {
            if (cur != null && cur.moveToFirst()) {
                content = cur.getString(0);
            }
        } finally {
            // The cursor is closed in finally, so a failure while reading still releases it.
            if (null != cur) {
                cur.close();
            }
        }

        // No row or an empty value gives null, which showPhoneLookup treats as an unknown number;
        // otherwise Gson turns the JSON into a RawYellowPageItem.
        return !TextUtils.isEmpty(content) ? new Gson().fromJson(content, RawYellowPageItem.class) : null;
    }

    private void copyItemText(int position) {
        // The row must be a DetailItem; its type string becomes the clip label and empty data
        // copies nothing.
        final DetailItem item = (DetailItem) mItems.get(position);
        final String text = item.data;
        if (!TextUtils.isEmpty(text)) {
            ClipboardUtils.copyText(getActivity(), item.typeString, text, true);
        }
    }

    /**
     * True when any raw contact of the loaded contact belongs to a SIM account type; false when no
     * contact is loaded.
     */
    final boolean hasSimNumber() {
        if (mContact != null) {
            for (DataItem rawContact : mContact.getRawContacts()) {
                if (SimCardUtils.isSimAccountType(rawContact.getAccountType())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Needs mQuickFixButton from onCreateView. The button is hidden when no provider applies, and
     * otherwise shows the chosen provider's title.
     */
    private void updateQuickFix() {
        mActiveDetailProvider = null;
        for (final DetailProvider detailProvider : mDetailProviders) {
            if (detailProvider.isApplicable()) {
                mActiveDetailProvider = detailProvider;
                break;
            }
        }
        if (mActiveDetailProvider == null) {
            mQuickFixButton.setVisibility(View.GONE);
        } else {
            mQuickFixButton.setVisibility(View.VISIBLE);
            mQuickFixButton.setText(mActiveDetailProvider.getTitle());
        }
    }

    /**
     * Sorts the data items of the loaded contact into the per-kind lists.
     */
    private final void rebuildDetailItems() {
        // The capability flags are read again on every rebuild, so changes to the device's phone,
        // SMS, SIP or dual-SIM state show up on the next refresh.
        mCallEnabled = ContactUtils.isPhone(mContext);
        mSmsEnabled = ContactUtils.isSmsIntentRegistered(mContext);
        mSipEnabled = ContactUtils.isSipPhone(mContext);
        mSimCallEnabled = SubContactsUtils.isDualSimEnabled(mContext);
        // Only mItems and the default Uri are reset here; the per-kind lists are already empty
        // because addSectionItems cleared them.
        mItems.clear();
        mDefaultUri = null;
        // A null contact leaves mItems empty and the per-kind lists untouched.
        if (mContact == null) {
            return;
        }

        // Group titles are gathered across all raw contacts, so a group shared by two raw contacts
        // is listed once.
        ArrayList<String> groups = new ArrayList<String>();
        for (DataItem rawContact : mContact.getRawContacts()) {
            long rawContactId = rawContact.getId();
            for (BaseDataItem dataItem : rawContact.getDataItems()) {
                // Each item learns its raw contact id before any filtering, so even skipped items
                // carry it.
                dataItem.setRawContactId(rawContactId);
                if (dataItem.getMimeType() == null) {
                    continue;
                }
                // Group memberships never become rows of their own; they only feed the joined
                // group titles built after the loop.
                if (dataItem instanceof GroupMembershipDataItem) {
                    Long groupId = ((GroupMembershipDataItem) dataItem).getGroupRowId();
                    if (groupId != null) {
                        addGroupName(groups, mContact.getGroupMetaData(), groupId.longValue());
                    }
                    continue;
                }
                DataKind kind = dataItem.getDataKind();
                if (kind == null) {
                    continue;
                }
                // Built before the type checks so that each branch can adjust the same entry; its
                // line limit comes from the data kind.
                DetailItem entry = DetailItem.fromValues(mContext, dataItem,
                        mContact.isDirectoryEntry(), mContact.getExportSupport());
                entry.maxLines = kind.maxLinesForDisplay;
                // hasData looks at the data from fromValues, before a branch replaces it; for
                // phones, entry.data is then swapped for the number itself.
                boolean hasData = !TextUtils.isEmpty(entry.data);
                boolean isPrimary = dataItem.isPrimary();

                if (dataItem instanceof StructuredNameItem) {
                    continue;
                }

                // The entry is added to mSpecialItems before its data and intent are set; the list
                // holds the same object, so these later assignments still show.
                if (dataItem instanceof AppDataItem && hasData) {
                    mSpecialItems.add(entry);
                    entry.data = ((AppDataItem) dataItem).getData();
                    entry.intent = new DataAction(mContext, dataItem).getIntent();
                } else if (dataItem instanceof AppLinkDataItem && hasData) {
                    mSpecialItems.add(entry);
                    entry.data = ((AppLinkDataItem) dataItem).getData();
                    entry.intent = new DataAction(mContext, dataItem).getIntent();
                } else if (dataItem instanceof AppServiceDataItem && hasData) {
                    mSpecialItems.add(entry);
                    entry.data = ((AppServiceDataItem) dataItem).getData();
                    entry.intent = new DataAction(mContext, dataItem).getIntent();
                } else if (dataItem instanceof PhoneItem && hasData) {
                    entry.data = ((PhoneItem) dataItem).getNumber();
                    Intent callIntent = mCallEnabled ? ContactIntents.getCallIntent(entry.data) : null;
                    if (mSmsEnabled) {
                        new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", entry.data, null));
                    }
                    Intent simIntent = SimCardUtils.createSimCallIntent(entry.data);
                    if (mCallEnabled) {
                        entry.intent = callIntent;
                        if (mSimCallEnabled) {
                            entry.secondaryIcon = kind.iconAltRes;
                            entry.simIntent = simIntent;
                        }
                    } else {
                        entry.intent = null;
                    }
                    // If several numbers are marked primary, the last one seen becomes
                    // mDefaultUri.
                    if (isPrimary) {
                        mDefaultUri = entry.uri;
                    }
                    entry.isPrimary = isPrimary;
                    // The default number goes first
                    if (entry.isPrimary) {
                        // Example: a normal number A, a primary B and a normal C are stored as B,
                        // A, C.
                        mPhoneItems.add(0, entry);
                    } else {
                        mPhoneItems.add(entry);
                    }
                } else if (dataItem instanceof EmailItem && hasData) {
                    // Email entries open a mailto intent addressed to the entry's data.
                    entry.intent = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", entry.data, null));
                    entry.actionIcon = R.drawable.baidu_ic_email_holo_light;
                    entry.isPrimary = isPrimary;
                    if (entry.isPrimary) {
                        mEmailItems.add(0, entry);
                    } else {
                        mEmailItems.add(entry);
                    }
                    // An email address with a known presence also gets an IM entry
                    DataStatus status = (DataStatus) mContact.getStatuses().get(entry.id);
                    if (status != null) {
                        // The IM entry built from the email takes the "created from email" path in
                        // buildImActions, so it always uses the protocol 5 branch.
                        ImDataItem im = ImDataItem.createFromEmail((EmailItem) dataItem);
                        DetailItem imEntry = DetailItem.fromValues(mContext, im,
                                mContact.isDirectoryEntry(), mContact.getExportSupport());
                        buildImActions(mContext, imEntry, im);
                        imEntry.setPresence(status.getPresence());
                        imEntry.maxLines = kind.maxLinesForDisplay;
                        mImItems.add(imEntry);
                    }
                } else if (dataItem instanceof StructuredPostalDataItem && hasData) {
                    // Addresses open a map view of the address text.
                    entry.intent = MapIntents.getViewAddressIntent(entry.data);
                    entry.actionIcon = R.drawable.baidu_ic_map_holo_light;
                    mAddressItems.add(entry);
                } else if (dataItem instanceof ImDataItem && hasData) {
                    // IM entries get their chat intents first, then a presence value when one is
                    // known for their data id.
                    buildImActions(mContext, entry, (ImDataItem) dataItem);
                    DataStatus status = (DataStatus) mContact.getStatuses().get(entry.id);
                    if (status != null) {
                        entry.setPresence(status.getPresence());
                    }
                    mImItems.add(entry);
                } else if (dataItem instanceof OrganizationDataItem) {
                    // Organizations are handled even without data and never get a row; they only
                    // mark mHasOrganization and pass the company and title to the host activity.
                    mHasOrganization = true;
                    entry.uri = null;
                    String company = ((OrganizationDataItem) dataItem).getCompany();
                    String title = ((OrganizationDataItem) dataItem).getTitle();
                    OrganizationInfo organization = new OrganizationInfo(company, title);
                    // Title building: a company with a title uses the combined string resource, a
                    // company alone becomes the title, and a title alone stays as it is; when both
                    // are empty nothing is passed on.
                    if (!TextUtils.isEmpty(company)) {
                        if (TextUtils.isEmpty(title)) {
                            title = company;
                        } else {
                            title = getString(R.string.organization_company_and_title, company, title);
                        }
                    }
                    if (!TextUtils.isEmpty(title)) {
                        entry.data = title;
                        Activity activity = getActivity();
                        if (activity instanceof BaiduContactDetailActivity) {
                            ((BaiduContactDetailActivity) activity).setOrganization(organization);
                        }
                    }
                } else if (dataItem instanceof NicknameDataItem && hasData) {
                    // Skip the nickname when it is already shown as the display name (source 35)
                    boolean isNameRawContact = mContact.getNameRawContactId() == rawContactId;
                    if (!(isNameRawContact && mContact.getDisplayNameSource() == 35)) {
                        // Clearing uri marks the entry as having no data row to act on.
                        entry.uri = null;
                        mNicknameItems.add(entry);
                    }
                } else if (dataItem instanceof NoteDataItem && hasData) {
                    // Notes are shown as plain text with no data Uri.
                    entry.uri = null;
                    mNoteItems.add(entry);
                } else if (dataItem instanceof WebsiteDataItem && hasData) {
                    // A website that fails to parse is logged and still listed; only the view
                    // intent and the browser icon are left out.
                    entry.uri = null;
                    try {
                        final UrlWrapper urlWrapper = new UrlWrapper(entry.data);
                        entry.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlWrapper.toString()));
                        entry.actionIcon = R.drawable.baidu_ic_broswer_holo_light;
                    } catch (ParseException pe) {
                        Log.e(TAG, "Couldn't parse website: " + entry.data);
                    }
                    mWebsiteItems.add(entry);
                } else if (dataItem instanceof EventDataItem && hasData) {
                    // Event dates are reformatted for display before they are listed.
                    entry.data = DateFormatUtils.formatDate(mContext, entry.data);
                    entry.uri = null;
                    mEventItems.add(entry);
                } else if (dataItem instanceof RelationDataItem && hasData) {
                    // A relation starts a contact search with the related name as the query.
                    entry.intent = new Intent(Intent.ACTION_SEARCH);
                    entry.intent.putExtra("query", entry.data);
                    entry.intent.setType("vnd.android.cursor.dir/contact");
                    mRelationItems.add(entry);
                } else {
                    // Unknown kinds are grouped by the account they come from
                    entry.intent = new Intent(Intent.ACTION_VIEW);
                    // The view intent uses the entry's own Uri and MIME type.
                    entry.intent.setDataAndType(entry.uri, entry.mimetype);
                    // The row text comes from the item's data string, and entries whose string is
                    // empty are dropped.
                    entry.data = dataItem.buildDataString();
                    if (!TextUtils.isEmpty(entry.data)) {
                        AccountKey accountKey = dataItem.getAccountKey();
                        // Grouping depends on AccountKey equality, so items from the same account
                        // land in one list.
                        if (mAccountGroups.containsKey(accountKey)) {
                            mAccountGroups.get(accountKey).add(entry);
                        } else {
                            List<DetailItem> accountItems = new ArrayList<DetailItem>();
                            accountItems.add(entry);
                            mAccountGroups.put(accountKey, accountItems);
                        }
                    }
                }
            }
        }

        // After the loop, the activity's organization is cleared only when no organization item
        // was seen.
        Activity activity = getActivity();
        if (!mHasOrganization && activity instanceof BaiduContactDetailActivity) {
            ((BaiduContactDetailActivity) activity).clearOrganization();
        }
        // The flag is reset so the next rebuild starts fresh.
        mHasOrganization = false;

        if (!groups.isEmpty()) {
            DetailItem groupItem = new DetailItem();
            // Titles are sorted by String natural order before joining; for example ["Work",
            // "Family"] gives "Family, Work".
            Collections.sort(groups);
            StringBuilder sb = new StringBuilder();
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(groups.get(i));
            }
            // The group row gets a fixed mimetype string and the groups label as its kind, so
            // addSectionItems heads it with that label.
            groupItem.mimetype = "mimetype";
            groupItem.kind = mContext.getString(R.string.groupsLabel);
            groupItem.data = sb.toString();
            mGroupItems.add(groupItem);
        }
    }

    private void addSections() {
        // The call order here is the order of sections on screen, with connections placed between
        // websites and extras.
        addPhoneticNameSection();
        addSectionItems(mPhoneItems);
        addSectionItems(mSpecialItems);
        addSectionItems(mOtherItems);
        addSectionItems(mEmailItems);
        addSectionItems(mImItems);
        addSectionItems(mNicknameItems);
        addSectionItems(mWebsiteItems);
        addConnectionsSection();
        addSectionItems(mExtraItems);
        addSectionItems(mAddressItems);
        addSectionItems(mEventItems);
        addSectionItems(mGroupItems);
        addSectionItems(mRelationItems);
        addSectionItems(mNoteItems);
        addSectionItems(mUnusedItems);
    }

    private void addPhoneticNameSection() {
        // The phonetic name gets its own header and one entry, with no separator, and only when it
        // is non-empty.
        String phoneticName = DetailHelper.getPhoneticName(mContext, mContact);
        if (!TextUtils.isEmpty(phoneticName)) {
            String label = mContext.getString(R.string.name_phonetic);
            mItems.add(new SectionHeader(label.toUpperCase()));
            DetailItem entry = new DetailItem();
            entry.kind = label;
            entry.data = phoneticName;
            mItems.add(entry);
        }
    }

    private void addConnectionsSection() {
        // Connections appear when there is a summary, any account group or any invitable account
        // type; mContact must be non-null, as it is when called from refreshDetails.
        String summary = DetailHelper.getConnectionsSummary(mContext, mContact);
        boolean hasSummary = !TextUtils.isEmpty(summary);
        int accountCount = mAccountGroups.keySet().size();
        int invitableCount = mContact.getInvitableAccountTypes().size();
        if (hasSummary || accountCount != 0 || invitableCount != 0) {
            String title = mContext.getString(R.string.connections);
            mItems.add(new SectionHeader(title.toUpperCase()));
            if (hasSummary) {
                DetailItem entry = new DetailItem();
                entry.kind = title;
                entry.data = summary;
                mItems.add(entry);
                // A separator follows the summary only when account groups come after it.
                if (accountCount > 0) {
                    mItems.add(new SeparatorEntry());
                }
            }
            // Each account gets a header, and every entry under it is preceded by a sub-section
            // separator; for example one account with two entries gives header, separator, entry,
            // separator, entry.
            for (AccountKey accountKey : mAccountGroups.keySet()) {
                mItems.add(new AccountHeaderEntry(mContext, accountKey));
                for (DetailItem entry : mAccountGroups.get(accountKey)) {
                    SeparatorEntry separator = new SeparatorEntry();
                    separator.setInSubSection(true);
                    mItems.add(separator);
                    entry.setInSubSection(true);
                    mItems.add(entry);
                }
            }
            // Clearing the map here keeps account groups from piling up across refreshes.
            mAccountGroups.clear();
            if (invitableCount > 0) {
                // The add-connection row is added only when some account types accept invitations.
                addMoreConnections();
            }
        }
    }

    private void addMoreConnections() {
        // The adapter is shared by the item click listener and the click listener, and the last
        // one is attached to the row.
        ConnectionsAdapter adapter = new ConnectionsAdapter(mContext, mContact);
        ConnectionItemClickListener itemClickListener = new ConnectionItemClickListener(this, adapter);
        AddConnectionClickListener clickListener = new AddConnectionClickListener(this, adapter, itemClickListener);
        mItems.add(new AddConnectionEntry(mContext, clickListener));
    }

    /**
     * Dismiss {@link ListPopupWindow} if visible.
     */
    final void dismissPopup() {
        // The reference is dropped whether or not the popup was showing.
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }

        mPopup = null;
    }

    private void loadSimSettings() {
        // Only slots 0 and 1 are checked; without SIM support the flags and slot keep their
        // defaults.
        if (SimFeatures.isSimSupported()) {
            mSimCard1Actived = SimInfoMgr.getInstance().isSimInserted(0);
            mSimCard2Actived = SimInfoMgr.getInstance().isSimInserted(1);
            mSimSlot = SimInfoMgr.getInstance().getDefaultSimSlot();
        }
    }

    private void dismissActionView() {
        ActionView av = findActionView();
        // The open position is reset only when the view was actually found.
        if (av != null) {
            av.dismiss();
            mActionViewItemPosition = -1;
        }
    }

    /**
     * The attached activity, or null before onAttach.
     */
    protected Context getDetailContext() {
        return mContext;
    }

    /**
     * Can be called before the view exists; refreshDetails then returns early and onCreateView
     * shows the contact later.
     */
    public void setContact(Uri contactUri, ContactData contact) {
        mContactUri = contactUri;
        mContact = contact;
        refreshDetails();
    }

    public void handleTouch(MotionEvent event) {
        final ActionView av = findActionView();
        // A touch outside the open ActionView that it handles closes it, so no row is marked open
        // anymore.
        if (av != null && av.handleTouchOutside(event)) {
            mActionViewItemPosition = -1;
        }
    }

    public void setScrollListener(AbsListView.OnScrollListener listener) {
        // Only stored; it takes effect in onCreateView, so it must be set before the view is
        // built.
        mScrollListener = listener;
    }

    public void setListener(DetailListener listener) {
        mListener = listener;
    }

    @Override
    public void onAccountSelected(AccountWithDataSet account, Bundle extraArgs) {
        // The extra arguments are not used; the picked account goes straight to the listener.
        notifyAccountSelected(account);
    }

    public void setShowHeader(boolean value) {
        // Only stored.
        mShowHeader = value;
    }

    @Override
    public boolean handleKeyEvent(int keyCode) {
        // Only the call key is handled; every other key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CALL: {
                try {
                    ITelephony phone = ITelephony.Stub.asInterface(SystemUtils.checkService("phone"));
                    // When the phone service reports a call in progress, the switch breaks and
                    // false is returned so other handlers get the key.
                    if (phone != null && phone.getCallState() != android.telephony.TelephonyManager.CALL_STATE_IDLE) {
                        // Let the normal handler handle the key.
                        break;
                    }
                } catch (RemoteException e) {
                    // Fall back to manually starting the call.
                }

                // With a row selected, only an intent whose action is ACTION_CALL is started; with
                // no row selected, the default number is called if there is one.
                int selectedPosition = mListView.getSelectedItemPosition();
                if (selectedPosition != AdapterView.INVALID_POSITION) {
                    DetailItem item = (DetailItem) mDetailAdapter.getEntry(selectedPosition);
                    if (item != null && item.intent != null
                            && item.intent.getAction() == Intent.ACTION_CALL) {
                        mContext.startActivity(item.intent);
                        return true;
                    }
                } else if (mDefaultUri != null) {
                    // Nothing selected: call the default number
                    mContext.startActivity(ContactIntents.getCallIntent(mDefaultUri));
                    return true;
                }
                // Returning false lets the system handle the key when nothing here could be
                // called.
                return false;
            }
            default:
                break;
        }
        return false;
    }

    public boolean showYellowPage(ViewEntry entity) {
        // Rebuilds the list from a directory entry instead of a contact; the phone list is emptied
        // first.
        mPhoneItems.clear();
        if (null != entity) {
            final String phoneLabelsGroup = mContext.getString(R.string.phoneLabelsGroup);

            String numbers = entity.number;
            if (!TextUtils.isEmpty(numbers)) {
                // Numbers are split on commas, so "123,456" gives two phone entries, each with a
                // call and a SIM intent.
                String[] arrays = numbers.split(",");
                for (String string : arrays) {
                    Intent callIntent = ContactIntents.getCallIntent(string);
                    Intent simIntent = SimCardUtils.createSimCallIntent(string);
                    DetailItem phoneItem = new DetailItem();
                    phoneItem.kind = phoneLabelsGroup;
                    phoneItem.data = string;
                    phoneItem.mimetype = CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
                    phoneItem.intent = callIntent;
                    if (phoneItem.intent != null) {
                        // Every intent built from this entry is marked with the is_yellow_page
                        // extra.
                        phoneItem.intent.putExtra("is_yellow_page", true);
                    }
                    phoneItem.simIntent = simIntent;
                    mPhoneItems.add(phoneItem);
                }
            }

            String address = entity.address;
            if (!TextUtils.isEmpty(address)) {
                DetailItem addressItem = new DetailItem();
                addressItem.data = address;
                addressItem.kind = mContext.getString(R.string.postalLabelsGroup);
                addressItem.intent = MapIntents.getViewAddressIntent(address);
                if (addressItem.intent != null) {
                    addressItem.intent.putExtra("is_yellow_page", true);
                }
                addressItem.actionIcon = R.drawable.baidu_ic_map_holo_light;
                mAddressItems.add(addressItem);
            }

            String website = entity.website;
            if (!TextUtils.isEmpty(website)) {
                DetailItem websiteItem = new DetailItem();
                websiteItem.uri = null;
                Context context = ContactsApplication.getInstance().getAppContext();
                // The website row shows a fixed label instead of the URL.
                websiteItem.data = context.getString(R.string.yellow_page_website);
                try {
                    final UrlWrapper urlWrapper = new UrlWrapper(website);
                    websiteItem.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlWrapper.toString()));
                    if (websiteItem.intent != null) {
                        websiteItem.intent.putExtra("is_yellow_page", true);
                    }
                    websiteItem.actionIcon = R.drawable.baidu_ic_broswer_holo_light;
                } catch (ParseException pe) {
                    Log.e(TAG, "Couldn't parse website: " + websiteItem.data);
                }
                websiteItem.kind = mContext.getString(R.string.websiteLabelsGroup);
                mWebsiteItems.add(websiteItem);
            }

            // mItems is cleared only after all lists are built, and a null entity leaves mItems as
            // it was.
            mItems.clear();
            mSinglePhone = mPhoneItems.size() == 1;
            mSingleEmail = mEmailItems.size() == 1;
            // The collect calls must run before addSectionItems, which empties the lists they
            // read.
            collectEmailAddresses();
            collectPhoneNumbers();
            addSectionItems(mPhoneItems);
            addSectionItems(mAddressItems);
            addSectionItems(mWebsiteItems);
        }

        // The adapter is created and attached once; later calls only notify it of changes.
        if (null == mDetailAdapter) {
            mDetailAdapter = new DetailAdapter(this);
            mListView.setAdapter(mDetailAdapter);
        }

        // Saved scroll state is applied once and then dropped.
        if (mListState != null) {
            mListView.onRestoreInstanceState(mListState);
            mListState = null;
        }

        mDetailAdapter.notifyDataSetChanged();
        mListView.setEmptyView(mEmptyView);
        updateQuickFix();

        mRootView.setVisibility(View.VISIBLE);
        // Always returns true, even for a null entity.
        return true;
    }

    public boolean showPhoneLookup(final String phone) {
        // Looks the number up first; null means no directory entry was found.
        RawYellowPageItem item = queryYellowPageItem(phone);

        // The phone list is emptied first, so only the looked-up number or the directory numbers
        // are shown.
        mPhoneItems.clear();
        if (null == item) {
            // Unknown number: a single phone entry with call and SIM intents is built.
            final Intent callIntent = ContactIntents.getCallIntent(phone);
            Intent simIntent = SimCardUtils.createSimCallIntent(phone);
            final String type = mContext.getString(R.string.phoneLabelsGroup);
            mItems.add(new SectionHeader(type.toUpperCase()));
            DetailItem phoneItem = new DetailItem();
            phoneItem.kind = type;
            phoneItem.data = phone;
            phoneItem.mimetype = CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
            // Unknown numbers are labelled as stranger numbers
            phoneItem.typeString = mContext.getString(R.string.stranger_type_str);
            phoneItem.intent = callIntent;
            phoneItem.simIntent = simIntent;
            mPhoneItems.add(phoneItem);
            mItems.clear();
            addSectionItems(mPhoneItems);
        } else {
            final String phoneLabelsGroup = mContext.getString(R.string.phoneLabelsGroup);

            // Each directory number becomes a phone entry whose type label and name are that
            // number's name; collectPhoneNumbers then copies these names into mNumberNames.
            List<TelephoneNumber> arrays = item.getTels();
            for (TelephoneNumber number : arrays) {
                Intent callIntent = ContactIntents.getCallIntent(number.getPhone());
                Intent simIntent = SimCardUtils.createSimCallIntent(number.getPhone());
                DetailItem phoneItem = new DetailItem();
                phoneItem.kind = phoneLabelsGroup;
                phoneItem.data = number.getPhone();
                phoneItem.mimetype = CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
                phoneItem.typeString = number.getName();
                phoneItem.intent = callIntent;
                phoneItem.simIntent = simIntent;
                phoneItem.name = number.getName();
                mPhoneItems.add(phoneItem);
            }

            String address = item.getAddress();
            if (!TextUtils.isEmpty(address)) {
                DetailItem addressItem = new DetailItem();
                addressItem.data = address;
                addressItem.kind = mContext.getString(R.string.postalLabelsGroup);
                addressItem.intent = MapIntents.getViewAddressIntent(address);
                addressItem.actionIcon = R.drawable.baidu_ic_map_holo_light;
                mAddressItems.add(addressItem);
            }

            String website = item.getWebsite();
            if (!TextUtils.isEmpty(website)) {
                DetailItem websiteItem = new DetailItem();
                websiteItem.uri = null;
                // Unlike showYellowPage, the row shows the website address itself.
                websiteItem.data = website;
                try {
                    final UrlWrapper urlWrapper = new UrlWrapper(websiteItem.data);
                    websiteItem.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlWrapper.toString()));
                    websiteItem.actionIcon = R.drawable.baidu_ic_broswer_holo_light;
                } catch (ParseException pe) {
                    Log.e(TAG, "Couldn't parse website: " + websiteItem.data);
                }
                websiteItem.kind = mContext.getString(R.string.websiteLabelsGroup);
                mWebsiteItems.add(websiteItem);
            }

            mItems.clear();
            mSinglePhone = mPhoneItems.size() == 1;
            mSingleEmail = mEmailItems.size() == 1;
            collectEmailAddresses();
            collectPhoneNumbers();
            addSectionItems(mPhoneItems);
            addSectionItems(mAddressItems);
            addSectionItems(mWebsiteItems);
        }

        if (null == mDetailAdapter) {
            mDetailAdapter = new DetailAdapter(this);
            mListView.setAdapter(mDetailAdapter);
        }

        if (mListState != null) {
            mListView.onRestoreInstanceState(mListState);
            mListState = null;
        }

        mDetailAdapter.notifyDataSetChanged();
        mListView.setEmptyView(mEmptyView);
        updateQuickFix();

        mRootView.setVisibility(View.VISIBLE);

        // True only when a directory entry was found.
        return null == item ? false : true;
    }

    public Uri getContactUri() {
        return mContactUri;
    }

    public void setSelectedPosition(int position) {
        // Delegates to DetailHelper, which moves the list's selection.
        DetailHelper.setSelectedPosition(mListView, position);
    }

    public void refreshAdapter() {
        if (mListView != null) {
            // Attaches the same adapter again, which makes the ListView rebuild its rows.
            mListView.setAdapter(mDetailAdapter);
        }
    }

    public int getSelectedPosition() {
        // Delegates to DetailHelper for the list's current selection.
        return DetailHelper.getSelectedPosition(mListView);
    }

    /** Callback invoked when the contact is loaded */
    protected void refreshDetails() {
        // Does nothing until onCreateView has set the root view; the options menu is refreshed
        // only while attached.
        if (mRootView == null) return;
        if (isAdded()) getActivity().invalidateOptionsMenu();
        // With no contact, the root is hidden and all rows are removed.
        if (mContact == null) {
            mRootView.setVisibility(View.INVISIBLE);
            mItems.clear();
            if (mDetailAdapter != null) mDetailAdapter.notifyDataSetChanged();
            return;
        }

        mPendingUpdate = false;
        rebuildDetailItems();

        // Lists are collapsed before the single-phone and single-email counts, so the counts match
        // what is shown.
        DetailUtils.collapseList(mPhoneItems);
        DetailUtils.collapseList(mSpecialItems);
        DetailUtils.collapseList(mOtherItems);
        DetailUtils.collapseList(mEmailItems);
        DetailUtils.collapseList(mAddressItems);
        DetailUtils.collapseList(mImItems);
        DetailUtils.collapseList(mEventItems);
        DetailUtils.collapseList(mGroupItems);
        DetailUtils.collapseList(mNoteItems);
        DetailUtils.collapseList(mMiscItems);
        DetailUtils.collapseList(mWebsiteItems);
        DetailUtils.collapseList(mExtraItems);
        DetailUtils.collapseList(mEventItems);
        DetailUtils.collapseList(mNicknameItems);
        DetailUtils.collapseList(mUnusedItems);
        mSinglePhone = mPhoneItems.size() == 1;
        mSingleEmail = mEmailItems.size() == 1;
        collectEmailAddresses();
        // Must run before addSections, which empties the phone and email lists.
        collectPhoneNumbers();
        addSections();

        if (mDetailAdapter == null) {
            mDetailAdapter = new DetailAdapter(this);
            mListView.setAdapter(mDetailAdapter);
        }

        if (mListState != null) {
            mListView.onRestoreInstanceState(mListState);
            mListState = null;
        }
        // The empty view is set after the data changes, so the list shows it only when no rows
        // remain.
        mDetailAdapter.notifyDataSetChanged();
        mListView.setEmptyView(mEmptyView);
        updateQuickFix();

        // The root, hidden since onCreateView, becomes visible once data is shown.
        mRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataRefresh() {
    }

    public ActionView findActionView() {
        ActionView av = null;
        // Looks up the row view tagged with the open position; null when none is open or that row
        // is not an ActionView.
        if (mListView != null && mActionViewItemPosition != -1) {
            final View itemView = mListView.findViewWithTag(mActionViewItemPosition);
            if (itemView instanceof ActionView)
                av = (ActionView) itemView;
        }
        return av;
    }

    /**
     * Rebuilds the shared list in the order of mPhoneItems and returns that same list, not a copy.
     */
    public ArrayList<String> collectPhoneNumbers() {
        mPhoneNumbers.clear();
        mNumberNames.clear();
        for (DetailItem item : mPhoneItems) {
            mPhoneNumbers.add(item.data);
            mNumberNames.put(item.data, item.name);
        }

        return mPhoneNumbers;
    }

    /**
     * Rebuilds the shared email list in list order and returns the same object.
     */
    public ArrayList<String> collectEmailAddresses() {
        mEmailAddresses.clear();
        for (DetailItem emailItem : mEmailItems) {
            mEmailAddresses.add(emailItem.data);
        }

        return mEmailAddresses;
    }

    @Override
    public void onAttach(Activity activity) {
        // The activity becomes the context for every later call, and the country code and
        // formatter are derived from it.
        super.onAttach(activity);
        mContext = activity;

        mCountryIso = ContactIntents.getCurrentCountryIso(mContext);
        mResourceFormatter = new ResourceFormatter(mContext.getResources());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // A menuInfo of another type is logged, and the item is left to other handlers.
        AdapterView.AdapterContextMenuInfo menuInfo;
        try {
            menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        } catch (ClassCastException e) {
            Log.e(TAG, "bad menuInfo", e);
            return false;
        }
        boolean result = true;
        switch (item.getItemId()) {
            case ID_COPY_TEXT:
                copyItemText(menuInfo.position);
                break;
            case ID_CLEAR_DEFAULT:
                // The list's item id at that position is used as the data row id to change.
                clearDefaultData(mListView.getItemIdAtPosition(menuInfo.position));
                break;
            case ID_SET_DEFAULT:
                setDefaultData(mListView.getItemIdAtPosition(menuInfo.position));
                break;
            case ID_CALL_USE_SIM1:
                callWithSim(menuInfo.position, 0);
                break;
            case ID_CALL_USE_SIM2:
                callWithSim(menuInfo.position, 1);
                break;
            default:
                // Unknown ids return false, so other handlers can take them.
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The keys match those written in onSaveInstanceState.
            mContactUri = (Uri) savedInstanceState.getParcelable("contactUri");
            mListState = savedInstanceState.getParcelable("liststate");
        }
        // SIM state is read once here, when the fragment is created.
        loadSimSettings();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo adapterMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // The row must be a DetailItem, because the cast fails on headers and separators; its data
        // becomes the menu title.
        final DetailItem item = (DetailItem) mItems.get(adapterMenuInfo.position);
        menu.setHeaderTitle(item.data);
        menu.add(0, ID_COPY_TEXT, 0, getString(R.string.copy_text));

        // Directory entries offer only "copy", since they cannot be edited.
        if (mContact != null && mContact.isDirectoryEntry()) {
            return;
        }
        boolean defaultEnabled = true;
        final String mimeType = item.mimetype;

        // A single phone number or email is already the default, so "set default" is not offered.
        if (CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            defaultEnabled = mSinglePhone;
        } else if (CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
            defaultEnabled = mSingleEmail;
        }

        // A primary item offers "clear default"; otherwise "set default" is offered only when more
        // than one phone or email is shown.
        if (item.isPrimary) {
            menu.add(0, ID_CLEAR_DEFAULT, 0, getString(R.string.clear_default));
        } else if (!defaultEnabled) {
            menu.add(0, ID_SET_DEFAULT, 0, getString(R.string.set_default));
        }

        // SIM call options are shown only for phone rows.
        if (CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            if (SimFeatures.isSimSupported()) {
                // With SIM support, each slot is offered when it is available and its SIM is
                // ready.
                boolean availabelSim1 = SubContactsUtils.isSimSlotAvailable(0)
                        && SimInfoMgr.getInstance().isSimReady(0);
                boolean availabelSim2 = SubContactsUtils.isSimSlotAvailable(1)
                        && SimInfoMgr.getInstance().isSimReady(1);

                if (availabelSim1) {
                    menu.add(0, ID_CALL_USE_SIM1, 0, SubContactsUtils.getSimLabel(mContext, 0));
                }

                if (availabelSim2) {
                    menu.add(0, ID_CALL_USE_SIM2, 0, SubContactsUtils.getSimLabel(mContext, 1));
                }
            } else if (ContactUtils.hasIccCard(mContext)) {
                menu.add(0, ID_CALL_USE_SIM1, 0, SubContactsUtils.getSimLabel(mContext, 0));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.contact_detail_fragment, container, false);

        // Touch and drag handlers go on the root view.
        mRootView.setOnTouchListener(mTouchListener);
        mRootView.setOnDragListener(mDragListener);
        mInflater = inflater;
        mListView = (ListView) mRootView.findViewById(android.R.id.list);
        mListView.setOnItemClickListener(this);
        mListView.setItemsCanFocus(true);
        // The scroll listener must be set through setScrollListener before this runs.
        mListView.setOnScrollListener(mScrollListener);
        mEmptyView = mRootView.findViewById(android.R.id.empty);

        mQuickFixButton = (Button) mRootView.findViewById(R.id.contact_quick_fix);
        // The quick-fix button's label and visibility are set later by updateQuickFix.
        mQuickFixButton.setOnClickListener(new QuickFixClickListener(this));

        // Hidden until the contact data has been shown
        mRootView.setVisibility(View.INVISIBLE);

        // Shows a contact that was set before the view existed.
        if (mContact != null) refreshDetails();

        return mRootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored when no listener is set or the position has no entry; otherwise the
        // row handles its own click.
        if (mListener != null) {
            DetailData entry = mDetailAdapter.getEntry(position);
            if (entry != null) entry.click(view, mListener);
        }
    }

    @Override
    public void onPause() {
        // The popup and any open ActionView are closed when the fragment pauses.
        dismissPopup();
        super.onPause();
        dismissActionView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The contact Uri and the list state are saved under the keys that onCreate reads back.
        outState.putParcelable("contactUri", mContactUri);
        if (mListView != null) {
            outState.putParcelable("liststate", mListView.onSaveInstanceState());
        }
    }
}
