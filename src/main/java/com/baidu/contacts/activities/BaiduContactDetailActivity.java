/*
 * onCreate builds the screen from the intent: one page per child view of the pager, each with its
 * own tab, so two pages when a thread id is given and one otherwise. The loader fragment is given
 * the contact URI and reports to onDetailsLoaded, which sets the title, feeds the detail fragment,
 * or closes the screen when no contact is found. The detail fragment's requests (edit, delete,
 * item clicks, new contact) come back through the listener methods, and its mPhoneNumbers list is
 * what the black list, VIP and add-contact actions work on.
 */
package com.baidu.contacts.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.contacts.detail.ContactDetailFragment;
import com.android.contacts.detail.ContactDetailListener;
import com.android.contacts.detail.ContactLoaderFragment;
import com.android.contacts.detail.DetailListener;
import com.android.contacts.model.ContactData;
import com.android.contacts.model.OrganizationInfo;
import com.android.contacts.model.account.AccountWithDataSet;
import com.android.mms.data.CallLogNumber;
import com.android.mms.data.Conversation;
import com.android.mms.ui.ComposeMessageFragment;
import com.baidu.antidisturbance.sms.ContactManager;
import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.quickcontact.AntiUtils;
import com.baidu.contacts.util.SimCardUtils;
import com.baidu.mms.ui.fragment.MsgListMultiActionFragment;
import com.baidu.mms.ui.fragment.StateSaver;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A contact's screen, in tabs over a pager: the contact's details (VIEW of
 * content://com.baidu.lightos.contacts/contacts/ID: the loader fragment reads the contact and its
 * menu, the detail fragment lists its numbers and other data) and, opened on a thread (extra
 * "thread_id", as a message search result or a favourite message opens it), the messages of that
 * thread, whose first recipient's details the first tab shows. The thread's multi-select list takes
 * the messages page while it is open.
 */
