/*
 * Walks the blocker's activities and fragments the way a user reaches them: from the main screen's
 * menu items and tabs, through the picker's tabs, and on to the screens each one starts. Every
 * start request is taken with started and built with the intent it carried, so extras arrive as in
 * the app. Background loads and saves are waited for with until, which pumps the main looper and
 * sleeps in turns. Lists are read with rows after a fixed 480 by 800 layout. Each flow's effect is
 * then checked outside the screens: through AntiDisturbanceContract, ContactManager,
 * AntiDisturbSettings or the engine's label store.
 */
package com.baidu.antidisturbance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceActivity;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.baidu.antidisturbance.foreground.BlackListFragment;
import com.baidu.antidisturbance.foreground.BlackNumberTypeFragment;
import com.baidu.antidisturbance.foreground.BlackWhiteListActivity;
import com.baidu.antidisturbance.foreground.ContactBlacklistFragment;
import com.baidu.antidisturbance.foreground.CustomInterceptMode;
import com.baidu.antidisturbance.foreground.HarassInterceptActivity;
import com.baidu.antidisturbance.foreground.HarassSettingActivity;
import com.baidu.antidisturbance.foreground.HarassUpdateActivity;
import com.baidu.antidisturbance.foreground.ImportBlackAreaActivity;
import com.baidu.antidisturbance.foreground.ImportBlackNumberActivity;
import com.baidu.antidisturbance.foreground.ImportSmsAndPhoneActivity;
import com.baidu.antidisturbance.foreground.InputWhiteNumberActivity;
import com.baidu.antidisturbance.foreground.InterceptRecordFragment;
import com.baidu.antidisturbance.foreground.IntercepterModeActivity;
import com.baidu.antidisturbance.foreground.ReportHarassSMSPhoneActivity;
import com.baidu.antidisturbance.foreground.SmsBlacklistFragment;
import com.baidu.antidisturbance.foreground.WhiteNumberFragment;
import com.baidu.antidisturbance.phonelabel.LabelItem;
import com.baidu.antidisturbance.phonelabel.PhoneLabelActivity;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.baidu.antidisturbance.sms.ContactManager;
import com.daldato.optimizer.engine.EngineIntentService;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;
import com.tordarex.contacts.R;
import com.tordarex.lite.calllog.CallLogTable;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.utils.AntiDisturbanceContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import garvorio.AntispamDatabase;

import java.util.function.BooleanSupplier;

