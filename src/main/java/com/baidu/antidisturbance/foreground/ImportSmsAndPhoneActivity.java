/*
 * Tabbed screen for picking message, call-log or contact entries, either to add to a black or
 * white list or to report them, according to the "import_type" extra. setupTabs fills a
 * ViewPager-backed adapter with fragments for that type. The current selections live in static
 * fields of those fragments, such as checkedItems and checkedPositions. onPrepareOptionsMenu reads
 * those fields to show, enable and relabel the OK and cancel items and to add the selected count
 * to the title. onOptionsItemSelected then dispatches by type to PrepareAddTask, SmsReportTask,
 * ReportHarassSMSPhoneActivity or label removal in a NumberListStore.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.tordarex.contacts.R;
import com.baidu.antidisturbance.sms.ContactInfo;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;
import com.daldato.optimizer.engine.antispam.NumberListStore;
import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

import java.util.ArrayList;
import java.util.List;

import yi.support.v1.YiLaf;

public class ImportSmsAndPhoneActivity extends Activity {
    public final static List<Integer> selectedPositions = new ArrayList<Integer>();

    public static List<ContactInfo> selectedItems;

    private TabPagerAdapter2 pagerAdapter;
    private ViewPager viewPager;


	private boolean tabsReady = false;
    /**
     * Static and assigned in onCreate from the extras. Values 1 and 2 select report screens; 7 and
     * 8 select add screens with four tabs.
     */
    public static int importType;

    static boolean reportByNumber;
    static String reportNumber;

    Context context;

    Handler handler = new SMSHandler(this);
    @SuppressWarnings("deprecation")
	private void setupTabs(Bundle savedInstanceState, int type) {
        // The pager is built in code, so it is given a fixed resource id. Android keys saved view
        // state on view ids.
        viewPager = new ViewPager(this);
        viewPager.setId(R.id.viewPager);
		setContentView(viewPager);

        final ActionBar bar = getActionBar();
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setIcon(android.R.color.transparent);

		pagerAdapter = new TabPagerAdapter2(this, this, viewPager);

        // Type 1 gets a single message tab and type 2 a single call-log tab. Types 7 and 8 get
        // message, call-log and contact tabs plus a fourth tab: BlackNumberTypeFragment for 7,
        // WhiteNumberFragment for 8. Any other value adds no tabs.
        switch (type) {
            case 1:
                pagerAdapter.addTab(bar.newTab().setText(getString(R.string.sms_log_title)),
                        SmsBlacklistFragment.class, null);
                setTitle(getString(R.string.report_spam_sms));
                break;
            case 2:
                pagerAdapter.addTab(bar.newTab().setText(getString(R.string.phone_log_title)),
                        InterceptRecordFragment.class, null);
                setTitle(getString(R.string.report_harass_phone));
                break;
            case 7:
                pagerAdapter.addTab(bar.newTab().setText(getString(R.string.sms_log_title)),
                        SmsBlacklistFragment.class, null);

                pagerAdapter.addTab(bar.newTab().setText(getString(R.string.phone_log_title)),
                        InterceptRecordFragment.class, null);

                pagerAdapter.addTab(bar.newTab().setText(getString(R.string.contact_list_title)),
                        ContactBlacklistFragment.class, null);

                pagerAdapter.addTab(bar.newTab().setText(getString(R.string.other_way)),
                        BlackNumberTypeFragment.class, null);
                setTitle(getString(R.string.add_black_list));
                break;
            case 8:
                pagerAdapter.addTab(bar.newTab().setText(getString(R.string.sms_log_title)),
                        SmsBlacklistFragment.class, null);

                pagerAdapter.addTab(bar.newTab().setText(getString(R.string.phone_log_title)),
                        InterceptRecordFragment.class, null);

                pagerAdapter.addTab(bar.newTab().setText(getString(R.string.contact_list_title)),
                        ContactBlacklistFragment.class, null);

                pagerAdapter.addTab(bar.newTab().setText(getString(R.string.other_way)),
                        WhiteNumberFragment.class, null);
                setTitle(getString(R.string.add_white_list));
            default:
                break;
        }
	}
    
    /**
     * The four helpers below look up the item by id and do nothing when the menu lacks it.
     */
    private void setMenuTitle(Menu menu, int id, int s) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setTitle(s);
        }
    }

    private void setMenuVisible(Menu menu, int id, boolean v) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(v);
        }
    }
    private void setMenuIcon(Menu menu, int id, int s) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setIcon(s);
        }
    }

    private void setMenuEnabled(Menu menu, int id, boolean v) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setEnabled(v);
        }
    }

    /**
     * Returns true only when the int extra "from_where" is 10.
     */
    final boolean isFromSource() {
        Intent starter = getIntent();
        int fromWhere = starter.getIntExtra("from_where", 0);

        return fromWhere == 10;
    }	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        context = this;

        // getExtras() is dereferenced directly, so the starting Intent must carry extras. A
        // missing "import_type" reads as 0, which adds no tabs. A missing "reportByNumber" reads
        // as false, and a missing "number" reads as "".
        importType = getIntent().getExtras().getInt("import_type");
        reportByNumber = getIntent().getExtras().getBoolean("reportByNumber", false);
        reportNumber = getIntent().getExtras().getString("number", "");

        // Runs before setContentView, so whether the home view exists yet depends on the window
        // decor; an action bar that draws no home view leaves nothing to hide.
        View home = findViewById(android.R.id.home);
        if (home != null) {
            home.setVisibility(View.GONE);
        }

        YiLaf.enable(this);
        setupTabs(savedInstanceState, importType);

        YiLaf.current().enableActionBarStyle();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.antimsg_black_menu, menu);
        
        return true;
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.menu_cancel) {

            if (importType == 2) {

                NumberListStore numberStore = AntiSpamProvider.getInstance().newLabelStore(context);
                for (int position : InterceptRecordFragment.checkedPositions) {

                    numberStore.removeNumber(InterceptRecordFragment.records.get(position).number);
                }

                InterceptRecordFragment.checkedPositions.clear();

                pagerAdapter.notifyDataSetChanged();

                invalidateOptionsMenu();

            } else {
                finish();
                return true;
            }
        } else if (id == R.id.menu_ok) {

            // OK is routed by type: types 7 and 8 prepare an add, type 1 reports the selected
            // messages, and type 2 opens the report screen.
            if (7 == importType
                    || 8 == importType) {

                PrepareAddTask task = new PrepareAddTask(this);
                task.execute();

            } else if (importType == 1) {

                SmsReportTask task = new SmsReportTask(this);
                task.execute();

            } else if (importType == 2) {

                Intent intent = new Intent(this, ReportHarassSMSPhoneActivity.class);
                intent.putExtra("from_where", "Antidisturbance");

                startActivity(intent);

                overridePendingTransition(R.anim.enter_right_anim, R.anim.exit_right_anim);
            }
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The index is the selected tab: 3 is the fourth tab, 0 to 2 are the selection tabs, and
        // -1 means no tab is selected.
        int selectedTabIndex = getActionBar().getSelectedNavigationIndex();

        switch (selectedTabIndex) {
            // The fourth tab has no selection to confirm, so OK and cancel are hidden and the
            // plain title is restored.
            case 3:
                setMenuVisible(menu, R.id.menu_ok, false);
                setMenuVisible(menu, R.id.menu_cancel, false);

                if (7 == importType) {
                    setTitle(getString(R.string.add_black_list));
                } else if (8 == importType) {
                    setTitle(getString(R.string.add_white_list));
                }

                break;
            case 2:
            case 1:
            case 0:
                setMenuVisible(menu, R.id.menu_ok, true);
                setMenuVisible(menu, R.id.menu_cancel, true);

                int selectedCount = 0;

                // For type 2, tab 0 is the call-log tab, so the count comes from
                // InterceptRecordFragment and both items are relabelled for reporting and label
                // deletion. Delete is enabled as soon as one checked number has a non-empty label
                // in the store.
                if (selectedTabIndex == 0) {

                    selectedCount = SmsBlacklistFragment.checkedItems.size();

                    if (importType == 2) {
                        selectedCount = InterceptRecordFragment.checkedPositions.size();
                        setMenuTitle(menu, R.id.menu_ok, R.string.report_harass_phone);
                        setMenuIcon(menu, R.id.menu_ok, R.drawable.ic_report_hdpi);
                        setMenuTitle(menu, R.id.menu_cancel, R.string.delete_phone_label);
                        setMenuIcon(menu, R.id.menu_cancel, R.drawable.ic_harass_delete);

                        boolean enableDelete = false;

                        NumberListStore numberStore = AntiSpamProvider.getInstance().newLabelStore(context);
                        for (int position : InterceptRecordFragment.checkedPositions) {

                            SpamNumberInfo spamNumber = numberStore.findNumber(
                                    InterceptRecordFragment.records.get(position).number);

                            String tag = null;

                            if (spamNumber != null) {
                                tag = spamNumber.getLabel();

                            }

                            if (!TextUtils.isEmpty(tag)) {
                                enableDelete = true;
                                break;
                            }
                        }

                        setMenuEnabled(menu, R.id.menu_cancel, enableDelete);
                    }
                } else if (selectedTabIndex == 1) {
                    selectedCount = InterceptRecordFragment.checkedPositions.size();
                } else if (selectedTabIndex == 2) {
                    selectedCount = ContactBlacklistFragment.checkedPositions.size();
                }

                // OK is enabled only when something is selected.
                setMenuEnabled(menu, R.id.menu_ok, selectedCount > 0);

                String title = "";
                if (7 == importType) {
                    title = getString(R.string.add_black_list);
                } else if (8 == importType) {
                    title = getString(R.string.add_white_list);
                } else if (1 == importType) {
                    title = getString(R.string.report_spam_sms);
                } else if (2 == importType) {
                    title = getString(R.string.report_harass_phone);
                }

                // The count is appended to the type's title. Example: type 7 with three contacts
                // checked on tab 2 shows the add-to-black-list text followed by "(3)". With
                // nothing selected, the title stays bare.
                if (selectedCount > 0) {
                    title += "(" + selectedCount + ")";
                }
                setTitle(title);
                break;

            // With no tab selected, OK is relabelled and enabled by the selection that matches the
            // type. Types other than 1 and 2 count 0, which leaves OK disabled.
            case -1:
                MenuItem item = menu.findItem(R.id.menu_ok);
                if (item != null) {
                    item.setTitle(R.string.report_ok);
                }

                setMenuVisible(menu, R.id.menu_ok, true);
                setMenuVisible(menu, R.id.menu_cancel, true);

                int selectedCount2 = 0;

                if (1 == importType) {
                    selectedCount2 = SmsBlacklistFragment.checkedItems.size();
                } else if (2 == importType) {
                    selectedCount2 = InterceptRecordFragment.checkedPositions.size();
                }

                setMenuEnabled(menu, R.id.menu_ok, selectedCount2 > 0);

                break;
            default:
                break;
        }

        // Returning true keeps the menu displayed after each refresh.
        return true;
    }
    
    @Override
    protected void onResume() {
		super.onResume();
    }
    
}