public class BaiduContactDetailActivity extends Activity implements ContactDetailListener, DetailListener,
        ComposeMessageFragment.MultiActionListener, StateSaver {
    private ContactLoaderFragment loaderFragment;
    private ContactDetailFragment detailFragment;
    private ComposeMessageFragment messagesFragment;
    private MsgListMultiActionFragment multiActionFragment;
    private Uri contactUri;
    /** The first recipient of the thread the screen is opened on. */
    private CallLogNumber recipient;
    private ViewPager pager;
    private TabWidget tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_detail_activity);
        pager = (ViewPager) findViewById(R.id.pager);
        tabs = (TabWidget) findViewById(android.R.id.tabs);
        loaderFragment = new ContactLoaderFragment();
        detailFragment = new ContactDetailFragment();
        // 0 when the extra is missing, which means the screen shows contact details only.
        long threadId = getIntent().getLongExtra("thread_id", 0);
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .add(R.id.loader_fragment, loaderFragment)
                .add(R.id.contact_detail_container, detailFragment);
        if (threadId > 0) {
            messagesFragment = new ComposeMessageFragment();
            transaction.add(R.id.messages, messagesFragment);
        } else {
            // Without a thread the messages page is taken out of the pager, so the child count,
            // and with it the number of tabs and the adapter's page count, drops to one.
            pager.removeView(findViewById(R.id.messages));
        }
        // commitNow attaches the fragments before onCreate goes on, rather than on a later pass of
        // the main thread.
        transaction.commitNow();
        loaderFragment.setListener(this);
        detailFragment.setListener(this);
        int[] labels = {R.string.contacts_detail_contacts_tab, R.string.contacts_detail_mms_tab};
        // Tab i is labelled labels[i] and selects page i; labels has two entries, the most pages
        // the pager can hold.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.yi_tab_indicator, tabs, false);
            tab.setText(labels[i]);
            tabs.addView(tab);
            final int page = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
        }
        // The pages are the pager's own child views from the layout: instantiateItem returns the
        // existing child and destroyItem does nothing, so no page is ever removed or rebuilt.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pager.getChildCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return container.getChildAt(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Keeps the highlighted tab in step when the page is swiped; the tab click listeners cover
        // the other direction.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabs.setCurrentTab(position);
            }
        });
        contactUri = getIntent().getData();
        if (threadId > 0) {
            // get(0) needs the thread to have at least one recipient. The recipient's contact URI
            // replaces the intent's data and can be null when no contact holds the number, which
            // onPostCreate checks. The messages page is then shown without animation.
            recipient = Conversation.get(this, threadId, true).getRecipients().get(0);
            contactUri = recipient.getContactUri();
            pager.setCurrentItem(1, false);
        }
        // Marks the tab of the starting page, which is page 0 when there is no thread.
        tabs.setCurrentTab(pager.getCurrentItem());
        loaderFragment.setContactUri(contactUri);
    }

    /** A thread's number that no contact holds shows as itself, once the details' list is there. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (recipient != null && contactUri == null) {
            setTitle(recipient.getNumber());
            detailFragment.showPhoneLookup(recipient.getNumber());
        }
    }

    /** The thread's multi-select list (searched words marked) takes the messages page. */
    @Override
    public void startMultiAction(Bundle extra) {
        extra.putString("highlight", getIntent().getStringExtra("highlight"));
        multiActionFragment = new MsgListMultiActionFragment();
        multiActionFragment.setArguments(extra);
        // The messages fragment is hidden, not removed, so it keeps its state and saveState can
        // show it again.
        getFragmentManager().beginTransaction().hide(messagesFragment).add(R.id.messages, multiActionFragment).commit();
    }

    /** The multi-select list closed: the thread's messages come back. */
    @Override
    public void saveState(Bundle state) {
        // Expects startMultiAction to have run first; clearing the field afterwards hands back
        // presses to the default handling.
        getFragmentManager().beginTransaction().remove(multiActionFragment).show(messagesFragment).commit();
        multiActionFragment = null;
    }

    /** Back first closes the multi-select list. */
    @Override
    public void onBackPressed() {
        // While the multi-select list is open it gets the back key first, and the activity handles
        // back only when the list does not consume it.
        if (multiActionFragment == null || !multiActionFragment.handleKeyEvent(KeyEvent.KEYCODE_BACK, null)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDetailsLoaded(ContactData contact, boolean isLoading) {
        // A null contact after loading has ended means there is nothing to show, so the screen
        // closes; while still loading, the null is passed on to the detail fragment.
        if (contact == null && !isLoading) {
            finish();
            return;
        }
        if (contact != null) {
            setTitle(contact.getDisplayName());
        }
        detailFragment.setContact(contactUri, contact);
    }

    @Override
    public void onEditRequested(Uri uri) {
        startActivity(new Intent(Intent.ACTION_EDIT, uri));
    }

    /**
     * Deletes the contact as the contacts tab's batch delete does (a SIM contact leaves its card
     * too) and closes the screen.
     */
    @Override
    public void onDeleteRequested(Uri uri) {
        // The id is the URI's last path segment. SIM copies are looked up and removed from their
        // cards before the contact row itself is deleted.
        long contactId = ContentUris.parseId(uri);
        for (SimCardUtils.SIMContact simContact : SubContactsUtils.loadSimContacts(getContentResolver(),
                Collections.singletonList(contactId)).values()) {
            SubContactsUtils.deleteFromSim(this, simContact);
        }
        getContentResolver().delete(ContentUris.withAppendedId(ContactShareUri.CONTENT_URI, contactId), null, null);
        finish();
    }

    @Override
    public void onItemClicked(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onCreateRawContactRequested(ArrayList<ContentValues> values, AccountWithDataSet account) {
        startActivity(new Intent(Intent.ACTION_INSERT, ContactsUri.CONTENT_URI)
                .putParcelableArrayListExtra("data", values));
    }

    /** Only a contact with a number can be put on a list. */
    public boolean isRestricted() {
        // True when the detail fragment lists no numbers.
        return detailFragment.mPhoneNumbers.isEmpty();
    }

    public void addToBlacklist() {
        for (String number : detailFragment.mPhoneNumbers) {
            // Every number is added under the screen's title as its name: the contact's name, or
            // the number itself when no contact holds it.
            AntiUtils.addToBlackList(this, number, String.valueOf(getTitle()));
        }
    }

    /** VIP numbers go on the blocker's white list (list 0), never blocked. */
    public void addToViplist() {
        for (String number : detailFragment.mPhoneNumbers) {
            ContactManager.getInstance(this).insertRecord(number, 0, String.valueOf(getTitle()), -1, -1);
        }
    }

    /** A number shown without a contact is added to one. */
    public void addToContact() {
        if (!detailFragment.mPhoneNumbers.isEmpty()) {
            // Only the first number is passed, as the phone extra of an insert-or-edit request.
            startActivity(new Intent(Intent.ACTION_INSERT_OR_EDIT).setClass(this, ContactSelectionDialogActivity.class)
                    .setType("vnd.android.cursor.item/contact").putExtra("phone", detailFragment.mPhoneNumbers.get(0)));
        }
    }

    /** Company and job title, under the name. */
    public void setOrganization(OrganizationInfo organization) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // The job title wins over the company. organization must not be null, and nothing is
            // shown when there is no action bar.
            actionBar.setSubtitle(TextUtils.isEmpty(organization.title) ? organization.company : organization.title);
        }
    }

    public void clearOrganization() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(null);
        }
    }
}
