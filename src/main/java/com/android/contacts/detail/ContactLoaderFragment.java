/*
 * Keeps a contact URI through the fragment lifecycle and runs a loader with id 1 for it through a
 * single callbacks object built with this fragment. The URI is saved and restored with instance
 * state, loaded in onStart, and reloaded or cleared by setContactUri. The loaded contact feeds
 * four predicates; onPrepareOptionsMenu uses them for item visibility and caches them for
 * isStateChanged. Menu and key actions become listener calls, methods on the host activity, or
 * started intents. A ringtone choice goes out through a picker and comes back in onActivityResult
 * before ContactSaveService stores it. Sharing sends a vCard URI built from the lookup key, which
 * is authorized through a provider call when the contact is the user profile.
 */
package com.android.contacts.detail;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.contacts.ContactSaveService;
import com.android.contacts.activities.ContactDetailCallbacks;
import com.android.contacts.list.ShortcutCreator;
import com.android.contacts.model.ContactData;
import com.android.contacts.model.DataItem;
import com.baidu.contacts.activities.BaiduContactDetailActivity;
import com.baidu.contacts.util.SimCardUtils;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.AuthorizeUri;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.util.common.UriUtils;

/**
 * Loads a contact and handles its options menu.
 */
public class ContactLoaderFragment extends Fragment
        implements ContactDetailCallbacks {
    static final String TAG = ContactLoaderFragment.class.getSimpleName();

    /**
     * Set in onAttach and null before it; the predicates and most menu actions read it.
     */
    Context hostActivity;

    /**
     * Restored in onCreate and saved in onSaveInstanceState under the key "contactUri"; the loader
     * arguments use the same key.
     */
    Uri contactUri;

    public boolean isLoading = false;

    /**
     * Null when nothing is loaded, after clearContact, or after setContactUri(null); each of the
     * four predicates below returns false for null.
     */
    ContactData contact;

    ContactDetailListener listener;

    /**
     * Snapshot taken in onPrepareOptionsMenu and compared in isStateChanged; lastCanShare holds
     * isEditable and lastCanAddToContact holds isShareable.
     */
    private boolean lastCanCall;
    private boolean lastCanDelete;
    private boolean lastCanShare;
    private boolean lastCanAddToContact;

    /**
     * Refreshed in onPrepareOptionsMenu; when contact is null only contactMissing changes, so the
     * other two keep the last loaded contact's values.
     */
    private boolean isFavorite;
    private String ringtoneUri;
    private boolean contactMissing;


    /**
     * Built once per fragment and passed to both initLoader and restartLoader, so every load
     * reports through the same callbacks.
     */
    private final LoaderManager.LoaderCallbacks<ContactData> loaderCallbacks =
            new ContactLoaderCallbacks(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1, the code pickRingtone uses, is handled, so
        // a cancelled picker leaves the ringtone unchanged; a missing extra gives null, which
        // saveRingtone treats as clearing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    final Uri uri = data.getParcelableExtra(
                            RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    saveRingtone(uri);
                    break;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without saved state, contactUri stays null until setContactUri is called.
        if (savedInstanceState != null) {
            contactUri = savedInstanceState.getParcelable("contactUri");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
       inflater.inflate(R.menu.view_contact, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);

        // Inflating the layout for the fragment
        return inflater.inflate(R.layout.contact_detail_loader_fragment, container, false);
    }

    @Override
    public boolean handleKeyEvent(int keyCode) {
        // Only the delete key is handled, and it is reported as consumed even when no listener is
        // set; every other key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                if (listener != null) {
                    listener.onDeleteRequested(contactUri);
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Edit and delete need contactUri, while ringtone and share need a loaded contact; each
        // returns false when what it needs is missing.
        if (item.getItemId() == R.id.menu_edit) {
            if (contactUri == null) {
                return false;
            }
            if (listener != null) {
                listener.onEditRequested(contactUri);
            }
        } else if (item.getItemId() == R.id.menu_delete) {
            if (contactUri == null) {
                return false;
            }
            if (listener != null) {
                listener.onDeleteRequested(contactUri);
            }
            return true;
        }else if (item.getItemId() == R.id.menu_set_ringtone) {
            if (contact == null) {
                return false;
            }

            pickRingtone();
            return true;
        } else if (item.getItemId() == R.id.menu_share) {
            // The lookup key becomes the last path segment, so key K gives CONTENT_VCARD_URI/K.
            if (contact == null || contact.getLookupKey() == null) {
                return false;
            }

            final String lookupKey = contact.getLookupKey();
            final Uri shareUri = Uri.withAppendedPath(ContactShareUri.CONTENT_VCARD_URI, lookupKey);
            // For the user's own profile the URI is replaced by the one authorizeUri returns;
            // other contacts share the plain URI.
            Uri resultUri = contact.isUserProfile() ? authorizeUri(shareUri) : shareUri;

            // Share contact via Intent
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(Contacts.CONTENT_VCARD_TYPE);
            intent.putExtra(Intent.EXTRA_STREAM, resultUri);

            // The chooser lets the user pick the target app; if no activity can take it, a short
            // toast is shown instead of the exception propagating.
            final Intent chooseIntent = Intent.createChooser(intent,
                    hostActivity.getText(R.string.share_via));
            try {
                hostActivity.startActivity(chooseIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(
                        hostActivity, R.string.share_error, Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (item.getItemId() == R.id.menu_create_contact_shortcut) {
            createShortcut();
            return true;
       } else if (item.getItemId() == R.id.menu_add_blacklist) {
            // The list actions run only when the host is the detail activity type that provides
            // them, yet the item is reported as handled either way.
            if (hostActivity != null && hostActivity instanceof BaiduContactDetailActivity) {
                ((BaiduContactDetailActivity) hostActivity).addToBlacklist();
            }
            return true;
       } else if (item.getItemId() == R.id.menu_add_viplist) {
            if (hostActivity != null && hostActivity instanceof BaiduContactDetailActivity) {
               ((BaiduContactDetailActivity) hostActivity).addToViplist();
            }
            return true;
       } else if (item.getItemId() == R.id.menu_add_to_contact) {
            final Activity activity = getActivity();
            if (activity != null && activity instanceof BaiduContactDetailActivity) {
                ((BaiduContactDetailActivity)activity).addToContact();
            }
            return true;
       }
       return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Computed once here and cached so that isStateChanged can later tell whether a new load
        // changed any of them.
        lastCanCall = isDeviceContact();
        lastCanDelete = isWritableContact();
        lastCanShare = isEditable();
        lastCanAddToContact = isShareable();

        if (contact != null) {
            isFavorite = contact.isFavorite();
            ringtoneUri = contact.getCustomRingtone();
            contactMissing = false;
        } else {
            // No contact is loaded.
            contactMissing = true;
        }

        // Hidden on every preparation, and only when the inflated menu contains the item.
        MenuItem setRingtoneItem = menu.findItem(R.id.menu_set_ringtone);
        if (setRingtoneItem != null) {
            setRingtoneItem.setVisible(false);
        }
        // Edit and delete both follow isWritableContact, and share follows isEditable; these
        // findItem results are used without null checks, so the menu resource must contain these
        // ids.
        menu.findItem(R.id.menu_edit).setVisible(lastCanDelete);
        menu.findItem(R.id.menu_delete).setVisible(lastCanDelete);
        menu.findItem(R.id.menu_share).setVisible(lastCanShare);
        menu.findItem(R.id.menu_add_blacklist).setVisible(canAddBlacklist());
        menu.findItem(R.id.menu_add_viplist).setVisible(canAddViplist());
        updateStarMenuItem(menu);
        //add to contact menu item
        menu.findItem(R.id.menu_add_to_contact).setVisible(contactMissing);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("contactUri", contactUri);
    }

    @Override
    public void onStart() {
        super.onStart();

        // No loader starts without a URI; initLoader reuses an existing loader with id 1 rather
        // than starting a new one.
        if (contactUri != null) {
            final Bundle args = new Bundle();
            args.putParcelable("contactUri", contactUri);
            getLoaderManager().initLoader(1, args, loaderCallbacks);
        }
    }

    public void setContactUri(Uri contactUri) {
        // Does nothing when the URI equals the current one, so repeated calls with the same
        // contact do not restart the load.
        if (!UriUtils.areEqual(contactUri, this.contactUri)) {
            this.contactUri = contactUri;

            if (this.contactUri == null) {
                // A null URI destroys the loader and reports a null contact to the listener along
                // with the current isLoading flag.
                getLoaderManager().destroyLoader(1);

                contact = null;
                if(listener != null) {
                    listener.onDetailsLoaded(contact, isLoading);
                }

            } else {
                // Before the fragment is attached the loader is left alone; contactUri is already
                // stored, so initLoader in onStart loads it later. restartLoader replaces any load
                // still running for the previous URI.
                if (getActivity() != null) {
                    final Bundle args = new Bundle();
                    args.putParcelable("contactUri", this.contactUri);
                    getLoaderManager().restartLoader(1, args, loaderCallbacks);
                }
            }
        }
    }

    public void setListener(ContactDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Example: the menu was prepared with no contact, so all four flags were false; once a
     * writable contact loads, isWritableContact becomes true and this returns true.
     */
    public boolean isStateChanged() {
        return (lastCanCall != isDeviceContact()
                || lastCanDelete != isWritableContact()
                || lastCanShare != isEditable()
                || lastCanAddToContact != isShareable());
    }

    /**
     * Directory entries are excluded by all four predicates; this one also depends on the device
     * check ContactUtils.isPhone, not on the contact itself.
     */
    public boolean isDeviceContact() {
        return contact != null && !contact.isDirectoryEntry()
                && com.android.contacts.util.ContactUtils.isPhone(hostActivity);
    }

    public boolean isWritableContact() {
        return contact != null && !contact.isDirectoryEntry()
                && contact.isWritableContact(hostActivity);
    }

    public boolean isEditable() {
        return contact != null && !contact.isDirectoryEntry();
    }

    public boolean isShareable() {
        return contact != null && !contact.isUserProfile() && !contact.isDirectoryEntry();
    }

    /**
     * The VIP entry needs an unrestricted host and a loaded contact, while the blacklist entry
     * below needs only an unrestricted host, so it can show before any contact loads.
     */
    private boolean canAddViplist() {
        final boolean ret;
        if (hostActivity != null
            && hostActivity instanceof BaiduContactDetailActivity) {
            ret = !((BaiduContactDetailActivity) hostActivity)
                    .isRestricted() && contact != null;
        } else {
            ret = false;
        }
        return ret;
    }

    private boolean canAddBlacklist() {
        final boolean ret;
         if (hostActivity != null
            && hostActivity instanceof BaiduContactDetailActivity) {
            ret = !((BaiduContactDetailActivity) hostActivity)
                    .isRestricted();
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Unlike setContactUri(null), this leaves the loader running and does not notify the listener.
     */
    public void clearContact() {
        contactUri = null;
        contact = null;
    }

    private void updateStarMenuItem(Menu menu) {
        // Hidden first; with no contact it stays hidden because configureStarredMenuItem is
        // skipped.
        MenuItem starredMenuItem = menu.findItem(R.id.menu_star);
        starredMenuItem.setVisible(false);
        // Only the first raw contact's account decides whether the contact is a SIM contact; a
        // contact deleted meanwhile has none.
        final boolean isSim = contact != null && !contact.getRawContacts().isEmpty()
                && SimCardUtils.isSimAccountType(((DataItem)contact.getRawContacts().get(0)).getAccountType());
        if (isSim) {
            starredMenuItem.setVisible(false);
        } else {
            // A new click listener replaces the old one on every menu preparation.
            starredMenuItem.setOnMenuItemClickListener(new StarClickListener(this,
                    starredMenuItem));

            if (contact != null) {
                DetailHelper.configureStarredMenuItem(starredMenuItem, contact.isDirectoryEntry(),
                        contact.isUserProfile(), contact.isStarred());
            }
        }
    }

    private void pickRingtone() {
        final Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
        // The silent choice is not offered.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);

        // Allow user to pick 'Default' if there is no ringtone URI
        final Uri uri;
        if (ringtoneUri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        } else {
            uri = Uri.parse(ringtoneUri);
        }
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);

        // The picked URI comes back to onActivityResult under request code 1.
        startActivityForResult(intent, 1);
    }

    private void saveRingtone(Uri uri) {
        // A null or default uri clears the custom ringtone
        if (uri != null && RingtoneManager.isDefault(uri)) {
            ringtoneUri = null;
        } else {
            ringtoneUri = (uri != null ? uri.toString() : null);
        }
        // ringtoneUri is updated locally before the save is sent, so the next picker opens on the
        // new choice.
        final Intent intent = ContactSaveService.createSetRingtoneIntent(hostActivity,
                contactUri, ringtoneUri);

        hostActivity.startService(intent);
    }

    private void createShortcut() {
        final Activity activity = getActivity();
        // The shortcut is made for the current contactUri, and ShortcutListener receives both this
        // fragment and the activity.
        new ShortcutCreator(activity, new ShortcutListener(this, activity))
                .createContactShortcut(contactUri);
    }

    /**
     * Calls the provider at AuthorizeUri.AUTHORITY_URI with the method "authorize", passing the
     * URI under "uri_to_authorize" and reading the answer from "authorized_uri".
     */
    private Uri authorizeUri(Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri_to_authorize", uri);

        Bundle result = hostActivity.getContentResolver().call(AuthorizeUri.AUTHORITY_URI,
                "authorize", null, bundle);

        // If the provider returns no bundle, the URI is returned unchanged.
        if (result != null) {
            uri = (Uri) result.getParcelable("authorized_uri");
        }

        return uri;
    }
}
