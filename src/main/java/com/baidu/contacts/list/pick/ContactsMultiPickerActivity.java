/*
 * Runs the multi-select contact picker and returns the user's choice as an activity result.
 * onCreate resolves the intent, and an invalid request ends at once with RESULT_CANCELED;
 * otherwise it puts a ViewPager in the window and a ContactCustomView in the action bar. The
 * contact fragment is always first; when the picker flags are 0, a group fragment and two tabs are
 * added as well. selectedTab (1 for contacts, 0 for groups) picks which fragment type
 * currentFragment is cast to. The Done item gathers data ids or phone URIs from that fragment into
 * the result intent, and the activity finishes as soon as it is stopped.
 */
package com.baidu.contacts.list.pick;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.contacts.ContactsActivity;
import com.android.contacts.list.ContactsRequest;
import com.tordarex.contacts.R;

import java.util.ArrayList;

import yi.support.v1.YiLaf;

public class ContactsMultiPickerActivity extends ContactsActivity {
    private Menu optionsMenu;
    /**
     * Per-tab selections that getSelectedIds hands out according to the type of currentFragment;
     * both stay null until assigned.
     */
    long[] contactIds = null;
    long[] groupIds = null;
    private ContactsRequest request;
    private ViewPager viewPager;
    protected Fragment currentFragment;
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private PickerPagerAdapter pagerAdapter;
    PickerParams params;
    /**
     * Copied from the resolved request in onCreate; -1 means it has not been read yet.
     */
    int requestMode = -1;
    ContactCustomView customView;
    /**
     * 1 means the contact tab and 0 the group tab; it starts at 1 to match the contact fragment
     * that onCreate makes current.
     */
    private int selectedTab = 1;
    PickerSelectionListener selectionListener = new MultiPickerSelectionListener(this);
    SelectionCallback selectionCallback = new MultiPickerSelectionCallback(this);
    private boolean menuItemsVisible = true;
    private com.android.contacts.list.ContactsIntentResolver contactsListener =
            new com.android.contacts.list.ContactsIntentResolver(this);

    /**
     * The cast follows selectedTab, so currentFragment must be the matching fragment type; any
     * other tab value is ignored.
     */
    void setSelectedIds(long[] selectedIds) {
        if (selectedTab == 1) {
            // contact tab
            ((ContactCheckFragment) currentFragment).setCheckedIds(selectedIds);
        } else if (selectedTab == 0) {
            // group tab
            ((GroupCheckFragment) currentFragment).setCheckedIds(selectedIds);
        }
    }

    /**
     * Returns null when currentFragment is neither checkable fragment type.
     */
    final long[] getSelectedIds() {
        long[] selectedIds = null;
        if (currentFragment instanceof ContactCheckFragment) {
            selectedIds = contactIds;
        } else if (currentFragment instanceof GroupCheckFragment) {
            selectedIds = groupIds;
        }
        return selectedIds;
    }

    final void setSelectedTab(int tab) {
        if (selectedTab != tab) {
            selectedTab = tab;
        }
    }