/** The blocker's screens in the contacts process, each reached the way the app reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class BlockerScreensTest {
    /**
     * The list provider URI the screens load their rows from.
     */
    static final Uri LIST = Uri.parse("content://com.baidu.lightos.antidisturbance/phonenumberlist");

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static, using RuntimeEnvironment's application, so it needs no test instance; the type and
     * flag values are those of the provider test.
     */
    static void list(String number, int type, int phone, int mms) {
        ContentValues v = new ContentValues();
        v.put("number", number);
        v.put("type", type);
        v.put("phone", phone);
        v.put("mms", mms);
        RuntimeEnvironment.getApplication().getContentResolver().insert(LIST, v);
    }

    /** Runs the main thread until the screens' background loads are done. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of draining the main looper and sleeping 20 ms, about four seconds in
        // all, giving background threads real time to post their results.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // A last drain runs anything posted during the final sleep; then the condition is
        // asserted, so a load that never ends fails here and not at a later, less clear assertion.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** The activity the screen started, created as the system would. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        // Takes the oldest start request not yet consumed, so each call pairs with one start in
        // order; the class name check catches a screen that opened something else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, as the system would for a new
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the list out on a phone-sized screen and gives the text of a view in each drawn row. */
    static String rows(AbsListView list, int textId) {
        // A list view only makes child rows once it is measured and laid out; the fixed size
        // decides how many rows exist to read, and rows below 800 pixels are left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(textId);
            // Rows without the view, such as section titles, give a dash, so the string also shows
            // where headers fall: "-|13800138000|-|1390 *|" is a header, a number, a header and a
            // segment.
            texts.append(text == null ? "-" : text.getText()).append('|');
        }
        return texts.toString();
    }

    @Test
    public void blackListTabShowsNumbersAndSegmentsUnderTheirTitles() throws Exception {
        list("13800138000", 1, 1, 1);
        list("1390", 2, 1, 0);
        HarassInterceptActivity main = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        // Navigation item 2 is the black list tab; the idle lets the fragment transaction commit
        // before the fragments are searched.
        main.getActionBar().setSelectedNavigationItem(2);
        ShadowLooper.idleMainLooper();
        BlackListFragment tab = null;
        // The fragment manager can hold the other tabs' fragments too, so it is searched by type;
        // the last match is kept.
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof BlackListFragment) {
                tab = (BlackListFragment) f;
            }
        }
        final ListView list = (ListView) tab.getView().findViewById(R.id.list);
        // Four rows: a title and one entry for numbers, a title and one entry for segments.
        until(() -> list.getAdapter().getCount() == 4);
        // Segments show with a trailing " *", numbers as stored.
        assertEquals("-|13800138000|-|1390 *|", rows(list, R.id.tv_num));
        assertEquals("Numbers|-|Number segments|-|", rows(list, R.id.tv_item_black_title));
    }

    /** The black list tab of the main screen, its rows loaded. */
    static ListView blackListTab(HarassInterceptActivity main, int rows) throws InterruptedException {
        main.getActionBar().setSelectedNavigationItem(2);
        ShadowLooper.idleMainLooper();
        ListView list = null;
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof BlackListFragment) {
                list = (ListView) f.getView().findViewById(R.id.list);
            }
        }
        // Copied into a final local so the lambda can read it.
        final ListView shown = list;
        // The count includes the header rows, not just the entries.
        until(() -> shown.getAdapter().getCount() == rows);
        return shown;
    }

    /**
     * The picker's area button opens the province grid; a city picked there goes on the black list
     * and blocks the numbers of its area code and segments. Rows and lookups show a number's place.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void areaPickedFromTheGridBlocksItsNumbers() throws Exception {
        // A fixed-line number with an area code and a short number, so the tab later shows one row
        // with a place and one without.
        list("02088886666", 1, 1, 1);
        list("12345", 1, 1, 1);
        HarassInterceptActivity main = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        // Menu item 3 opens the picker; its tab 3 holds the fragment with the area button.
        main.onOptionsItemSelected(new RoboMenuItem(3));
        ImportSmsAndPhoneActivity picker = started(main, ImportSmsAndPhoneActivity.class);
        tab(picker, 3, BlackNumberTypeFragment.class).findViewById(R.id.btn_regional).performClick();
        ImportBlackAreaActivity area = started(picker, ImportBlackAreaActivity.class);
        GridView provinces = (GridView) area.findViewById(R.id.gv_top);
        // The provinces are compared in the grid's order, 31 in all.
        assertTrue(rows(provinces, R.id.tv_area).startsWith("北京|上海|天津|重庆|河北|"));
        assertEquals(31, provinces.getCount());
        // The rows call above laid the grid out, so the child at position 19 exists to click.
        provinces.performItemClick(provinces.getChildAt(19), 19, 19);
        GridView cities = (GridView) area.findViewById(R.id.gv_center);
        // The city grid starts with a whole-province cell, so position 2 is the second city.
        assertTrue(rows(cities, R.id.tv_area).startsWith("Whole province|广州|深圳|珠海|"));
        // laid out with real text (CJK and Latin cells), the grid shows its last city whole
        View screen = area.getWindow().getDecorView();
        // The whole window is laid out, not just the grid, so the city grid takes its height from
        // the real screen layout.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        assertEquals(cities.getCount() - 1, cities.getLastVisiblePosition());
        assertTrue(cities.getChildAt(cities.getChildCount() - 1).getBottom() <= cities.getHeight());
        cities.performItemClick(cities.getChildAt(2), 2, 2);
        area.getActionBar().getCustomView().findViewById(R.id.action_done).performClick();
        // The save can complete after the click, so the looper is pumped until the screen
        // finishes.
        until(area::isFinishing);

        // a Shenzhen line, and a mobile of a Shenzhen segment; Guangzhou is not blocked by the area
        assertEquals(9, AntiDisturbanceContract.shouldPreventCall(app, "075588886666", 0).reason);
        assertEquals(1, AntiDisturbanceContract.shouldPreventCall(app, "13807551234", 0).result);
        assertEquals(0, AntiDisturbanceContract.shouldPreventCall(app, "02066668888", 0).result);
        // getLocation gives a number's place from its prefix, and an empty string, not null, when
        // none is known.
        assertEquals("北京", AntiDisturbanceContract.getLocation(app, "13800138000", true, true));
        assertEquals("", AntiDisturbanceContract.getLocation(app, "13012345678", true, true));

        // Five rows: a numbers header, two numbers, an areas header and the picked area.
        ListView list = blackListTab(main, 5);
        assertEquals("-|12345|02088886666|-|深圳|", rows(list, R.id.tv_num));
        // Only the fixed-line entry gets a place; the short number and the area row have none.
        assertEquals("-||广东广州|-||", rows(list, R.id.tv_area));
        // The left bracket view is hidden around the short number's empty place and shown around
        // the fixed line's place.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.left).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.left).getVisibility());
        // the area row reads "深圳", with no empty "()" after it
        for (int id : new int[] {R.id.left, R.id.tv_area, R.id.right}) {
            assertEquals(View.GONE, list.getChildAt(4).findViewById(id).getVisibility());
        }
    }

    @Test
    public void settingsFromTheMainMenuTurnBlockingOffAndOpenTheWhiteList() throws Exception {
        // One black-listed and one white-listed number, so the white list screen should show only
        // the second.
        list("13800138000", 1, 1, 1);
        list("13900139000", 0, 0, 0);
        HarassInterceptActivity main = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        // Menu item 2 opens the settings screen.
        main.onOptionsItemSelected(new RoboMenuItem(2));
        HarassSettingActivity settings = started(main, HarassSettingActivity.class);

        click(settings, "pref_key_white_list");
        BlackWhiteListActivity white = started(settings, BlackWhiteListActivity.class);
        final ListView list = (ListView) white.findViewById(R.id.list);
        // The white list adapter is only set once its load ends, so the condition checks for null
        // first.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("13900139000|", rows(list, R.id.tv_num));

        // Off, the lists block nothing, and the other settings wait for the switch.
        assertEquals(1, AntiDisturbanceContract.shouldPreventCall(app, "13800138000", 0).result);
        // Tapping the row turns the switch off from the on state that the check before it proved.
        click(settings, "pref_key_antidisturbance_switch");
        assertEquals(0, AntiDisturbanceContract.shouldPreventCall(app, "13800138000", 0).result);
        assertFalse(settings.findPreference("pref_key_white_list").isEnabled());
    }

    /** Selects the tab of the picker and gives the view of the fragment shown there. */
    static View tab(final ImportSmsAndPhoneActivity picker, int index, final Class<?> fragment)
            throws Exception {
        picker.getActionBar().setSelectedNavigationItem(index);
        // A one-element array lets the lambda hand back the view it found.
        final View[] found = new View[1];
        until(() -> {
            for (Fragment f : picker.getFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, since callers look up views in it
                // right away.
                if (fragment.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The picker opened from the main screen's menu: a call log entry and a contact go on the black list. */
    @Test
    public void pickerPutsACallAndAContactOnTheBlackList() throws Exception {
        // One incoming call log entry and one contact with a name and a number, each to be picked
        // from its own picker tab.
        ContentValues call = new ContentValues();
        call.put("number", "13700137000");
        call.put("type", 1);
        call.put("date", 1000L);
        app.getContentResolver().insert(CallLogTable.CONTENT_URI, call);
        long raw = ContentUris.parseId(app.getContentResolver().insert(RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues name = new ContentValues();
        name.put(Data.RAW_CONTACT_ID, raw);
        name.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.DISPLAY_NAME, "Alice");
        app.getContentResolver().insert(Data.CONTENT_URI, name);
        ContentValues phone = new ContentValues();
        phone.put(Data.RAW_CONTACT_ID, raw);
        phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.NUMBER, "13600136000");
        app.getContentResolver().insert(Data.CONTENT_URI, phone);

        HarassInterceptActivity main = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        // Each pair is a picker tab and the id of its list: tab 1 lists calls, tab 2 contacts. The
        // picker is opened again each round because OK finishes it.
        for (int[] pick : new int[][] {{1, R.id.sms_calllog_list}, {2, R.id.contact_list}}) {
            main.onOptionsItemSelected(new RoboMenuItem(3));
            ImportSmsAndPhoneActivity picker = started(main, ImportSmsAndPhoneActivity.class);
            final ListView list = (ListView) tab(picker, pick[0],
                    pick[0] == 1 ? InterceptRecordFragment.class : ContactBlacklistFragment.class).findViewById(pick[1]);
            until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
            // Called only to lay the list out, so its first child exists to click.
            rows(list, R.id.phone_number);
            list.performItemClick(list.getChildAt(0), 0, 0);
            // The OK menu item saves the picked row to the black list and closes the picker.
            picker.onOptionsItemSelected(new RoboMenuItem(R.id.menu_ok));
            until(picker::isFinishing);
        }
        assertEquals(1, AntiDisturbanceContract.shouldPreventCall(app, "13700137000", 0).result);
        assertEquals(1, AntiDisturbanceContract.shouldPreventCall(app, "13600136000", 0).result);
        // The contact's name is kept with its type 1 record.
        assertEquals("Alice", ContactManager.getInstance(app).findRecord("13600136000", 1).name);
    }

    /** The picker's message tab lists messages that came in at the same times. */
    @Test
    public void messageTabListsMessagesOfTheSameTimes() throws Exception {
        // 32 messages across ten addresses and three dates (0, 1000 and 2000), so many share a
        // date; the tab still has to list all 32.
        for (int i = 0; i < 32; i++) {
            ContentValues sms = new ContentValues();
            sms.put("address", "1380013800" + i % 10);
            sms.put("body", "offer " + i);
            sms.put("type", 1);
            sms.put("date", 1000L * (i % 3));
            app.getContentResolver().insert(GroupSourceIds.CONTENT_URI, sms);
        }
        HarassInterceptActivity main = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(3));
        ImportSmsAndPhoneActivity picker = started(main, ImportSmsAndPhoneActivity.class);
        final ListView list = (ListView) tab(picker, 0, SmsBlacklistFragment.class).findViewById(R.id.sms_calllog_list);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 32);
    }

    /** The picker's other tab types a number in; the screen refuses an empty one. */
    @Test
    public void typedNumberGoesOnTheBlackList() throws Exception {
        HarassInterceptActivity main = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(3));
        ImportSmsAndPhoneActivity picker = started(main, ImportSmsAndPhoneActivity.class);
        // btn_num opens the typed-number screen.
        tab(picker, 3, BlackNumberTypeFragment.class).findViewById(R.id.btn_num).performClick();
        ImportBlackNumberActivity entry = started(picker, ImportBlackNumberActivity.class);
        View done = entry.getActionBar().getCustomView().findViewById(R.id.action_done);
        // Done starts disabled on an empty field; clicking it anyway shows the empty-number toast.
        assertFalse(done.isEnabled());
        done.performClick();
        assertEquals(app.getString(R.string.number_not_null), ShadowToast.getTextOfLatestToast());

        ((EditText) entry.findViewById(R.id.phone_edit)).setText("13500135000");
        ((EditText) entry.findViewById(R.id.name_edit)).setText("Courier");
        // A number in the field enables done.
        assertTrue(done.isEnabled());
        done.performClick();
        until(entry::isFinishing);
        assertEquals(1, AntiDisturbanceContract.shouldPreventCall(app, "13500135000", 0).result);
        // The success toast comes after the save.
        assertEquals(app.getString(R.string.add_num_success), ShadowToast.getTextOfLatestToast());
    }

    /** A full number field takes a deletion without a warning, and typing over all of it keeps what was typed. */
    @Test
    public void fullNumberFieldTakesADeletionAndTypingOverIt() throws Exception {
        HarassInterceptActivity main = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(3));
        ImportSmsAndPhoneActivity picker = started(main, ImportSmsAndPhoneActivity.class);
        tab(picker, 3, BlackNumberTypeFragment.class).findViewById(R.id.btn_num).performClick();
        EditText phone = (EditText) started(picker, ImportBlackNumberActivity.class).findViewById(R.id.phone_edit);
        // 32 digits, then the last deleted (31 left) with no toast; appending a 0 fills the field
        // again, and replacing all 32 characters with "1" has to leave just "1".
        phone.setText("13500135000135001350013500135000");
        phone.getText().delete(31, 32);
        assertEquals(0, ShadowToast.shownToastCount());
        phone.append("0");
        phone.getText().replace(0, 32, "1");
        assertEquals("1", phone.getText().toString());
    }

    /** The white list screen's menu opens the picker; a typed number is let through its blocked segment. */
    @Test
    public void typedNumberGoesOnTheWhiteList() throws Exception {
        // Segment 1350 blocks calls and messages; current_page_type 1 opens the screen on its
        // white list page.
        list("1350", 2, 1, 1);
        BlackWhiteListActivity white = Robolectric.buildActivity(BlackWhiteListActivity.class,
                new Intent(app, BlackWhiteListActivity.class).putExtra("current_page_type", 1)).setup().get();
        // Menu item 1 opens the picker, whose tab 3 holds the white-number fragment.
        white.onOptionsItemSelected(new RoboMenuItem(1));
        ImportSmsAndPhoneActivity picker = started(white, ImportSmsAndPhoneActivity.class);
        tab(picker, 3, WhiteNumberFragment.class).findViewById(R.id.add_white_input).performClick();
        InputWhiteNumberActivity entry = started(picker, InputWhiteNumberActivity.class);
        ((EditText) entry.findViewById(R.id.phone_edit)).setText("13500135000");
        entry.getActionBar().getCustomView().findViewById(R.id.action_done).performClick();
        until(entry::isFinishing);
        // The typed number passes, while its neighbour in the same segment stays blocked.
        assertEquals(0, AntiDisturbanceContract.shouldPreventCall(app, "13500135000", 0).result);
        assertEquals(1, AntiDisturbanceContract.shouldPreventCall(app, "13500135001", 0).result);
    }

    /** The intercept mode row of the settings: a mode is kept; the custom mode opens its own choices. */
    @Test
    public void interceptModeAndItsCustomChoices() throws Exception {
        HarassSettingActivity settings = Robolectric.buildActivity(HarassSettingActivity.class).setup().get();
        click(settings, "pref_key_intercept_mode");
        IntercepterModeActivity modes = started(settings, IntercepterModeActivity.class);
        // The second mode layout saves mode 1, shown in the summary as Black list, and closes the
        // mode screen.
        modes.findViewById(R.id.harass_interceptr_mode_layout2).performClick();
        assertTrue(modes.isFinishing());
        assertEquals(1, new AntiDisturbSettings(app).getInterceptMode());
        assertEquals("Black list", settings.findPreference("pref_key_intercept_mode").getSummary().toString());

        click(settings, "pref_key_intercept_mode");
        modes = started(settings, IntercepterModeActivity.class);
        // The custom choices button is disabled until the custom mode radio is picked, and picking
        // it keeps the screen open.
        View custom = modes.findViewById(R.id.ic_setting);
        assertFalse(custom.isEnabled());
        modes.findViewById(R.id.radio_mode6).performClick();
        assertFalse(modes.isFinishing());
        assertTrue(custom.isEnabled());
        custom.performClick();
        CustomInterceptMode choices = started(modes, CustomInterceptMode.class);
        // each row: its title and its choice; the sixth, messages from strangers, smart until chosen otherwise
        ViewGroup rows = (ViewGroup) ((ViewGroup) choices.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(i);
            titles.append(((TextView) row.getChildAt(0)).getText()).append('=')
                    .append(((Button) row.getChildAt(1)).getText()).append('|');
        }
        assertEquals("Black list=Block|White list=Let through|Calls from contacts=Let through|Messages from contacts="
                + "Let through|Calls from strangers=Let through|Messages from strangers=Smart|", titles.toString());
        Button strangerSms = (Button) ((ViewGroup) rows.getChildAt(5)).getChildAt(1);
        strangerSms.performClick();
        // The button opens a choice dialog; position 2 stores stranger message mode 2, and the
        // button then reads Block.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, 2, 2);
        assertEquals(2, new AntiDisturbSettings(app).getStrangerSmsMode());
        assertEquals("Block", strangerSms.getText().toString());

        // the white list "never" let through: a white-listed number is blocked
        list("13900139000", 0, 0, 0);
        // Row 1 is the white list rule, whose dialog offers two choices.
        Button white = (Button) ((ViewGroup) rows.getChildAt(1)).getChildAt(1);
        white.performClick();
        items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Let through|Never|", rows(items, android.R.id.text1));
        items.performItemClick(null, 1, 1);
        assertEquals("Never", white.getText().toString());
        assertEquals(1, AntiDisturbanceContract.shouldPreventCall(app, "13900139000", 0).result);
    }

    /** The main menu's clear empties the tab shown: on the black list tab, the black list only. */
    @Test
    public void clearOnTheBlackListTabClearsTheBlackList() throws Exception {
        // One black-listed number, one white-listed number and a blocked call record, so the test
        // can show that only the black list is cleared.
        list("13800138000", 1, 1, 1);
        list("13900139000", 0, 0, 0);
        ContentValues call = new ContentValues();
        call.put("number", "13700137000");
        app.getContentResolver().insert(Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancecall"), call);
        HarassInterceptActivity main = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        // Two rows: the header and the black-listed number.
        ListView list = blackListTab(main, 2);
        // Menu item 1 clears the tab shown, after a dialog with the black-list message.
        main.onOptionsItemSelected(new RoboMenuItem(1));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.clear_black_list_cat), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, AntiDisturbanceContract.shouldPreventCall(app, "13800138000", 0).result);
        // The blocked call is still there, and the white-list record is still found with type 0.
        assertEquals(1, CallMonitorTest.count("disturbancecall"));
        assertEquals("13900139000", ContactManager.getInstance(app).findRecord("13900139000", 0).number);
    }

    /** Runs the engine's service as the system would for the mark reload the app asked it for. */
    private void runEngineService() {
        // Takes each queued service start in turn and runs only the mark reload; starts for other
        // actions are taken off the queue and not run.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if ("com.daldato.optimizer.engine.action.ANTISPAM_MARKED_REPORTNUMBER_RELOAD".equals(i.getAction())) {
                // handleIntent runs onHandleIntent on the test thread, so the reload is done when
                // it returns.
                Robolectric.buildIntentService(EngineIntentService.class, i).create().handleIntent();
            }
        }
    }

    /** After a stranger's call the prompt marks the number with the label picked. */
    @Test
    public void promptAfterACallMarksTheNumber() throws Exception {
        // The incoming-call action, addressed to the prompt's class, with the number in the
        // phonenumber extra.
        PhoneLabelActivity prompt = Robolectric.buildActivity(PhoneLabelActivity.class, new Intent(
                "com.baidu.antidisturbance.phonelabel.action.INCOMMING_CALL").setClass(app, PhoneLabelActivity.class)
                .putExtra("phonenumber", "13400134000")).setup().get();
        GridView labels = (GridView) prompt.findViewById(R.id.list_phone_label);
        // Six label cells; position 1 is Harassment, and the engine stores it under its own label
        // text.
        assertEquals("Estate agent|Harassment|Fraud|Advertising|Delivery|More|", rows(labels, R.id.item_name));
        labels.performItemClick(labels.getChildAt(1), 1, 1);
        assertTrue(prompt.isFinishing());
        // The label only reaches the engine's store once its service has run the reload.
        runEngineService();
        assertEquals("骚扰电话", AntiSpamProvider.getInstance().newLabelStore(app).findNumber("13400134000").getLabel());
        // the smart mode, as its description says, blocks the black list only: a marked number rings
        assertEquals(0, new AntiDisturbSettings(app).getInterceptMode());
        assertEquals(0, AntiDisturbanceContract.shouldPreventCall(app, "13400134000", 0).result);
    }

    /** The prompt's "more" opens the report screen, which labels the number and blocks it. */
    @Test
    public void reportScreenLabelsAndBlocksTheNumber() throws Exception {
        PhoneLabelActivity prompt = Robolectric.buildActivity(PhoneLabelActivity.class, new Intent(
                "com.baidu.antidisturbance.phonelabel.action.INCOMMING_CALL").setClass(app, PhoneLabelActivity.class)
                .putExtra("phonenumber", "13300133000")).setup().get();
        GridView more = (GridView) prompt.findViewById(R.id.list_phone_label);
        rows(more, R.id.item_name);
        // Position 5 is More, which opens the report screen.
        more.performItemClick(more.getChildAt(5), 5, 5);
        ReportHarassSMSPhoneActivity report = started(prompt, ReportHarassSMSPhoneActivity.class);
        // the number has no label yet; blocking it too is the user's choice
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((CheckBox) report.findViewById(R.id.cb_add_to_blacklist)).setChecked(true);
        GridView labels = (GridView) report.findViewById(R.id.list_harass_list);
        rows(labels, R.id.item_name);
        // The first label is read from the adapter before the click, so the check does not depend
        // on its text.
        String label = ((LabelItem) labels.getAdapter().getItem(0)).getName();
        labels.performItemClick(labels.getChildAt(0), 0, 0);
        // The report screen finishes once the number is labelled and black-listed, which can
        // happen after the click.
        until(report::isFinishing);
        runEngineService();
        assertEquals(label, AntiSpamProvider.getInstance().newLabelStore(app).findNumber("13300133000").getLabel());
        assertEquals(1, AntiDisturbanceContract.shouldPreventCall(app, "13300133000", 0).result);
    }

    /** An update from a phone holding the engine's version 1 database keeps the numbers marked there. */
    @Test
    public void engineDatabaseOfVersionOneKeepsItsMarks() throws Exception {
        // Builds antispam.db by hand at version 1, with a report_number table holding one marked
        // number, before the engine touches it.
        app.getDatabasePath("antispam.db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("antispam.db"), null);
        old.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, body TEXT)");
        old.execSQL("CREATE TABLE report_number (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " number TEXT UNIQUE ON CONFLICT REPLACE, label TEXT NOT NULL, date LONG NOT NULL)");
        old.execSQL("INSERT INTO report_number (number, label, date) VALUES ('13200132000', '骚扰电话', 1)");
        old.setVersion(1);
        old.close();
        // the engine opens its database anew in the new process
        ReflectionHelpers.setStaticField(AntispamDatabase.class, "instance", null);
        assertEquals("北京", AntiDisturbanceContract.getLocation(app, "13800138000", true, true));
        // The reload then has to carry the mark kept in the old table into the label store.
        Robolectric.buildIntentService(EngineIntentService.class, new Intent(app, EngineIntentService.class)
                .setAction("com.daldato.optimizer.engine.action.ANTISPAM_MARKED_REPORTNUMBER_RELOAD")).create().handleIntent();
        assertEquals("骚扰电话", AntiSpamProvider.getInstance().newLabelStore(app).findNumber("13200132000").getLabel());
    }

    /**
     * The update row of the settings: the update starts and shows its progress; the engine has no
     * package to fetch (its version check found none), so it ends as not updated.
     */
    @Test
    public void updateScreenRunsTheLabelUpdate() throws Exception {
        HarassSettingActivity settings = Robolectric.buildActivity(HarassSettingActivity.class).setup().get();
        click(settings, "pref_key_update_settings");
        final HarassUpdateActivity update = started(settings, HarassUpdateActivity.class);
        final TextView state = (TextView) update.findViewById(R.id.phonelabel_version);
        // Before any update, the screen shows the needs-update text.
        assertEquals(app.getString(R.string.phonelabel_version_need_update), state.getText().toString());

        update.findViewById(R.id.phonelabel_update_btn).performClick();
        // The update ends with the failure toast; the text, progress bar and button are then back
        // as they were before it started.
        until(() -> app.getString(R.string.dianxin_db_update_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.phonelabel_version_need_update), state.getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.progressbar).getVisibility());
        assertTrue(update.findViewById(R.id.phonelabel_update_btn).isEnabled());
    }

    /** Once the update has ended, the update screen opened again offers it again. */
    @Test
    public void updateScreenOffersTheUpdateAgainAfterItEnded() throws Exception {
        HarassSettingActivity settings = Robolectric.buildActivity(HarassSettingActivity.class).setup().get();
        click(settings, "pref_key_update_settings");
        // Runs one update to its failure toast, then opens the screen a second time.
        started(settings, HarassUpdateActivity.class).findViewById(R.id.phonelabel_update_btn).performClick();
        until(() -> app.getString(R.string.dianxin_db_update_fail).equals(ShadowToast.getTextOfLatestToast()));
        click(settings, "pref_key_update_settings");
        HarassUpdateActivity again = started(settings, HarassUpdateActivity.class);
        // The new screen's button is enabled, so it does not take the ended update for a running
        // one.
        assertTrue(again.findViewById(R.id.phonelabel_update_btn).isEnabled());
    }

    /** An area on the black list edited into another listed area leaves that one entry. */
    @Test
    public void areaEditedIntoAnotherListedAreaLeavesOneEntry() throws Exception {
        // Two areas, list type 3, which the tab shows under one header sorted as the next check
        // reads.
        list("深圳", 3, 1, 1);
        list("广州", 3, 1, 1);
        HarassInterceptActivity main = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        ListView list = blackListTab(main, 3);
        assertEquals("-|广州|深圳|", rows(list, R.id.tv_num));
        // The left part of the third row, the second area, opens the area picker to edit that
        // entry.
        list.getChildAt(2).findViewById(R.id.layout_left).performClick();
        ImportBlackAreaActivity area = started(main, ImportBlackAreaActivity.class);
        GridView cities = (GridView) area.findViewById(R.id.gv_center);
        assertTrue(rows(cities, R.id.tv_area).startsWith("Whole province|广州|深圳|"));
        // Position 1 is the area already listed, so the edit would duplicate it; one type 3 record
        // remains, and it is that area.
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        area.getActionBar().getCustomView().findViewById(R.id.action_done).performClick();
        until(area::isFinishing);
        assertEquals(1, ContactManager.getInstance(app).listRecords(3).size());
        assertEquals("广州", ContactManager.getInstance(app).listRecords(3).get(0).number);
    }

    /**
     * Finds the preference's position in the root adapter by identity and clicks that list row, as
     * a tap does; a key not shown fails with its name.
     */
    static void click(PreferenceActivity activity, String key) {
        ListView list = activity.getListView();
        ListAdapter adapter = activity.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == activity.findPreference(key)) {
                list.performItemClick(null, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError(key + " is not shown");
    }
}