    /**
     * Invalidating the menu makes onPrepareOptionsMenu run again and apply the new visibility to
     * Done and Cancel.
     */
    public void setMenuItemsVisible(boolean visible) {
        menuItemsVisible = visible;
        invalidateOptionsMenu();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YiLaf.enable(this);

        request = contactsListener.resolveIntent(getIntent());

        // An unusable request returns RESULT_CANCELED before any view or fragment is created.
        if (!request.isValid()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        {
            viewPager = new ViewPager(this);
            viewPager.setId(R.id.viewPager);
            setContentView(viewPager);
            // Keeps the adapter so onCreate can add the tabs and notify it once every fragment is
            // in the list.
            pagerAdapter = new PickerPagerAdapter(this, this, viewPager);

        }
        
        params = PickerParams.fromIntent(getIntent());
        Log.e("ContactsMultiPickerActivity", "mFlags=" + params.getFlags());
        if (requestMode != request.getRequestMode()) {
            requestMode = request.getRequestMode();
        }

        // Hides the platform home icon. The icon is also replaced with a transparent color below.
        // (The action bar has no android.R.id.home view since API 21; it hides the icon itself.)
        getActionBar().setDisplayShowHomeEnabled(false);
        ActionBar actionBar = getActionBar();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the view gets its layout params from the action-bar call
        // below.
        customView = (ContactCustomView) inflater.inflate(R.layout.contact_custom_view, null);
        // Hiding the switcher also runs updateSelection(0, false), so the header starts with no
        // subtitle and a select-all label.
        customView.setSwitcherEnabled(false);
        customView.setListener(new MultiPickerSelectionCallback(this));

        actionBar.setCustomView(customView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // change app icon to space in the action bar
        actionBar.setIcon(android.R.color.transparent);

        {
            // add checkable contact fragment
            Fragment contactFragment = new ContactCheckFragment();
            ((ContactCheckFragment) contactFragment)
                    .setSelectionListener(new MultiPickerSelectionListener(this));
            // The contact fragment is current from the start, which matches the initial
            // selectedTab of 1.
            currentFragment = contactFragment;
            fragments.add(contactFragment);
        }
        
        // Only flags equal to 0 add the group fragment and the tab bar; any other value leaves a
        // single contact page.
        if (params.getFlags() == 0) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            {
                // add checkable group fragment
                Fragment groupFragment = new GroupCheckFragment();
                ((GroupCheckFragment) groupFragment)
                        .setSelectionListener(new MultiPickerSelectionListener(this));
                fragments.add(groupFragment);
            }
            {
                pagerAdapter.addTab(actionBar.newTab().setText(R.string.selection_contacts), 0);
                pagerAdapter.addTab(actionBar.newTab().setText(R.string.selection_groups), 1);
            }
        }
        pagerAdapter.notifyDataSetChanged();
        YiLaf.current().enableActionBarStyle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.selection_options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_done) {
            Intent intent = new Intent();
            // Data ids are read only on the contact tab; on the group tab the intent gets no
            // "dataIds" extra.
            if (params.shouldReturnDataIds()) {
                long[] dataIds = null;
                if (selectedTab == 1) {
                    // contact
                    dataIds = ((ContactCheckFragment) currentFragment).getCheckedDataIds();
                }
                if (dataIds != null) {
                    intent.putExtra("dataIds", dataIds);
                }
            } else {
                Uri[] phoneUris = null;
                if (selectedTab == 1) {
                    // contact
                    phoneUris = ((ContactCheckFragment) currentFragment).getCheckedPhoneUris();
                } else if (selectedTab == 0) {
                    // group
                    phoneUris = ((GroupCheckFragment) currentFragment).getCheckedPhoneUris();
                }
                // getExtraPhoneUris is dereferenced without a null check, so it must return an
                // array, possibly empty.
                Uri[] thirdUris = params.getExtraPhoneUris();
                int checkedCount = phoneUris == null ? 0 : phoneUris.length;
                // Checked URIs come first and the extra URIs follow; for example, 2 checked plus 1
                // extra gives an array of 3 with the extra one at index 2.
                Uri[] totalUris = new Uri[checkedCount + thirdUris.length];
                if (phoneUris != null) {
                    System.arraycopy(phoneUris, 0, totalUris, 0, checkedCount);
                }
                System.arraycopy(thirdUris, 0, totalUris, checkedCount, thirdUris.length);
                intent.putExtra("com.tordarex.contacts.extra.PHONE_URIS", totalUris);
            }

            // The isFinishing check keeps the result from being set and finish from being called
            // again on a repeated tap.
            if (!isFinishing()) {
                setResult(Activity.RESULT_OK, intent);
                finish();
                // Passing 0 for both animations after finish replaces the exit transition with
                // none.
                if (params.skipTransitionAnimation()) {
                    overridePendingTransition(0, 0);
                }
            }
        } else if ((item.getItemId() == android.R.id.home) ||
                (item.getItemId() == R.id.menu_action_cancel)) {
            if (!isFinishing()) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

        }
        // Returns true for every item, including ones not handled above.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);
        optionsMenu = menu;

        // Both items must exist in R.menu.selection_options, since they are used without a null
        // check.
        MenuItem done = optionsMenu.findItem(R.id.menu_action_done);
        MenuItem cancel = optionsMenu.findItem(R.id.menu_action_cancel);
        done.setVisible(menuItemsVisible);
        cancel.setVisible(menuItemsVisible);

        return result;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The picker finishes whenever it stops, so leaving it abandons the pick.
        finish();
    }

}
