/*
 * Runs the phone dialer screen: a digit field with an on-screen keypad and key tones, one or two
 * dial buttons chosen by SIM state, a quick-dial grid for keys 2 to 9, and a call log list that
 * filters as digits are typed, with a context menu and a multi-delete mode. Each change to the
 * digits goes through afterTextChanged, which resizes the text, enables or disables the buttons
 * and queues a delayed number-location lookup on locationHandler. The digit field is also handed
 * to DialpadSearchController as its search input, so the list follows the same text. onCreate
 * registers observers, receivers and phone-state listeners that onDestroy removes again. onResume
 * creates the tone generator that onPause releases, and both sides take toneLock.
 */
package com.android.contacts.dialpad;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.android.contacts.ContactIntents;
import com.android.contacts.SimInfoListener;
import com.android.contacts.SimInfoMgr;
import com.android.contacts.SpecialCharsHandler;
import com.android.contacts.activities.DialtactsActivity;
import com.android.contacts.activities.PeopleActivity;
import com.android.contacts.calllog.CallLogAdapter;
import com.android.contacts.calllog.ClearCallLogDialog;
import com.android.contacts.list.ContactListFilter;
import com.android.contacts.model.CallLocationProvider;
import com.android.contacts.util.ClipboardUtils;
import com.android.contacts.util.CallLogUtils;
import com.android.contacts.util.PerfTimer;
import com.android.internal.telephony.ITelephony;
import com.android.mms.ui.ComposeMessageActivity;
import com.android.sim.AppConstants;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.TelephonyManagerBase;
import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.activities.ContactSelectionDialogActivity;
import com.baidu.contacts.quickcontact.AntiUtils;
import com.baidu.contacts.util.SimCardUtils;
import com.baidu.contacts.widget.BaseDualSimButtonLayout;
import com.baidu.contacts.widget.DialerSearchListView;
import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.lite.utils.LookupExecutor;
import com.tordarex.lite.utils.LookupRequest;
import com.tordarex.lite.utils.PhoneNumberUtils2;
import com.tordarex.lite.utils.SystemUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import yi.support.v1.YiLaf;

public class DialpadFragment extends Fragment
        implements DialogInterface.OnClickListener, DialogInterface.OnShowListener, TextWatcher,
        View.OnClickListener, View.OnKeyListener, View.OnLongClickListener,
        AbsListView.OnScrollListener, PopupMenu.OnMenuItemClickListener, SimInfoListener,
        OnFlipFinishedListener, OnAnimationFinishedCallback, OnSwipeListener,
        DualSimButtonListener {

    static final String TAG = DialpadFragment.class.getSimpleName();

    static final String[] CONTACT_PROJECTION = {"_id", "display_name"};

    /**
     * Shared pick-a-phone-number request for empty quick-dial positions; the static block below
     * sets its MIME type. It is always started on the host activity with request code 200, so the
     * result goes to that activity rather than to this fragment.
     */
    private static final Intent pickPhoneIntent =
            new Intent("android.intent.action.GET_CONTENT_PRIVATE");

    /**
     * Static, so one location toast is shared by every instance of this fragment.
     * showLocationToast creates it on first use with its gravity and offset, then only swaps in a
     * new content view on each later call.
     */
    private static Toast toast = null;

    static {
        pickPhoneIntent.setType("vnd.android.cursor.item/phone_v2");
    }

    private TextView greenButtonText;

    private ImageView blueButtonIcon;

    private TextView blueButtonText;

    /**
     * Container for the digits, keypad and dial buttons. Whether it is visible decides if the menu
     * offers quick dial or a return to the dialpad, and setKeypadVisible animates it.
     */
    private View dialArea;

    private View editArea;

    private View bottomBackground;

    private Button sim1Button;

    private Button sim2Button;

    private Dialog simSelectDialog;

    private ImageButton overflowMenuButton;

    private Button returnToDialpadButton;

    private View quickDialView;

    private Button quickTwoButton;

    private Button quickThreeButton;

    private Button quickFourButton;

    private Button quickFiveButton;

    private Button quickSixButton;

    private Button quickSevenButton;

    private Button quickEightButton;

    private Button quickNineButton;

    /**
     * Captured again each time configureMenuItems runs; updateSelectionCount enables it only while
     * at least one call log row is selected.
     */
    private MenuItem multiDeleteDoneItem;

    private DialpadAnimator2 animationHelper;

    private SelectionModeListener selectionModeListener;

    private ImageView dialpadButton;

    ListView listView;

    DialerSearchListView callLogListView;

    private LinearLayout callLogEmptyView;

    private FrameLayout callLogListContainer;

    DialpadSearchController callLogController;

    /**
     * True while the digits came from a DIAL or VIEW intent. It stops afterTextChanged from
     * passing that text to SpecialCharsHandler, is reset once the field is emptied, and survives
     * recreation through onSaveInstanceState.
     */
    private boolean digitsFilledByIntent;

    /**
     * Cache of the last location lookup: whether it was a mobile number, the key prefix used and
     * the text shown. updateLocation reuses lastLocation when the number type matches and the new
     * prefix starts with lastLocationPrefix.
     */
    boolean locationFlag;

    String lastLocationPrefix;

    String lastLocation;

    /**
     * Read from resources in onCreate. When it is empty no number counts as prohibited, and a
     * match is ignored when the system property persist.radio.otaspdial is 1.
     */
    private String prohibitedNumberRegex;

    /**
     * Loaded in onResume from the system setting dtmf_tone, which defaults to 1 (enabled);
     * playTone and stopTone return early when it is false.
     */
    private boolean dtmfToneEnabled;

    private String countryIso;

    private SharedPreferences sharedPreferences;

    private AlertDialog deleteConfirmDialog;

    private TextView selectionCountView;

    private LinearLayout multiDeleteTitleView;

    private TextView selectedCountText;

    private TextView selectAllText;

    protected Bundle dialogArgs;

    protected Dialog adnDialog;

    protected Dialog simPinDialog;

    public BaseDualSimButtonLayout dualSimButtonLayout;

    Context appContext;

    private View digitsContainer;

    private View buttonContainer;

    private BaiduEditText digitsField;

    /**
     * Set after dialCurrentNumber starts a call, so the digits stay on screen until onStop clears
     * them, not at the moment of dialing.
     */
    private boolean pendingDigitsClear;

    private View deleteButton;

    private ToneGenerator toneGenerator;

    private View dialpadView;

    private LinearLayout dialpadContainer;

    private View dialButton;

    private LinearLayout greenDialButton;

    private LinearLayout blueDialButton;

    private ImageView greenButtonIcon;

    /**
     * Guards toneGenerator, which onResume creates, onPause releases and sets to null, and
     * playTone and stopTone use; every access holds this lock so a tone never starts on a released
     * generator.
     */
    private final Object toneLock = new Object();

    /**
     * -1 means no choice. Long-pressing the green button sets 1 and long-pressing the blue button
     * sets 0. When both SIMs are ready, getDefaultSlot returns this value instead of the system
     * default, and onStop resets it to -1.
     */
    private int preferredSlot = -1;

    /**
     * Records whether the keypad (true) or the quick-dial grid (false) should be in front; onStop
     * sets it again from the quick-dial view's visibility.
     */
    private boolean showDialpad = true;

    /**
     * Quick-dial position (2 to 9) waiting for the picked number; pendingSimIndex is the SIM slot
     * to store with it, -1 when not chosen.
     */
    public int pendingSlot = 0;

    public int pendingSimIndex = -1;

    /**
     * True from the start of a keypad show or hide animation until onAnimationFinished; while it
     * is true setKeypadVisible starts no new animation.
     */
    private boolean animating = false;

    /**
     * Set when quick dial is asked for while the keypad is hidden; onAnimationFinished then loads
     * the numbers and flips to the grid once the keypad has slid in.
     */
    private boolean quickDialPending = false;

    private boolean keypadVisible = true;

    /**
     * Lets one location toast through per lookup. showLocationToast clears it, and emptying the
     * digits or starting a new lookup in updateLocation sets it again.
     */
    private boolean canShowLocationToast = true;

    /**
     * Makes afterTextChanged rebuild the options menu once, at the first non-empty text after each
     * onStop.
     */
    private boolean menuInvalidatePending = true;

    /**
     * Set only by a single-SIM quick-dial pick, so the next onResume skips refreshing the dialpad
     * animator; that onResume always clears it.
     */
    private boolean pendingCallResult = false;

    private final LookupExecutor lookupExecutor = new LookupExecutor();

    // Last dialed or incoming number, used when "send" is pressed with empty digits.
    String pendingDigits = "";

    /**
     * Registered for call-state changes in onCreate, on both SIM slots on dual-SIM builds, and
     * unregistered with LISTEN_NONE in onDestroy.
     */
    private final PhoneStateListener phoneStateListener = new CallStateListener(this);

    /**
     * Set by the blacklist and report menu actions. While it is true, getContextMenuData returns
     * lastContactName instead of reading the cursor; onCreateContextMenu clears it.
     */
    private boolean isAntiSpamRequest = false;

    /**
     * Despite its name it holds the number of the last context menu row read by
     * getContextMenuData.
     */
    private String lastContactName = "";

    /**
     * Call log sort order: 1 sorts by time and 0 by contact. savedSortCategory is the value last
     * written to preferences, so saveSortCategory writes only when they differ.
     */
    private int sortCategory = 1;

    private int savedSortCategory = 1;

    /**
     * True once every selectable call log row is selected; it switches the select-all label
     * between selecting and cancelling.
     */
    private boolean callLogSelectedAll = false;

    public boolean multiDeleteMode = false;

    private boolean selectionDirty = false;

    /**
     * Position to call log id for the rows checked in multi-delete mode; selectedIds holds the
     * positions. selectAll replaces both with clones of the adapter's state, and
     * exitMultiDeleteMode clears them.
     */
    public HashMap<Integer, Integer> selectedPositions = new HashMap<>();

    public HashSet<Integer> selectedIds = new HashSet<>();

    private int deleteCount = 0;

    private LifecycleState fragmentState = LifecycleState.UNKNOWN;

    /**
     * Given to tab 0 of the action bar in onCreateView.
     */
    View.OnClickListener tabClickListener = new ScrollToTopListener(this);

    // Declared before the observers, which take it to have changes delivered on the main thread.
    final Handler mainHandler = new Handler();

    /**
     * Both observers have the same type but watch different content URIs; onCreate registers them,
     * including descendant URIs, and onDestroy unregisters them.
     */
    private final ContentObserver contactsObserver = new CallLogObserver(this);

    private final ContentObserver callLogObserver = new CallLogObserver(this);

    /**
     * Any of its broadcasts sets isKeypadEnabled back to true.
     */
    private final BroadcastReceiver timeReceiver = new TimeReceiver(this);

    private final BroadcastReceiver simContactsReceiver =
            new SimContactsLoadedReceiver(this);

    public boolean isKeypadEnabled = true;

    /**
     * isActiveTabFlag is true while action bar tab 0 is selected; wasActiveTab holds the state
     * from the previous updateTabState call, and updateTabState refreshes the list only when both
     * are true.
     */
    private boolean isActiveTabFlag = true;

    private boolean wasActiveTab = true;

    /**
     * Receives message 35, the debounced digits text from afterTextChanged; message 34 is dropped
     * before each new location lookup and in onDestroyView.
     */
    Handler locationHandler = new LocationHandler(this);

    long lastClickTime = 0L;

    /**
     * Defaults only; onResume overwrites both from integer resources before updateDigitsTextSize
     * uses them.
     */
    private int digitsMaxLength = 17;

    private int digitsMinLength = 11;

    private boolean isChinese = true;

    private boolean menuVisible = true;

    /**
     * While message 33 is queued on this handler, no new QuickDialContactQueryTask is started;
     * onDestroyView removes that message.
     */
    Handler quickDialHandler = new LookupHandler(this);

    Handler dialerHandler = new RefreshHandler(this);

    /**
     * A call intent with an empty number and the empty-flash extra, started by onEmptyDigitsDial
     * during a CDMA off-hook call.
     */
    private Intent createEmptyFlashIntent() {
        Intent intent = ContactIntents.getCallIntent("");
        intent.putExtra("com.android.phone.extra.SEND_EMPTY_FLASH", true);
        return intent;
    }

    /**
     * Reads the stored order, default 1 (by time), into both fields so saveSortCategory sees no
     * change until the user toggles it.
     */
    private void loadSortCategory() {
        savedSortCategory = sortCategory = sharedPreferences.getInt("calllog.sort.category", 1);
    }

    private void saveSortCategory() {
        // Skips the preferences write when the order is unchanged; apply() stores it
        // asynchronously.
        if (savedSortCategory != sortCategory) {
            sharedPreferences.edit().putInt("calllog.sort.category", sortCategory).apply();
            savedSortCategory = sortCategory;
        }
    }

    private boolean isAllSelected() {
        // Compares sizes only: the adapter's checkedIds is treated as the full set of selectable
        // rows, so any selection of equal size counts as all.
        return getCallLogAdapter().selectionState.checkedIds.size() == selectedIds.size();
    }

    private void selectAll() {
        // The cursor is rewound before the selection is rebuilt.
        Cursor cursor = getCallLogAdapter().getCurrentCursor();
        cursor.moveToPosition(-1);
        cursor.getCount();
        selectedPositions.clear();
        selectedIds.clear();
        // Clones, so later changes to this fragment's selection leave the adapter's own selection
        // state untouched.
        selectedPositions = (HashMap<Integer, Integer>) getCallLogAdapter().selectionState.checkedItems.clone();
        selectedIds = (HashSet<Integer>) getCallLogAdapter().selectionState.checkedIds.clone();
        getCallLogAdapter().notifyDataSetChanged();
        selectionDirty = false;
        callLogSelectedAll = true;
        updateSelectionCount(selectedIds.size());
    }

    /**
     * Empties both selection collections and redraws the list, so every checkbox shows unchecked
     * and the count reads zero.
     */
    private void deselectAll() {
        selectedPositions.clear();
        selectedIds.clear();
        getCallLogAdapter().notifyDataSetChanged();
        selectionDirty = false;
        callLogSelectedAll = false;
        updateSelectionCount(0);
    }

    /**
     * Switches the list, action bar, options menu and adapter into multi-select. The order
     * matters: the flag must be true before invalidateOptionsMenu so configureMenuItems shows only
     * the done and cancel items.
     */
    private void enterMultiDeleteMode() {
        callLogSelectedAll = false;
        multiDeleteMode = true;
        callLogListView.setMultiDeleteMode(true);
        selectionModeListener.onShow();
        showMultiDeleteActionBar();
        getActivity().invalidateOptionsMenu();
        YiLaf.get(getActivity()).getMenu().setPanelVisibility(View.VISIBLE);
        // A long press in this mode must toggle the selection rather than open the per-row menu;
        // exitMultiDeleteMode registers the list again.
        unregisterForContextMenu(callLogListView);
        getCallLogAdapter().setMultiSelectMode(true);
        selectAllText.setText(R.string.select_all);
        selectedCountText.setVisibility(View.INVISIBLE);
        getCallLogAdapter().notifyDataSetChanged();
    }

    /**
     * Replaces the tabs and title with the custom selection-count view from
     * prepareMultiSelectView, filling the whole bar.
     */
    private void showMultiDeleteActionBar() {
        selectionModeListener.onShow();
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(multiDeleteTitleView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        // Tabs are switched off only when the bar is not already in standard mode.
        if (actionBar.getNavigationMode() != ActionBar.NAVIGATION_MODE_STANDARD) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        }

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Restores tab navigation and the title-only display.
     */
    private void showNormalActionBar() {
        selectionModeListener.onHide();
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // The four display flags are masked, and options are reset only when the result is not
        // exactly SHOW_TITLE; for example, after multi-delete mode left SHOW_CUSTOM on, the mask
        // gives SHOW_TITLE|SHOW_CUSTOM, so the flags are rewritten.
        if ((actionBar.getDisplayOptions() & (ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP
                | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM))
                != ActionBar.DISPLAY_SHOW_TITLE) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_HOME
                    | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
        }
    }

    final boolean isSelectAllEnabled() {
        // Select-all counts only with no filter type applied and, on dual-SIM builds, with no SIM
        // filter (-1); a filtered list never reports that everything is selected.
        boolean isFilterTypeApplied = callLogController.callLogFilter.filterType == 0;
        boolean isDualSim = DualSimSwitch.isDualCard
                ? callLogController.callLogFilter.filterSubId == -1L
                : true;
        return callLogSelectedAll && isFilterTypeApplied && isDualSim;
    }

    final CallLogAdapter getCallLogAdapter() {
        return callLogController.callLogAdapter;
    }

    /**
     * Dual-SIM only: restyles the single visible button for default slot 0 or 1 with a lock icon
     * when that SIM needs its PIN or PUK. For -1 or 2 only the text size is reset.
     */
    private void updateDialButtons() {
        if (DualSimSwitch.isDualCard) {
            int defaultSl = getDefaultSlot();
            if (defaultSl >= 0) {
                if (defaultSl == 0) {
                    if (isSimLocked(0)) {
                        greenDialButton.setBackgroundResource(R.drawable.btn_dial_button3);
                        greenButtonIcon.setImageResource(R.drawable.ic_call_btnl_call_lock_light_normal);
                    } else {
                        greenDialButton.setBackgroundResource(R.drawable.btn_dial_button3);
                        greenButtonIcon.setImageResource(R.drawable.ic_call_ad_dialer_light);
                    }
                } else if (defaultSl == 1) {
                    if (isSimLocked(1)) {
                        blueDialButton.setBackgroundResource(R.drawable.btn_dial_button4);
                        blueButtonIcon.setImageResource(R.drawable.ic_call_btnl_call_lock_light_normal);
                    } else {
                        blueDialButton.setBackgroundResource(R.drawable.btn_dial_button4);
                        blueButtonIcon.setImageResource(R.drawable.ic_call_ad_dialer_light);
                    }
                }
            }
            greenButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            blueButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        }
    }

    private DialpadAnimator2 getAnimationHelper() {
        // Created lazily, then reused for every flip and translate animation this fragment starts.
        if (animationHelper == null) {
            animationHelper = new DialpadAnimator2();
        }

        return animationHelper;
    }

    /**
     * Plays a tone only when DTMF tones are enabled and the ringer is in normal mode. The ringer
     * mode is read again on each call, so switching to silent while the screen is open takes
     * effect at the next key.
     */
    private void playTone(int tone, int durationMs) {
        // if local tone playback is disabled, just return.
        if (!dtmfToneEnabled) {
            return;
        }

        // Also do nothing if the phone is in silent or vibrate mode. The ringer
        // mode is checked on every call since it can change while this screen is shown.
        AudioManager audioManager =
                (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        if ((ringerMode == AudioManager.RINGER_MODE_SILENT) || (ringerMode
                == AudioManager.RINGER_MODE_VIBRATE)) {
            return;
        }

        // A null generator means onResume could not create one or onPause already released it; the
        // tone is skipped with a warning.
        synchronized (toneLock) {
            if (toneGenerator == null) {
                LightLog.warn(TAG, "playTone: mToneGenerator == null, tone: " + tone);
                return;
            }

            // Start the new tone (will stop any playing tone)
            toneGenerator.startTone(tone, durationMs);
        }
    }

    /**
     * Inflated once per view creation and kept in multiDeleteTitleView until
     * showMultiDeleteActionBar puts it into the action bar; the select-all text sends its clicks
     * to onClick.
     */
    private void prepareMultiSelectView(LayoutInflater inflater) {
        LightLog.info(TAG, "DialpadFragment prepareMultiSelectView Begin");
        multiDeleteTitleView = (LinearLayout) inflater.inflate(R.layout.call_log_multi_delete_title_view,
                null, false);
        selectedCountText = (TextView) multiDeleteTitleView.findViewById(android.R.id.text2);
        selectAllText = (TextView) multiDeleteTitleView.findViewById(R.id.select_all);
        selectAllText.setText(R.string.select_all);
        selectAllText.setOnClickListener(this);
        LightLog.info(TAG, "DialpadFragment prepareMultiSelectView End");
    }

    /**
     * Runs on each options menu preparation. With menu visibility off, every item is hidden. In
     * multi-delete mode only done (disabled until a row is selected) and cancel appear. Otherwise
     * quick dial, settings, delete all, sort and multi-delete are shown or hidden by state.
     */
    private void configureMenuItems(Menu menu) {
        final MenuItem settings = menu.findItem(R.id.menu_call_settings_dialpad);
        final MenuItem deleteAll = menu.findItem(R.id.delete_all);
        final MenuItem sortBy = menu.findItem(R.id.sort_by);
        final MenuItem multiDelete = menu.findItem(R.id.multi_delete);
        final MenuItem quickDial = menu.findItem(R.id.menu_quick_dial);
        menu.findItem(R.id.menu_call_log_multi_delete_cancel);
        multiDeleteDoneItem = menu.findItem(R.id.menu_call_log_multi_delete_done);

        if (menuVisible) {
            if (multiDeleteMode) {
                setMenuItemVisible(menu, R.id.menu_call_log_multi_delete_done, true);
                setMenuItemVisible(menu, R.id.menu_call_log_multi_delete_cancel, true);
                if (multiDeleteDoneItem != null) {
                    multiDeleteDoneItem.setEnabled(false);
                }
            } else if (settings != null) {
                // Quick dial is offered only on single-SIM builds and on tab 0; its title reads
                // "quick dial" while the dial area is shown and "return to dialpad" while the grid
                // is shown.
                if (!DualSimSwitch.isDualCard) {
                    ActionBar.Tab selected = getActivity().getActionBar().getSelectedTab();
                    if ((dialArea != null && dialArea.getVisibility() == View.VISIBLE) &&
                            (selected != null && selected.getPosition() == 0)) {
                        quickDial.setVisible(true);
                        quickDial.setTitle(appContext.getString(R.string.quick_dial));
                    } else if ((quickDialView != null && quickDialView.getVisibility() == View.VISIBLE) &&
                            (selected != null && selected.getPosition() == 0)) {
                        quickDial.setVisible(true);
                        quickDial.setTitle(appContext.getString(R.string.return_dialpad));
                    } else {
                        quickDial.setVisible(false);
                    }
                }
                if (settings != null) {
                    // Settings stays visible only when some activity resolves the call-settings
                    // intent; any exception while resolving also hides it.
                    Intent intent = DialtactsActivity.getCallSettingsIntent();
                    try {
                        if (appContext.getPackageManager().resolveActivity(intent, 0) == null) {
                            settings.setVisible(false);
                        } else {
                            settings.setVisible(true);
                        }
                    } catch (Exception e) {
                        settings.setVisible(false);
                    }
                }
                boolean hasCallLogs;
                // Delete all, sort and multi-delete appear only when the controller's needsRefresh
                // flag is set and its search result is not empty.
                if (callLogController.needsRefresh && !callLogController.isSearchEmpty()) {
                    hasCallLogs = true;
                } else {
                    hasCallLogs = false;
                }
                if (deleteAll != null) {
                    deleteAll.setVisible(hasCallLogs);
                }
                if (hasCallLogs) {
                    // The sort title names the current order, so it reads "by time" while
                    // sortCategory is 1.
                    if (sortCategory == 1) {
                        sortBy.setTitle(R.string.call_log_menu_sort_by_time);
                    } else {
                        sortBy.setTitle(R.string.call_log_menu_sort_by_contact);
                    }
                } else {
                    sortBy.setVisible(false);
                }

                if (hasCallLogs) {
                    multiDelete.setVisible(true);
                } else {
                    multiDelete.setVisible(false);
                }
            }
        } else {
            setMenuItemVisible(menu, R.id.sort_by, false);
            setMenuItemVisible(menu, R.id.multi_delete, false);
            setMenuItemVisible(menu, R.id.delete_all, false);
            setMenuItemVisible(menu, R.id.menu_quick_dial, false);
            setMenuItemVisible(menu, R.id.menu_call_settings_dialpad, false);
            setMenuItemVisible(menu, R.id.menu_call_log_multi_delete_cancel, false);
            setMenuItemVisible(menu, R.id.menu_call_log_multi_delete_done, false);
        }
    }

    /**
     * Missing items are ignored, so one menu call works whichever menu resource was inflated.
     */
    private void setMenuItemVisible(Menu menu, int idInt, boolean visibleBool) {
        MenuItem menuItem = menu.findItem(idInt);
        if (menuItem != null) {
            menuItem.setVisible(visibleBool);
        }
    }

    private void replaceDigitsWithNumber(String number, String numberKey) {
        // Keeps only the network portion of the number, dropping anything after a pause or wait
        // character, before formatting for the current country. An empty result leaves the digits
        // unchanged.
        String formatedNumber = PhoneNumberUtils2.formatNumber(
                PhoneNumberUtils.extractNetworkPortion(number),
                numberKey, countryIso);
        if (!TextUtils.isEmpty(formatedNumber)) {
            DialpadAnimator.adjustDigitsWidth(appContext, dialArea);
            Editable text = digitsField.getText();
            // The whole digit text is replaced, not just the selection, and afterTextChanged is
            // then run on the result.
            text.replace(0, text.length(), formatedNumber);
            this.afterTextChanged(text);
        }
    }

    private void showDeleteConfirm(HashMap<Integer, Integer> positions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A snapshot: the delete listener gets its own copy, so rows selected or cleared while the
        // dialog is open do not change what it deletes.
        HashMap<Integer, Integer> tempSelectedPositions = (HashMap<Integer, Integer>) positions.clone();
        int selectCount = positions.size();

        String msgFormat = appContext.getResources().getQuantityString(
                R.plurals.confirm_delete_msg, selectCount);

        // Delete is on the negative button and cancel on the positive; the message is the plural
        // string for the selected count, such as 3 rows.
        deleteConfirmDialog = builder.setTitle(R.string.confirm_delete_title)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(true)
                .setNegativeButton(R.string.menu_confirm_to_delete, new DeleteCallLogsClickListener(this, tempSelectedPositions))
                .setPositiveButton(android.R.string.cancel, null)
                .setMessage(String.format(msgFormat, selectCount)).show();
    }

    private void updateTabState(boolean newState, int count) {
        // Shows the count as a badge on tab 0 of PeopleActivity when newState is true and clears
        // it otherwise, only while that activity is not finishing and is resumed.
        Activity host = getActivity();
        boolean resumed = false;
        try {
            // isResumed is called by reflection; any failure, including a null host, leaves
            // resumed false so the badge is not changed.
            resumed = (Boolean) host.getClass().getMethod("isResumed").invoke(host, (Object[]) null);
        } catch (Exception e) {
        }

        if (host != null && host instanceof PeopleActivity
                && !host.isFinishing() && resumed) {
            if (newState) {
                ((PeopleActivity) host).setTabBadge(0, Integer.toString(count));
            } else {
                ((PeopleActivity) host).clearTabBadge(0);
            }
        }

        // The list is refreshed only when the tab was already active on the previous call and is
        // active now.
        if (callLogController != null && wasActiveTab && isActiveTabFlag) {
            callLogController.refreshList();
        }
        wasActiveTab = newState;
    }

    private void showClearCallLogDialog(boolean displaySlot, String number) {
        new ClearCallLogsDialogFragment(this, displaySlot, number).show(getFragmentManager(), "clearCallLogWithNumber");
    }

    /**
     * Decides whether ';' may go in at the caret or over a selection; the caller guarantees
     * selectionStart is at least 1. Caret cases over "12;3": at 3 the previous char is ';' so
     * false, at 2 the next char is ';' so false, at 4 true. A selection needs both ends in range
     * and a non-';' char before its start.
     */
    private static boolean isValidSelectionRange(int selectionStart,
                                                 int selectionEnd, String digits) {
        if (selectionStart == selectionEnd) {
            return selectionStart <= digits.length() && digits.charAt(selectionStart - 1) != ';' &&
                    (digits.length() <= selectionStart || digits.charAt(selectionStart) != ';');
        } else {
            return selectionStart <= digits.length() && selectionEnd <= digits.length() &&
                    digits.charAt(selectionStart - 1) != ';';
        }
    }

    /**
     * insertStyle 1 is the ',' inserted by long-pressing star, 2 is the ';'
     * inserted by long-pressing pound.
     */
    private boolean canInsertSpecialKey(Editable editable, int insertStyle) {
        // Nothing can be inserted into empty digits, nor at position 0, so a ',' or ';' never
        // starts a number.
        if (isDigitsEmpty()) {
            return false;
        }
        String digits = editable.toString();
        int selectionStart = digitsField.getSelectionStart();
        int selectionEnd = digitsField.getSelectionEnd();
        // -1 means the field has no selection; the caret is then taken to be at the end of the
        // text. Reversed selections are put in order first.
        if (selectionStart != -1) {
            int start = selectionStart > selectionEnd ? selectionEnd : selectionStart;
            int end = selectionStart > selectionEnd ? selectionStart : selectionEnd;
            if (start == 0) {
                return false;
            }
            if (insertStyle == 1) {
                return true;
            } else if (insertStyle == 2) {
                return isValidSelectionRange(start, end, digits);
            }
        } else {
            if (insertStyle == 1) {
                return true;
            } else if (insertStyle == 2) {
                int end = digits.length();
                return isValidSelectionRange(end, end, digits);
            }
        }
        return true;
    }

    /**
     * Returns {cached name, number, call log id} of the entry the context menu was opened on.
     */
    private Object[] getContextMenuData(MenuItem item) {
        // Columns 8, 1 and 18 of the call log cursor give the name, number and call log id. If the
        // cursor is null or reading fails, empty strings and -1 are returned.
        long callLogId;
        String number;
        String name;
        if (!isAntiSpamRequest) {
            int touchPosition = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
            number = "";
            name = "";
            callLogId = -1L;
            try {
                Cursor cursor = (Cursor) callLogListView.getAdapter().getItem(touchPosition);
                if (cursor != null) {
                    name = cursor.getString(8);
                    number = cursor.getString(1);
                    callLogId = cursor.getLong(18);
                    // The number is remembered here so a later action that set isAntiSpamRequest
                    // can still get it without a cursor.
                    lastContactName = new String(number);
                } else {
                    number = "";
                    name = "";
                    callLogId = -1L;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // After a blacklist or report action the last read number is reused, with no name and
            // id -1, until the next context menu resets the flag.
            number = lastContactName;
            name = "";
            callLogId = -1L;
        }
        return new Object[]{name, number, callLogId};
    }

    private void setupDialpadButtons(View view) {
        // Every keypad key and delete send clicks to onClick, and long presses to onLongClick.
        int[] buttonIds = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
                R.id.eight, R.id.nine, R.id.zero, R.id.star, R.id.pound, R.id.deleteButton};
        for (int id : buttonIds) {
            ((ImageButton) view.findViewById(id)).setOnClickListener(this);
        }
        view.findViewById(R.id.one).setOnLongClickListener(this);
        view.findViewById(R.id.two).setOnLongClickListener(this);
        view.findViewById(R.id.three).setOnLongClickListener(this);
        view.findViewById(R.id.four).setOnLongClickListener(this);
        view.findViewById(R.id.five).setOnLongClickListener(this);
        view.findViewById(R.id.six).setOnLongClickListener(this);
        view.findViewById(R.id.seven).setOnLongClickListener(this);
        view.findViewById(R.id.eight).setOnLongClickListener(this);
        view.findViewById(R.id.nine).setOnLongClickListener(this);
        view.findViewById(R.id.star).setOnLongClickListener(this);
        view.findViewById(R.id.zero).setOnLongClickListener(this);
        view.findViewById(R.id.pound).setOnLongClickListener(this);
    }

    /**
     * Pre-populates the digits with the number carried by a DIAL or VIEW intent.
     */
    private boolean handleDialIntent(Intent intent) {
        // Returns true only when the digits were filled: from the scheme-specific part of a tel:
        // URI, or from the first row of a person or phone content URI queried for number and
        // number_key.
        final String action = intent.getAction();
        if (Intent.ACTION_DIAL.equals(action) || Intent.ACTION_VIEW.equals(action)) {
            final Uri uri = intent.getData();

            if (uri != null) {
                if ("tel".equals(uri.getScheme())) {
                    // Put the requested number into the input area
                    String data = uri.getSchemeSpecificPart();
                    digitsFilledByIntent = true;
                    replaceDigitsWithNumber(data, null);
                    return true;
                }
                // The passed intent carries the contact's data uri instead
                String type = intent.getType();
                if ("vnd.android.cursor.item/person".equals(type)
                        || "vnd.android.cursor.item/phone".equals(type)) {
                    // The cursor is closed in the finally block even when filling the digits
                    // throws.
                    final Cursor cursor = appContext.getContentResolver().query(
                            intent.getData(),
                            new String[]{"number", "number_key"},
                            null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                digitsFilledByIntent = true;
                                replaceDigitsWithNumber(cursor.getString(0), cursor.getString(1));
                                return true;
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }
        }

        return false;
    }

    private void setupQuickDialButtons(View quickDialView) {
        // Each button gets a layer of the dial background under the theme's selectable-item
        // background. Button 1 uses the first instances; star, zero and pound get new instances
        // from getConstantState().newDrawable(), so their pressed states stay separate.
        Drawable customDrawable = getActivity().getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground}).getDrawable(0);
        Drawable bgDrawable = getResources().getDrawable(R.drawable.ic_call_dial_btn_bg);

        Drawable[] drawables = new Drawable[]{bgDrawable, customDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);

        Button quickOne = (Button) quickDialView.findViewById(R.id.quick_one);
        quickOne.setOnClickListener(this);
        quickOne.setBackgroundDrawable(layerDrawable);

        Button quickStar = (Button) quickDialView.findViewById(R.id.quick_star);
        Drawable[] drawablesStar = new Drawable[]{bgDrawable.getConstantState().newDrawable(), customDrawable.getConstantState().newDrawable()};
        quickStar.setBackgroundDrawable(new LayerDrawable(drawablesStar));
        quickStar.setHorizontallyScrolling(false);

        Button quickZero = (Button) quickDialView.findViewById(R.id.quick_zero);
        Drawable[] drawablesZero = new Drawable[]{bgDrawable.getConstantState().newDrawable(), customDrawable.getConstantState().newDrawable()};
        quickZero.setBackgroundDrawable(new LayerDrawable(drawablesZero));
        quickZero.setHorizontallyScrolling(false);

        Button quickPound = (Button) quickDialView.findViewById(R.id.quick_pound);
        Drawable[] drawablesPound = new Drawable[]{bgDrawable.getConstantState().newDrawable(), customDrawable.getConstantState().newDrawable()};
        quickPound.setBackgroundDrawable(new LayerDrawable(drawablesPound));
        quickPound.setHorizontallyScrolling(false);

        // Buttons 2 to 9 are kept in fields because setQuickDialLabel restyles them by position
        // later; all send clicks to onClick, which maps them to positions 2 to 9.
        quickTwoButton = (Button) quickDialView.findViewById(R.id.quick_two);
        quickThreeButton = (Button) quickDialView.findViewById(R.id.quick_three);
        quickFourButton = (Button) quickDialView.findViewById(R.id.quick_four);
        quickFiveButton = (Button) quickDialView.findViewById(R.id.quick_five);
        quickSixButton = (Button) quickDialView.findViewById(R.id.quick_six);
        quickSevenButton = (Button) quickDialView.findViewById(R.id.quick_seven);
        quickEightButton = (Button) quickDialView.findViewById(R.id.quick_eight);
        quickNineButton = (Button) quickDialView.findViewById(R.id.quick_nine);

        quickTwoButton.setOnClickListener(this);
        quickThreeButton.setOnClickListener(this);
        quickFourButton.setOnClickListener(this);
        quickFiveButton.setOnClickListener(this);
        quickSixButton.setOnClickListener(this);
        quickSevenButton.setOnClickListener(this);
        quickEightButton.setOnClickListener(this);
        quickNineButton.setOnClickListener(this);

        quickTwoButton.setHorizontallyScrolling(false);
        quickThreeButton.setHorizontallyScrolling(false);
        quickFourButton.setHorizontallyScrolling(false);
        quickFiveButton.setHorizontallyScrolling(false);
        quickSixButton.setHorizontallyScrolling(false);
        quickSevenButton.setHorizontallyScrolling(false);
        quickEightButton.setHorizontallyScrolling(false);
        quickNineButton.setHorizontallyScrolling(false);

        returnToDialpadButton = (Button) quickDialView.findViewById(R.id.returnToDialPad);
        returnToDialpadButton.setOnClickListener(this);
    }

    void showLocationToast(String text) {
        // Shows at most one toast per lookup: canShowLocationToast is cleared after showing, so
        // repeated results for the same prefix do not pile up.
        if (canShowLocationToast) {
            if (toast == null) {
                // Created once, anchored bottom-right and lifted by the dial area height so the
                // keypad does not cover it.
                toast = new Toast(appContext);
                toast.setDuration(2000);
                toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0,
                        appContext.getResources().getInteger(R.integer.dialpad_dial_area_height));
            }
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setBackgroundResource(R.drawable.location_background);
            linearLayout.setMinimumWidth(120);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams1);

            TextView textView = new TextView(getActivity());
            textView.setTextColor(Color.WHITE);
            textView.setLayoutParams(layoutParams1);
            textView.setText(text);
            textView.setPadding(10, 5, 10, 5);
            linearLayout.addView(textView);

            toast.setView(linearLayout);
            toast.show();
            canShowLocationToast = false;
        }
    }

    /**
     * check if current is state calling status
     */
    public static boolean isCallActive() {
        // Asks the phone service for its call state; anything other than idle counts as active. A
        // RemoteException is logged and treated as no call.
        boolean ret = false;
        try {
            ITelephony phone =
                    ITelephony.Stub.asInterface(SystemUtils.getService("phone"));
            if (phone != null && phone.getCallState() != android.telephony.TelephonyManager.CALL_STATE_IDLE) {
                ret = true;
            }
        } catch (RemoteException ex) {
            LightLog.logException(TAG, "phone.isIdle() failed", ex);
        }
        return ret;
    }

    private static boolean isAddCallMode(Intent intent) {
        // A DIAL or VIEW intent carrying add_call_mode true comes from an ongoing call;
        // handleIntent then leaves the digits alone.
        final String action = intent.getAction();
        if (Intent.ACTION_DIAL.equals(action) || Intent.ACTION_VIEW.equals(action)) {
            // see if we are "adding a call" from the InCallScreen; false by default.
            return intent.getBooleanExtra("add_call_mode", false);
        } else {
            return false;
        }
    }

    private void insertDigits(String digits) {
        // Replaces the selection, or inserts at the caret or at the end when there is no
        // selection.
        final int selectionStart = digitsField.getSelectionStart();
        final int selectionEnd = digitsField.getSelectionEnd();
        final int smallStart = Math.min(selectionStart, selectionEnd);
        final int largeEnd = Math.max(selectionStart, selectionEnd);
        final Editable text = digitsField.getText();

        if (smallStart != -1) {
            if (smallStart == largeEnd) {
                text.replace(smallStart, smallStart, digits);
            } else {
                text.replace(smallStart, largeEnd, digits);
                // After replacing a selection the caret goes one place past its start, which is
                // just after the inserted text when it is one character as here.
                digitsField.setSelection(smallStart + 1);
            }
        } else {
            int len = digitsField.length();
            text.replace(len, len, digits);
        }
    }

    private void sendKeyEvent(int keyCode) {
        // Feeds a synthetic key-down to the field so its dialer key listener inserts or deletes at
        // the caret like a hardware key.
        DialpadAnimator.adjustDigitsWidth(appContext, dialArea);
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        digitsField.onKeyDown(keyCode, event);
        int length = digitsField.length();

        // When the caret sits at the end the cursor is hidden, since it shows nothing the end of
        // the text doesn't.
        boolean noSelection = length == digitsField.getSelectionStart()
                && length == digitsField.getSelectionEnd();
        if (noSelection) {
            digitsField.setCursorVisible(false);
        }
    }

    /**
     * Every keypad tone lasts 150 ms.
     */
    private void playKeyTone(int type) {
        playTone(type, 150);
    }

    private void showSimSelectDialog(int position) {
        // Both SIM buttons carry the quick-dial position as their tag; onClick reads it back into
        // pendingSlot and starts the number picker for that SIM.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LinearLayout infltorView = (LinearLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.baidu_sim_card_select, null);
        sim1Button = (Button) infltorView.findViewById(R.id.sim1);
        sim2Button = (Button) infltorView.findViewById(R.id.sim2);
        sim1Button.setTag(Integer.valueOf(position));
        sim1Button.setOnClickListener(this);
        sim1Button.setText(SimInfoMgr.getInstance().getSimName(0));
        sim2Button.setTag(Integer.valueOf(position));
        sim2Button.setOnClickListener(this);
        sim2Button.setText(SimInfoMgr.getInstance().getSimName(1));

        builder.setView(infltorView);
        builder.setCustomTitle((LinearLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.baidu_sim_card_select_title, null));
        simSelectDialog = builder.create();
        simSelectDialog.show();
    }

    private void updateSelectionCount(int count) {
        // For a count of 3 it shows the plural text for 3, sets the select-all label from
        // callLogSelectedAll and enables done; zero hides the count, disables done and resets the
        // label.
        if (count != 0) {
            String msgFormat = appContext.getResources().getQuantityString(
                    R.plurals.select_delete_num, count);
            if (selectedCountText != null) {
                selectedCountText.setVisibility(View.VISIBLE);
                selectedCountText.setText(String.format(msgFormat, count));
                selectedCountText.invalidate();
            }
            if (callLogSelectedAll) {
                selectAllText.setText(R.string.cancel_select_all);
            } else if (!callLogSelectedAll) {
                selectAllText.setText(R.string.select_all);
            }
            if (multiDeleteDoneItem != null) {
                multiDeleteDoneItem.setEnabled(true);
            }
        } else {
            if (selectedCountText != null) {
                selectedCountText.setVisibility(View.INVISIBLE);
            }
            if (multiDeleteDoneItem != null) {
                multiDeleteDoneItem.setEnabled(false);
            }
            selectAllText.setText(R.string.select_all);
        }
    }

    /**
     * An empty quick dial position lets the user pick a number; a set one is cleared.
     */
    private void placeCallOnSlot(int position) {
        // On dual-SIM builds with two SIMs the user first picks the SIM; with none a toast is
        // shown; with one the picker opens at once with the active SIM stored. On single-SIM
        // builds pendingCallResult is set so the next onResume keeps the current dialpad state.
        if (isQuickDialEmpty(appContext, position)) {
            if (DualSimSwitch.isDualCard) {
                int allSimCount = SimInfoMgr.getInstance().getInsertedSimCount();
                if (allSimCount == 2) {
                    showSimSelectDialog(position);
                } else if (allSimCount == 0) {
                    Toast.makeText(appContext, appContext.getString(R.string.no_sim_card), Toast.LENGTH_SHORT).show();
                } else {
                    getActivity().startActivityForResult(pickPhoneIntent, 200);
                    pendingSlot = position;
                    pendingSimIndex = SimInfoMgr.getInstance().getActiveSimSlot();
                }
            } else {
                getActivity().startActivityForResult(pickPhoneIntent, 200);
                pendingSlot = position;
                pendingCallResult = true;
            }
        } else {
            // The label is reset before the stored entry is cleared, with slot -1 giving the
            // neutral text color.
            setQuickDialLabel(appContext.getString(R.string.not_setting), position, false, -1);
            QuickDialEntry.clear(appContext, position);
        }
    }

    /**
     * change text size of Digit according its length
     */
    private void updateDigitsTextSize() {
        // Base size is 32 dip for Chinese and 30 otherwise, then shrinks by 2 for each character
        // from digitsMinLength on. With min 11 and max 17 in Chinese: 10 chars give 32, 13 give
        // 32-(13-11+1)*2 = 26, 17 or more give 20.
        isChinese = Locale.getDefault().getLanguage().equalsIgnoreCase("zh");
        int inputLength = digitsField.length();
        if (inputLength < digitsMinLength) {
            digitsField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isChinese ? 32 : 30);
        } else if (inputLength >= digitsMinLength && inputLength < digitsMaxLength) {
            digitsField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (isChinese ? 32 : 30) - (inputLength - digitsMinLength + 1) * 2);
        } else {
            digitsField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (isChinese ? 32 : 30) - 12);
        }
    }

    private void prepareQuickDialerView() {
        LightLog.info(TAG, "DialpadFragment prepareQuickDialerView Begin");
        // The grid is inflated once into the dialpad container and starts hidden; later calls
        // reuse it.
        if (quickDialView == null) {
            quickDialView = View.inflate(getActivity(), R.layout.dialpad_fragment_quick_dial, null);
            dialpadContainer.addView(quickDialView);
            quickDialView.setVisibility(View.GONE);
            setupQuickDialButtons(quickDialView);
        }
        // Contacts for the grid are queried on a new thread only while it is showing and no query
        // message is pending.
        if (quickDialView != null && quickDialView.getVisibility() == View.VISIBLE
                && !quickDialHandler.hasMessages(33)) {
            new Thread(new QuickDialContactQueryTask(this, appContext)).start();
        }
        LightLog.info(TAG, "DialpadFragment prepareQuickDialerView End");
    }

    private boolean isViewReady() {
        // Views exist only between onCreateView and teardown; the digits field stands for all of
        // them.
        return digitsField != null;
    }

    private void onEmptyDigitsDial() {
        // In order: a CDMA off-hook call sends an empty flash, otherwise the last remembered
        // number is restored with the caret at the end, otherwise tone 26 is played.
        if (isCdmaActive() && isOffhook()) {
            startActivity(createEmptyFlashIntent());
        } else if (!TextUtils.isEmpty(pendingDigits)) {
            digitsField.setText(pendingDigits);
            digitsField.setSelection(digitsField.getText().length());
        } else {
            playKeyTone(26);
        }
    }

    private void stopTone() {
        // Mirrors playTone's checks, except the ringer mode, so a tone started by a long press is
        // cut short.
        if (!dtmfToneEnabled) {
            return;
        }
        synchronized (toneLock) {
            if (toneGenerator == null) {
                LightLog.warn(TAG, "stopTone: mToneGenerator == null");
                return;
            }
            toneGenerator.stopTone();
        }
    }

    private boolean isCdmaActive() {
        // True only when the phone service reports CDMA as the active phone type; a
        // RemoteException gives false.
        boolean ret = false;
        try {
            ITelephony phone =
                    ITelephony.Stub.asInterface(SystemUtils.getService("phone"));
            if (phone != null && phone.getActivePhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                ret = true;
            }
        } catch (RemoteException ex) {
            LightLog.logException(TAG, "phone.getActivePhoneType() failed", ex);
        }
        return ret;
    }

    private boolean isOffhook() {
        try {
            ITelephony phone =
                    ITelephony.Stub.asInterface(SystemUtils.getService("phone"));
            if (phone != null) {
                // isOffhook is called by reflection; any failure, including the service being
                // missing, gives false.
                return (Boolean) phone.getClass().getMethod("isOffhook").invoke(phone, (Object[]) null);
            }
        } catch (Exception ex) {
            LightLog.logException(TAG, "phone.isOffhook() failed", ex);
        }
        return false;
    }

    final void updateButtonStates() {
        // The dial buttons are enabled when there are digits or a remembered number to restore,
        // and always during a CDMA off-hook call so an empty flash can be sent. Delete follows the
        // digits alone.
        final boolean digitsNotEmpty = !isDigitsEmpty();
        if (DualSimSwitch.isDualCard) {
            if (greenDialButton != null) {
                if (isCdmaActive() && isOffhook()) {
                    greenDialButton.setEnabled(true);
                } else {
                    greenDialButton.setEnabled(digitsNotEmpty || !TextUtils.isEmpty(pendingDigits));
                }
            }
            if (blueDialButton != null) {
                if (isCdmaActive() && isOffhook()) {
                    blueDialButton.setEnabled(true);
                } else {
                    blueDialButton.setEnabled(digitsNotEmpty || !TextUtils.isEmpty(pendingDigits));
                }
            }
        } else if (dialButton != null) {
            if (isCdmaActive() && isOffhook()) {
                dialButton.setEnabled(true);
            } else {
                dialButton.setEnabled(digitsNotEmpty || !TextUtils.isEmpty(pendingDigits));
            }
        }
        deleteButton.setEnabled(digitsNotEmpty);
    }

    private boolean isDigitsEmpty() {
        // A null field, before the view exists, counts as empty.
        return digitsField == null || digitsField.length() == 0;
    }

    /**
     * start in background loading task, load remote user name when make a call
     * or manual input
     */
    private void startLoadTask() {
        // Clears the remembered number before starting the lookup, whose listener may set it
        // again.
        pendingDigits = "";
        LookupRequest request = new LookupRequest(appContext, new NumberChangeListener(this));
        lookupExecutor.execute(request);
    }

    public EditText getDigitsField() {
        return digitsField;
    }

    public void onSelectionChanged(int position, int id, boolean checked) {
        // selectedIds records the position as well; isNumberSelected checks positions, so the two
        // collections change together. Unchecking the last row of a full selection turns
        // callLogSelectedAll off.
        selectionDirty = false;
        if (checked) {
            selectedPositions.put(position, id);
            selectedIds.add(position);
            if (isAllSelected()) {
                callLogSelectedAll = true;
            }
        } else {
            selectedPositions.remove(Integer.valueOf(position));
            selectedIds.remove(position);
            if (callLogSelectedAll && !isAllSelected()) {
                callLogSelectedAll = false;
            }
        }
        updateSelectionCount(selectedIds.size());
    }

    /**
     * Shows the per-SIM choice dialog: 1 for the MMI code, 3 for the ADN numbers.
     */
    public void showSimChoiceDialog(int id, Bundle args) {
        // The arguments are kept for onClick and onShow. Id 1 lists both SIM names for an MMI
        // code; id 3 lists each SIM's ADN number, or the invalid message when it is missing. Any
        // other id shows nothing.
        this.dialogArgs = args;
        AlertDialog dialog = null;
        CharSequence[] items = new CharSequence[2];
        switch (id) {
            case 1: {
                SimInfo simInfo1 = SimInfo.fromSlot(appContext, 0);
                if (simInfo1 != null) {
                    items[0] = simInfo1.displayName;
                }
                SimInfo simInfo2 = SimInfo.fromSlot(appContext, 1);
                if (simInfo2 != null) {
                    items[1] = simInfo2.displayName;
                }
                dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.pin_dialog_title)
                        .setItems(items, this).setCancelable(true).create();
                // Stored so onClick and onShow can tell which dialog fired by comparing
                // references.
                simPinDialog = dialog;
                simPinDialog.setOnShowListener(this);
                break;
            }
            case 3:
                if (this.dialogArgs != null) {
                    StringBuilder firstItem = new StringBuilder();
                    StringBuilder secondItem = new StringBuilder();
                    CharSequence adn1 = this.dialogArgs.getCharSequence("ADN1");
                    CharSequence adn2 = this.dialogArgs.getCharSequence("ADN2");
                    firstItem.append("SIM1: ");
                    if (adn1 != null) {
                        firstItem.append(adn1);
                    } else {
                        firstItem.append(getResources().getString(R.string.imei_invalid_message));
                    }
                    secondItem.append("SIM2: ");
                    if (adn2 != null) {
                        secondItem.append(adn2);
                    } else {
                        secondItem.append(getResources().getString(R.string.imei_invalid_message));
                    }
                    items[0] = firstItem.toString();
                    items[1] = secondItem.toString();
                }
                dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.adn_dialog_title)
                        .setItems(items, this).setCancelable(true).create();
                adnDialog = dialog;
                dialog.setOnShowListener(this);
                break;
            default:
                break;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Load quick dial number and set it to button's text
     */
    public void loadQuickDialNumbers(Context context) {
        // Entries are indexed from 0 for positions 2 to 9, so position 5 reads entries[3]. The
        // label is the name if present, else the number, else the "not set" text.
        QuickDialEntry[] entries = QuickDialEntry.loadAll(context);
        for (int index = 2; index < 10; index++) {
            String number = entries[index - 2].number;
            String name = entries[index - 2].name;
            int slot = entries[index - 2].slot;
            if (TextUtils.isEmpty(number)) {
                setQuickDialLabel(context.getString(R.string.not_setting), index, false, -1);
            } else if (!TextUtils.isEmpty(name)) {
                setQuickDialLabel(name, index, true, slot);
            } else {
                setQuickDialLabel(number, index, true, slot);
            }
        }
        // Contact names are refreshed on a background thread unless a query message is already
        // pending.
        if (!quickDialHandler.hasMessages(33)) {
            new Thread(new QuickDialContactQueryTask(this, context)).start();
        }
    }

    public void callQuickDialNumber(Context context, int position) {
        // A set entry is called at once on its stored SIM slot on dual-SIM builds. An empty one
        // opens the quick-dial grid with a flip so the user can assign it.
        QuickDialEntry entry = QuickDialEntry.load(context, String.valueOf(position));
        String number = entry.number;
        int slot = entry.slot;
        if (!TextUtils.isEmpty(number)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("com.android.phone.CALL_ORIGIN", ((PeopleActivity) getActivity()).getCallOrigin());
            if (DualSimSwitch.isDualCard) {
                AppConstants.putCallSlotExtra(appContext, intent, slot);
            }
            context.startActivity(intent);
        } else {
            prepareQuickDialerView();
            loadQuickDialNumbers(context);
            showDialpad = false;
            getAnimationHelper().startFlipWithListener(context, this, 2, 0.0f, 90.0f, dialpadContainer,
                    dialArea, quickDialView, "", "", 0, 0, 3);
        }
    }

    public void handleIntent(Intent intent) {
        // Intents that arrive before onCreateView are ignored, because there is no digits field to
        // fill yet.
        if (!isViewReady()) {
            LightLog.info(TAG, "Screen configuration is requested before onCreateView() is called. Ignored");
        } else if (!isAddCallMode(intent)) {
            handleDialIntent(intent);
        }
    }

    @Override
    public void onFlip(View view, View first, View second) {
        // Rebuilds the options menu after a flip so the quick dial title matches the view now in
        // front.
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public void updateQuickDialButton(Button button, boolean isSet, int slot, String label, Context context) {
        // Set entries get a third, cancel layer over the background. Labels longer than 4
        // characters are cut: "Alexander" becomes "Alex...". On dual-SIM builds the text color
        // follows the slot, grey for -1.
        int slotOneColor = context.getResources().getColor(R.color.color_of_slot_one);
        int slotTwoColor = context.getResources().getColor(R.color.color_of_slot_two);
        Drawable customDrawable = getActivity().getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground}).getDrawable(0);
        if (button != null) {
            if (isSet) {
                Drawable[] drawables = {getResources().getDrawable(R.drawable.ic_call_dial_btn_bg), customDrawable,
                        getResources().getDrawable(R.drawable.ic_call_quick_dial_btn_cancel)};
                button.setBackgroundDrawable(new LayerDrawable(drawables));
            } else {
                Drawable[] drawables = {getResources().getDrawable(R.drawable.ic_call_dial_btn_bg), customDrawable};
                button.setBackgroundDrawable(new LayerDrawable(drawables));
            }
            button.setText(label.length() > 4 ? label.substring(0, 4) + "..." : label);
            if (DualSimSwitch.isDualCard) {
                if (slot == 0) {
                    button.setTextColor(slotOneColor);
                } else if (slot == 1) {
                    button.setTextColor(slotTwoColor);
                } else if (slot == -1) {
                    button.setTextColor(Color.rgb(90, 94, 101));
                }
            }
        }
    }

    public void setSelectionModeListener(SelectionModeListener selectionModeListener) {
        this.selectionModeListener = selectionModeListener;
    }

    public void setFilter(ContactListFilter filter) {
        if (callLogController != null) {
            callLogController.applyFilter(filter);
        }
    }

    @Override
    public void setDualSimButtonLayout(BaseDualSimButtonLayout dualSimButtonLayout) {
        this.dualSimButtonLayout = dualSimButtonLayout;
    }

    /**
     * update dial buttons when airplane mode changes
     */
    @Override
    public void onActionReceived(String action) {
        if (action.equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
            updateDialButtons();
            refreshSimButtons();
        }
    }

    public void setQuickDialLabel(String text, int position, boolean isSet, int slot) {
        getActivity().getResources().getColor(R.color.color_of_slot_one);
        getActivity().getResources().getColor(R.color.color_of_slot_two);
        // Positions outside 2 to 9 change nothing.
        switch (position) {
            case 2:
                updateQuickDialButton(quickTwoButton, isSet, slot, text, appContext);
                break;
            case 3:
                updateQuickDialButton(quickThreeButton, isSet, slot, text, appContext);
                break;
            case 4:
                updateQuickDialButton(quickFourButton, isSet, slot, text, appContext);
                break;
            case 5:
                updateQuickDialButton(quickFiveButton, isSet, slot, text, appContext);
                break;
            case 6:
                updateQuickDialButton(quickSixButton, isSet, slot, text, appContext);
                break;
            case 7:
                updateQuickDialButton(quickSevenButton, isSet, slot, text, appContext);
                break;
            case 8:
                updateQuickDialButton(quickEightButton, isSet, slot, text, appContext);
                break;
            case 9:
                updateQuickDialButton(quickNineButton, isSet, slot, text, appContext);
                break;
            default:
                break;
        }
    }

    /**
     * Places the empty call log view in the free space above the keypad, or centers it.
     */
    @Override
    public void onSwipe(boolean keypadShown) {
        // Acts only when the call log is empty. With the keypad shown, the empty view is centered
        // in the space left above the edit area and keypad: a 1000-pixel view with heights 100,
        // 300 and 200 gets a top margin of (1000-600)/2 = 200.
        if (callLogController.isSearchEmpty() && callLogController.needsRefresh) {
            if (keypadShown) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) callLogEmptyView.getLayoutParams();
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                layoutParams.topMargin = (getView().getHeight()
                        - (editArea.getHeight() + bottomBackground.getHeight() + callLogEmptyView.getHeight())) / 2;
                callLogEmptyView.setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) callLogEmptyView.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.topMargin = 0;
                callLogEmptyView.setLayoutParams(layoutParams);
            }
        }
    }

    public boolean handleSlotCall(int slot) {
        // A SIM waiting for its PIN or PUK is not dialed; an unlock request (code 302) is sent for
        // that slot and true tells the caller to stop.
        if (isSimLocked(slot)) {
            AppConstants.sendPinPukUnlockRequest(appContext, slot, 302);
            return true;
        }
        return false;
    }

    public boolean onDialpadTouch(MotionEvent event) {
        // Without a dual-SIM button layout, touches on the dialpad are never consumed.
        return dualSimButtonLayout != null ? dualSimButtonLayout.handleOutsideTouch(event) : false;
    }

    protected boolean handleSpecialButtonClick(View view) {
        // The keypad toggle and delete are handled before any other button; false sends the click
        // on to the id checks in onClick.
        boolean handled = true;
        if (view.getId() == R.id.dialpadButton) {
            toggleKeypad();
        } else if (view.getId() == R.id.deleteButton) {
            sendKeyEvent(KeyEvent.KEYCODE_DEL);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typed codes that SpecialCharsHandler acts on are cleared from the field, except when the
        // digits came from an intent.
        if (!digitsFilledByIntent && SpecialCharsHandler.handleChars(getActivity(), s.toString(), digitsField)) {
            digitsField.getText().clear();
        }
        updateDigitsTextSize();
        updateButtonStates();
        // Emptying the field resets the intent flag, hides the cursor and allows the next location
        // toast.
        if (isDigitsEmpty()) {
            digitsFilledByIntent = false;
            digitsField.setCursorVisible(false);
            canShowLocationToast = true;
        }
        if (menuInvalidatePending && !isDigitsEmpty()) {
            getActivity().invalidateOptionsMenu();
            menuInvalidatePending = false;
        }
        // Drops the pending lookup for the previous text, so message 35 with the latest text
        // arrives only after 200 ms without typing.
        locationHandler.removeMessages(35);
        Message msg = locationHandler.obtainMessage(35, s.toString());
        locationHandler.sendMessageDelayed(msg, 200L);
    }

    public void dialCurrentNumber() {
        if (isDigitsEmpty()) { // No number entered.
            DialpadAnimator.adjustDigitsWidth(appContext, dialArea);
            onEmptyDigitsDial();
        } else {
            final String number = digitsField.getText().toString();

            // A prohibited number shows a dialog and is cleared instead of being dialed, unless
            // persist.radio.otaspdial is 1.
            if (number != null
                    && !TextUtils.isEmpty(prohibitedNumberRegex)
                    && number.matches(prohibitedNumberRegex)
                    && SystemUtils.getSystemPropertyInt("persist.radio.otaspdial", 0) != 1) {
                LightLog.info(TAG, "The phone number is prohibited explicitly by a rule.");
                if (getActivity() != null) {
                    MessageDialogFragment.newInstance(R.string.dialog_phone_call_prohibited_message)
                            .show(getFragmentManager(), "phone_prohibited_dialog");
                }

                // Clear the digits just in case.
                digitsField.getText().clear();
            } else {
                // The call origin is passed only when the host is DialtactsActivity, otherwise
                // null.
                startActivity(ContactIntents.getCallIntentWithOrigin(number,
                        (getActivity() instanceof DialtactsActivity
                                ? ((DialtactsActivity) getActivity()).getCallOrigin() : null)));
                pendingDigitsClear = true;
            }
        }
    }

    public void dialOnSlot(int slot) {
        LightLog.info(TAG, "dialbutton click slot = " + slot);
        if (isDigitsEmpty()) { // No number entered.
            DialpadAnimator.adjustDigitsWidth(appContext, dialArea);
            onEmptyDigitsDial();
        } else {
            final String number = digitsField.getText().toString();
            // A locked SIM is reported instead of dialing, except for emergency numbers.
            if (PhoneNumberUtils.isEmergencyNumber(number) || !handleSlotCall(slot)) {
                if (number != null && !TextUtils.isEmpty(prohibitedNumberRegex)
                        && number.matches(prohibitedNumberRegex)
                        && SystemUtils.getSystemPropertyInt("persist.radio.otaspdial", 0) != 1) {
                    if (getActivity() != null) {
                        MessageDialogFragment.newInstance(R.string.dialog_phone_call_prohibited_message)
                                .show(getFragmentManager(), "phone_prohibited_dialog");
                    }
                    // Clear the digits just in case.
                    digitsField.getText().clear();
                } else {
                    final Intent intent = ContactIntents.getCallIntentWithOrigin(number,
                            (getActivity() instanceof DialtactsActivity
                                    ? ((DialtactsActivity) getActivity()).getCallOrigin() : null));
                    // Slots other than 0 and 1 are stored as -1 in the slot extra; unlike
                    // dialCurrentNumber, the digits are cleared as soon as the call starts.
                    if (slot == 0) {
                        AppConstants.putCallSlotExtra(getActivity(), intent, 0);
                    } else if (slot == 1) {
                        AppConstants.putCallSlotExtra(getActivity(), intent, 1);
                    } else {
                        AppConstants.putCallSlotExtra(getActivity(), intent, -1);
                    }
                    if (getActivity() instanceof DialtactsActivity) {
                        intent.putExtra("com.android.phone.CALL_ORIGIN",
                                (getActivity() instanceof DialtactsActivity
                                        ? ((DialtactsActivity) getActivity()).getCallOrigin() : null));
                    }
                    startActivity(intent);
                    digitsField.getText().clear();
                }
            }
        }
    }

    /**
     * update location when key tone happens
     */
    public void updateLocation(String number) {
        // Only 3 to 15 characters are looked up. Keypad letters become digits and separators are
        // removed first. A mobile key needs at least 3 characters, a landline key at least 7, or
        // nothing happens.
        if (!TextUtils.isEmpty(number) && number.length() >= 3 && number.length() <= 15) {
            String processedNumber = PhoneNumberUtils.stripSeparators(
                    PhoneNumberUtils.convertKeypadLettersToDigits(number));
            boolean isMobile = CallLocationProvider.isMobileNumber(processedNumber, 3);
            String locationPrefix;
            if (isMobile) {
                locationPrefix = CallLocationProvider.getMobileLocationKey(processedNumber);
                if (TextUtils.isEmpty(locationPrefix) || locationPrefix.length() < 3) {
                    return;
                }
            } else {
                locationPrefix = CallLocationProvider.getLandlineLocationKey(processedNumber, 3);
                if (TextUtils.isEmpty(locationPrefix) || locationPrefix.length() < 7) {
                    return;
                }
            }

            // Reuse the last result while the number still has the same prefix.
            if (!TextUtils.isEmpty(locationPrefix) && !CallLocationProvider.isSpecialNumber(processedNumber)
                    && !TextUtils.isEmpty(lastLocationPrefix) && isMobile == locationFlag
                    && locationPrefix.startsWith(lastLocationPrefix)) {
                showLocationToast(lastLocation);
            } else {
                canShowLocationToast = true;
                locationHandler.removeMessages(34);
                new Thread(new NumberLookupTask(this, appContext, processedNumber),
                        "locationQueryThread").start();
            }
        }
    }

    public void setDigitsEnabled(boolean enabled) {
        if (digitsField != null) {
            digitsField.setEnabled(enabled);
        }
    }

    public boolean isQuickDialEmpty(Context context, int position) {
        // An empty stored number, whatever the name, means the position is free.
        return TextUtils.isEmpty(QuickDialEntry.load(context, String.valueOf(position)).number);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    protected void setKeypadVisible(boolean visible) {
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        // When showing the keypad on dual-SIM builds, only the button for the chosen slot appears.
        // Default slot 0 shows green unless preferredSlot is 1, default 1 shows blue unless
        // preferredSlot is 0, 2 shows the single button, and -1 shows both.
        if (DualSimSwitch.isDualCard && visible) {
            int defaultSlot = getDefaultSlot();
            if (defaultSlot >= 0) {
                if (defaultSlot == 0) {
                    if (preferredSlot == 1) {
                        if (blueDialButton != null) {
                            blueDialButton.setVisibility(visibility);
                        }
                    } else if (greenDialButton != null) {
                        greenDialButton.setVisibility(visibility);
                    }
                } else if (defaultSlot == 1) {
                    if (preferredSlot == 0) {
                        if (greenDialButton != null) {
                            greenDialButton.setVisibility(visibility);
                        }
                    } else if (blueDialButton != null) {
                        blueDialButton.setVisibility(visibility);
                    }
                } else {
                    if (dialButton != null) {
                        dialButton.setVisibility(visibility);
                    }
                    buttonContainer.findViewById(R.id.dual_button).setVisibility(View.GONE);
                }
            } else {
                if (greenDialButton != null) {
                    greenDialButton.setVisibility(visibility);
                }
                if (blueDialButton != null) {
                    blueDialButton.setVisibility(visibility);
                }
            }
        }
        // Animates only when the animator allows it, nothing is running, the dial area isn't gone,
        // and the keypad isn't already in the requested state, so repeated calls do nothing.
        if (!DialpadAnimator.getInstance().isToggleBlocked(dialArea, visible) && !animating
                && (dialArea == null || dialArea.getVisibility() != View.GONE)
                && (!visible || dialpadView.getVisibility() != View.VISIBLE)
                && (visible || dialpadView.getVisibility() != View.GONE)) {
            TranslateAnimation animation;
            if (visible) {
                keypadVisible = true;
                dialpadView.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);
                // Showing slides the keypad up from its own height to 0; hiding slides it down by
                // the dial area height.
                int keypadHeight = getResources().getInteger(R.integer.dialpad_keypad_area_height);
                animation = getAnimationHelper().createTranslateAnimation(0.0f, 0.0f, keypadHeight, 0.0f,
                        dialpadView, buttonContainer, visibility, this);
            } else {
                keypadVisible = false;
                int dialAreaHeight = getResources().getInteger(R.integer.dialpad_dial_area_height);
                animation = getAnimationHelper().createTranslateAnimation(0.0f, 0.0f, 0.0f, dialAreaHeight,
                        dialpadView, buttonContainer, visibility, this);
            }
            // Cleared by onAnimationFinished, which this fragment receives as the animation's
            // callback.
            animating = true;
            dialArea.startAnimation(animation);
            animation.startNow();
            // Without a hardware menu key the overflow button follows the keypad visibility.
            if (!ViewConfiguration.get(appContext).hasPermanentMenuKey() && overflowMenuButton != null) {
                overflowMenuButton.setVisibility(visibility);
            }
        }
    }

    /**
     * A SIM waiting for its PIN or PUK counts as locked.
     */
    public boolean isSimLocked(int slot) {
        // Slots other than 0 and 1 are never reported as locked.
        boolean locked = true;
        TelephonyManagerBase.getInstance(appContext);
        if (slot == 0) {
            int state = SimInfoMgr.getInstance().getSimState(0);
            if (state == TelephonyManager.SIM_STATE_PIN_REQUIRED || state == TelephonyManager.SIM_STATE_PUK_REQUIRED) {
                return locked;
            }
        } else if (slot == 1) {
            int state = SimInfoMgr.getInstance().getSimState(1);
            if (state == TelephonyManager.SIM_STATE_PIN_REQUIRED || state == TelephonyManager.SIM_STATE_PUK_REQUIRED) {
                return locked;
            }
        }
        return false;
    }

    public String getSimName(int slot) {
        return SimInfoMgr.getInstance().getSimName(slot);
    }

    protected boolean toggleKeypad() {
        boolean handled = true;
        // Flips the keypad against the animator's recorded state rather than the view's own
        // visibility.
        if (dialpadView != null) {
            dialpadView.postInvalidate();
            setKeypadVisible(DialpadAnimator.getInstance().getVisibilityState() != View.VISIBLE);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onAnimationFinished() {
        // Once hidden, the container shrinks to wrap its content, so the list gains the freed
        // space.
        if (!keypadVisible) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialpadContainer.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            dialpadContainer.setLayoutParams(layoutParams);
        }
        animating = false;
        // Finishes a quick-dial request made while the keypad was hidden; the flag is cleared so
        // it runs once.
        if (quickDialPending) {
            loadQuickDialNumbers(appContext);
            getAnimationHelper().startFlip(appContext, 2, 0.0f, 90.0f, dialpadContainer, dialArea,
                    quickDialView, "", "", 0, 0, 3);
            quickDialPending = false;
        }
    }

    public boolean isNumberSelected(int position) {
        // Any exception is treated as not selected.
        boolean selected = false;
        try {
            if (selectedIds != null) {
                selected = selectedIds.contains(position);
            }
        } catch (Exception e) {
        }
        return selected;
    }

    public void updateCallLogTab(int count) {
        // The badge shows only while another tab is selected and the count is positive.
        isActiveTabFlag = false;
        if (getActivity() != null) {
            ActionBar.Tab tab = getActivity().getActionBar().getSelectedTab();
            if (tab != null && tab.getPosition() == 0) {
                isActiveTabFlag = true;
            }
        }
        updateTabState(!isActiveTabFlag && count > 0, count);
    }

    public boolean isDualSim() {
        return SimInfoMgr.getInstance().isDualSimActive();
    }

    /**
     * Returns the slot to dial with: 0 or 1, -1 when both SIMs are ready and no
     * default is set, 2 when no SIM can be used.
     */
    public int getDefaultSlot() {
        // Worked cases: both SIMs inserted and only SIM2 ready gives 1; both ready with
        // preferredSlot -1 takes the system default, mapping anything but 0 or 1 to -1; SIM1 alone
        // but not ready gives 2. The default of 2 covers no usable SIM.
        int retVal = 2;
        TelephonyManagerBase.getInstance(appContext);
        boolean simOneInserted = SimInfoMgr.getInstance().isSimInserted(0);
        boolean simTwoInserted = SimInfoMgr.getInstance().isSimInserted(1);
        boolean simOneReady = SimInfoMgr.getInstance().isSimReady(0);
        boolean simTwoReady = SimInfoMgr.getInstance().isSimReady(1);
        if (simOneInserted && simTwoInserted) {
            if (simOneReady || simTwoReady) {
                if (simOneReady && !simTwoReady) {
                    retVal = 0;
                } else if (!simOneReady && simTwoReady) {
                    retVal = 1;
                } else if (simOneReady && simTwoReady) {
                    if (preferredSlot != -1) {
                        retVal = preferredSlot;
                    } else {
                        int defaultSimSlot = SimInfoMgr.getInstance().getDefaultSimSlot();
                        retVal = defaultSimSlot == 0 ? 0 : defaultSimSlot == 1 ? 1 : -1;
                    }
                }
            }
        } else if (simOneInserted && !simTwoInserted) {
            if (simOneReady) {
                retVal = 0;
            }
        } else if (!simOneInserted && simTwoInserted && simTwoReady) {
            retVal = 1;
        }
        return retVal;
    }

    public boolean isSortedByTime() {
        return sortCategory == 1;
    }

    public HashSet<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Undoes enterMultiDeleteMode: clears the flags, restores the action bar, dismisses an open
     * confirm dialog, clears both selection collections and puts the context menu back on the
     * list.
     */
    public void exitMultiDeleteMode() {
        multiDeleteMode = false;
        callLogListView.setMultiDeleteMode(false);
        callLogSelectedAll = false;
        selectionDirty = false;
        deleteCount = 0;
        showNormalActionBar();
        if (deleteConfirmDialog != null && deleteConfirmDialog.isShowing()) {
            deleteConfirmDialog.dismiss();
        }
        if (selectionCountView != null) {
            updateSelectionCount(0);
        }
        getCallLogAdapter().setMultiSelectMode(false);
        selectedIds.clear();
        selectedPositions.clear();
        registerForContextMenu(callLogListView);
        getCallLogAdapter().notifyDataSetChanged();
        getActivity().invalidateOptionsMenu();
        YiLaf.get(getActivity()).getMenu().setPanelVisibility(View.GONE);
        selectionModeListener.onHide();
    }

    public void refreshSimButtons() {
        // Dual-SIM only. Default slot 0 or 1 shows one colored button named after that SIM; 2
        // shows the plain button, following the edit area's visibility; -1 shows both buttons with
        // smaller 12sp text, labelled "1" and "2" when SIM info is missing.
        if (DualSimSwitch.isDualCard) {
            int defaultSl = getDefaultSlot();
            if (defaultSl >= 0) {
                if (defaultSl == 0) {
                    if (isSimLocked(0)) {
                        greenDialButton.setBackgroundResource(R.drawable.btn_dial_button3);
                        greenButtonIcon.setImageResource(R.drawable.ic_call_btnl_call_lock_light_normal);
                    } else {
                        greenDialButton.setBackgroundResource(R.drawable.btn_dial_button3);
                        greenButtonIcon.setImageResource(R.drawable.ic_call_ad_dialer_light);
                    }
                    greenDialButton.setVisibility(View.VISIBLE);
                    greenButtonText.setText(getSimName(0));
                    greenButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    blueDialButton.setVisibility(View.GONE);
                    dialButton.setVisibility(View.GONE);
                    buttonContainer.findViewById(R.id.dual_button).setVisibility(View.VISIBLE);
                } else if (defaultSl == 1) {
                    if (isSimLocked(1)) {
                        blueDialButton.setBackgroundResource(R.drawable.btn_dial_button4);
                        blueButtonIcon.setImageResource(R.drawable.ic_call_btnl_call_lock_light_normal);
                    } else {
                        blueDialButton.setBackgroundResource(R.drawable.btn_dial_button4);
                        blueButtonIcon.setImageResource(R.drawable.ic_call_ad_dialer_light);
                    }
                    blueDialButton.setVisibility(View.VISIBLE);
                    blueButtonText.setText(getSimName(1));
                    blueButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    greenDialButton.setVisibility(View.GONE);
                    dialButton.setVisibility(View.GONE);
                    buttonContainer.findViewById(R.id.dual_button).setVisibility(View.VISIBLE);
                } else {
                    greenDialButton.setVisibility(View.GONE);
                    blueDialButton.setVisibility(View.GONE);
                    buttonContainer.findViewById(R.id.dual_button).setVisibility(View.GONE);
                    dialButton.setVisibility(dialArea.findViewById(R.id.edit_area).getVisibility());
                }
            } else {
                greenDialButton.setVisibility(View.VISIBLE);
                greenButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                blueDialButton.setVisibility(View.VISIBLE);
                blueButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                dialButton.setVisibility(View.GONE);
                buttonContainer.findViewById(R.id.dual_button).setVisibility(dialArea.findViewById(R.id.edit_area).getVisibility());
                final SimInfo simInfo1 = SimInfo.fromSlot(appContext, 0);
                if (simInfo1 != null) {
                    LightLog.debug(TAG, "simInfo1.mDisplayName = " + simInfo1.displayName);
                    greenButtonText.setText(simInfo1.displayName);
                } else {
                    greenButtonText.setText("1");
                }
                final SimInfo simInfo2 = SimInfo.fromSlot(appContext, 1);
                if (simInfo2 != null) {
                    LightLog.debug(TAG, "simInfo2.mDisplayName = " + simInfo2.displayName);
                    blueButtonText.setText(simInfo2.displayName);
                } else {
                    blueButtonText.setText("2");
                }
                // A lock icon marks each SIM waiting for its PIN or PUK, so tapping it unlocks
                // rather than dials.
                if (isSimLocked(0)) {
                    greenDialButton.setBackgroundResource(R.drawable.btn_dial_button1);
                    greenButtonIcon.setImageResource(R.drawable.ic_call_btnl_call_lock_light_normal);
                } else {
                    greenDialButton.setBackgroundResource(R.drawable.btn_dial_button1);
                    greenButtonIcon.setImageResource(R.drawable.ic_call_ad_dialer_light);
                }
                if (isSimLocked(1)) {
                    blueDialButton.setBackgroundResource(R.drawable.btn_dial_button2);
                    blueButtonIcon.setImageResource(R.drawable.ic_call_btnl_call_lock_light_normal);
                } else {
                    blueDialButton.setBackgroundResource(R.drawable.btn_dial_button2);
                    blueButtonIcon.setImageResource(R.drawable.ic_call_ad_dialer_light);
                }
            }
        }
    }

    public void updateCallLogAdapter() {
        // Single-SIM builds pass slot -2 and no dual SIM.
        if (DualSimSwitch.isDualCard) {
            int defaultSlot = getDefaultSlot();
            if (callLogController != null) {
                callLogController.updateListVisibility(defaultSlot, isDualSim());
            }
        } else if (callLogController != null) {
            callLogController.updateListVisibility(-2, false);
        }
    }

    public boolean handleBackPress() {
        boolean handled;
        // Back only leaves multi-delete mode; otherwise the animator is reset and false lets the
        // activity handle it.
        if (multiDeleteMode) {
            exitMultiDeleteMode();
            handled = true;
        } else {
            DialpadAnimator.getInstance().resetAll();
            handled = false;
        }
        return handled;
    }

    public void onTabDeselected() {
        DialpadAnimator.getInstance().allowAnimation();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is told apart by reference. An ADN choice ending in '#' with 2 to 4
        // characters shows a warning toast, otherwise a toast with its name. Either way the number
        // is inserted at the start of the digits.
        CharSequence number = null;
        if (dialog == adnDialog) {
            CharSequence displayName;
            if (which == 0) {
                displayName = dialogArgs.getCharSequence("Name1");
                number = dialogArgs.getCharSequence("ADN1");
            } else if (which == 1) {
                displayName = dialogArgs.getCharSequence("Name2");
                number = dialogArgs.getCharSequence("ADN2");
            } else {
                displayName = null;
            }
            if (number != null) {
                int length = number.length();
                if ((length > 1) && (length < 5)
                        && ((String) number).endsWith("#")) {
                    Toast.makeText(appContext,
                            getString(R.string.ghostData_phone) + "\n"
                                    + number, Toast.LENGTH_LONG).show();
                } else {
                    String mess = getString(R.string.menu_callNumber, displayName);
                    Toast.makeText(appContext,
                            mess, Toast.LENGTH_SHORT).show();
                }
                getDigitsField().getText().replace(0, 0, number);
            }
        } else if (dialog == simPinDialog) {
            // Item 0 sends the MMI code to slot 0 and any other item to slot 1.
            String mmiCode = (String) dialogArgs.getCharSequence("MMI Code");
            TelephonyManagerBase tm = TelephonyManagerBase.getInstance(appContext);
            if (which == 0) {
                tm.handlePinMmi(mmiCode, 0);
            } else {
                tm.handlePinMmi(mmiCode, 1);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Keypad toggle and delete are handled first and quick_one is ignored; every other id is
        // matched in order below.
        if (!handleSpecialButtonClick(view) && view.getId() != R.id.quick_one) {
            if (view.getId() == R.id.quick_two) {
                placeCallOnSlot(2);
            } else if (view.getId() == R.id.quick_three) {
                placeCallOnSlot(3);
            } else if (view.getId() == R.id.quick_four) {
                placeCallOnSlot(4);
            } else if (view.getId() == R.id.quick_five) {
                placeCallOnSlot(5);
            } else if (view.getId() == R.id.quick_six) {
                placeCallOnSlot(6);
            } else if (view.getId() == R.id.quick_seven) {
                placeCallOnSlot(7);
            } else if (view.getId() == R.id.quick_eight) {
                placeCallOnSlot(8);
            } else if (view.getId() == R.id.quick_nine) {
                placeCallOnSlot(9);
            } else if (view.getId() == R.id.dialButton) {
                dialCurrentNumber();
            } else if (view.getId() == R.id.dialButtonGreen) {
                dialOnSlot(0);
            } else if (view.getId() == R.id.dialButtonBlue) {
                dialOnSlot(1);
            } else if (view.getId() == R.id.digits) {
                // clicking the digits shows the key pad again
                View editAreaView = dialArea.findViewById(R.id.edit_area);
                digitsField.setCursorVisible(!isDigitsEmpty());
                if (editAreaView.getVisibility() == View.INVISIBLE) {
                    setKeypadVisible(true);
                    digitsField.invalidate();
                }
            } else if (view.getId() == R.id.overflow_menu) {
                YiLaf.get(getActivity()).openOptionsMenu();
            } else if (view.getId() == R.id.returnToDialPad) {
                showDialpad = true;
                getAnimationHelper().startFlipWithListener(appContext, this, 1, 0.0f, 90.0f, dialpadContainer,
                        dialArea, quickDialView, "", "", 0, 0, 3);
            } else if (view.getId() == R.id.sim1) {
                // The tag set by showSimSelectDialog gives the quick-dial position; the picker is
                // started on the host activity with this SIM's index stored.
                pendingSlot = (Integer) view.getTag();
                getActivity().startActivityForResult(pickPhoneIntent, 200);
                pendingSimIndex = 0;
                if (simSelectDialog != null) {
                    simSelectDialog.dismiss();
                }
            } else if (view.getId() == R.id.sim2) {
                pendingSlot = (Integer) view.getTag();
                getActivity().startActivityForResult(pickPhoneIntent, 200);
                pendingSimIndex = 1;
                if (simSelectDialog != null) {
                    simSelectDialog.dismiss();
                }
            } else if (view.getId() == R.id.deleteButton) {
                sendKeyEvent(KeyEvent.KEYCODE_DEL);
            } else if (view.getId() == R.id.one) {
                playKeyTone(ToneGenerator.TONE_DTMF_1);
                sendKeyEvent(KeyEvent.KEYCODE_1);
            } else if (view.getId() == R.id.two) {
                playKeyTone(ToneGenerator.TONE_DTMF_2);
                sendKeyEvent(KeyEvent.KEYCODE_2);
            } else if (view.getId() == R.id.three) {
                playKeyTone(ToneGenerator.TONE_DTMF_3);
                sendKeyEvent(KeyEvent.KEYCODE_3);
            } else if (view.getId() == R.id.four) {
                playKeyTone(ToneGenerator.TONE_DTMF_4);
                sendKeyEvent(KeyEvent.KEYCODE_4);
            } else if (view.getId() == R.id.five) {
                playKeyTone(ToneGenerator.TONE_DTMF_5);
                sendKeyEvent(KeyEvent.KEYCODE_5);
            } else if (view.getId() == R.id.six) {
                playKeyTone(ToneGenerator.TONE_DTMF_6);
                sendKeyEvent(KeyEvent.KEYCODE_6);
            } else if (view.getId() == R.id.seven) {
                playKeyTone(ToneGenerator.TONE_DTMF_7);
                sendKeyEvent(KeyEvent.KEYCODE_7);
            } else if (view.getId() == R.id.eight) {
                playKeyTone(ToneGenerator.TONE_DTMF_8);
                sendKeyEvent(KeyEvent.KEYCODE_8);
            } else if (view.getId() == R.id.nine) {
                playKeyTone(ToneGenerator.TONE_DTMF_9);
                sendKeyEvent(KeyEvent.KEYCODE_9);
            } else if (view.getId() == R.id.zero) {
                playKeyTone(ToneGenerator.TONE_DTMF_0);
                sendKeyEvent(KeyEvent.KEYCODE_0);
            } else if (view.getId() == R.id.pound) {
                playKeyTone(ToneGenerator.TONE_DTMF_P);
                sendKeyEvent(KeyEvent.KEYCODE_POUND);
            } else if (view.getId() == R.id.star) {
                playKeyTone(ToneGenerator.TONE_DTMF_S);
                sendKeyEvent(KeyEvent.KEYCODE_STAR);
            } else if (view.getId() == R.id.select_all) {
                if (callLogSelectedAll) {
                    deselectAll();
                } else {
                    selectAll();
                }
            } else {
                Log.wtf(TAG, "Unexpected onClick() event from: " + view);
            }
        }
    }

    /**
     * Menu ids are the ones added in onCreateContextMenu.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The ids match those added in onCreateContextMenu: 1 IP call, 2 message, 3 blacklist, 4
        // clear this number's logs, 5 add to contact, 7 copy, 8 report. Each reads the row through
        // getContextMenuData.
        boolean handled = true;
        switch (item.getItemId()) {
            case 1: {
                Object[] data = getContextMenuData(item);
                String number = (String) data[1];
                long callLogId = (Long) data[2];
                Intent ipCall = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
                ipCall.putExtra("com.android.phone.extra.ip", true);
                CallLogUtils.startIpCall(getActivity(), ipCall, callLogId);
                break;
            }
            case 2: {
                String number = (String) getContextMenuData(item)[1];
                Intent sendMessage = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms", number, null));
                sendMessage.setClass(getActivity(), ComposeMessageActivity.class);
                try {
                    startActivity(sendMessage);
                } catch (ActivityNotFoundException ex) {
                    LightLog.error(TAG, "Send message, no activity found for intent: " + sendMessage);
                }
                break;
            }
            case 3: {
                Object[] data = getContextMenuData(item);
                String name = (String) data[0];
                String number = (String) data[1];
                // Set before the blacklist call so later data requests reuse the saved number;
                // onCreateContextMenu resets it.
                isAntiSpamRequest = true;
                AntiUtils.addToBlackList(getActivity(), number, name);
                break;
            }
            case 4: {
                Object[] data = getContextMenuData(item);
                String name = (String) data[0];
                String number = (String) data[1];
                showClearCallLogDialog(!TextUtils.isEmpty(name), number);
                break;
            }
            case 5: {
                String dialString = (String) getContextMenuData(item)[1];
                Intent intent = new Intent("android.intent.action.INSERT_OR_EDIT");
                intent.setClass(appContext, ContactSelectionDialogActivity.class);
                intent.setType("vnd.android.cursor.item/contact");
                intent.putExtra("phone", dialString);
                startActivity(intent);
                break;
            }
            case 7: {
                String copyNumber = (String) getContextMenuData(item)[1];
                if (!TextUtils.isEmpty(copyNumber)) {
                    ClipboardUtils.copyText(getActivity(), copyNumber, copyNumber, true);
                }
                break;
            }
            case 8: {
                Object[] data = getContextMenuData(item);
                String name = (String) data[0];
                String number = (String) data[1];
                isAntiSpamRequest = true;
                AntiUtils.reportNumber(getActivity(), 1, number, name);
                break;
            }
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration order here is reversed in onDestroy; anything added must be removed there
        // too, or the receivers and listeners would outlive the fragment.
        super.onCreate(savedInstanceState);
        appContext = getActivity().getApplicationContext();
        countryIso = ContactIntents.getCurrentCountryIso(appContext);
        setHasOptionsMenu(true);
        setMenuVisibility(true);
        prohibitedNumberRegex = getResources().getString(R.string.config_prohibited_phone_number_regexp);
        if (savedInstanceState != null) {
            digitsFilledByIntent = savedInstanceState.getBoolean("pref_digits_filled_by_intent");
        }
        fragmentState = LifecycleState.CREATED;
        // Dual-SIM builds listen on each slot through the SIM-aware manager; otherwise the
        // platform TelephonyManager is used.
        if (DualSimSwitch.isDualCard) {
            TelephonyManagerBase tm = TelephonyManagerBase.getInstance(appContext);
            tm.listen(appContext, phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE, 0);
            tm.listen(appContext, phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE, 1);
        } else {
            TelephonyManager tm =
                    (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        appContext.getContentResolver().registerContentObserver(ContactsUri.CONTENT_URI, true, contactsObserver);
        appContext.getContentResolver().registerContentObserver(ContactShareUri.CONTENT_URI, true, callLogObserver);
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_DATE_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        appContext.registerReceiver(timeReceiver, timeFilter);
        // The SIM-loaded receiver shares the filter after this action is added, so its filter
        // holds the three time actions as well.
        timeFilter.addAction("android.intent.action.SIM_LOAD_COMPLETED");
        appContext.registerReceiver(simContactsReceiver, timeFilter);
        SimInfoMgr.getInstance().addListener(this);
        DialpadAnimator.getInstance().setListener(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Each new context menu reads the cursor again instead of reusing the saved number.
        isAntiSpamRequest = false;
        int touchPosition = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
        Cursor cursor = (Cursor) callLogListView.getAdapter().getItem(touchPosition);
        String name = cursor.getString(8);
        cursor.getString(1);

        menu.setHeaderTitle(R.string.context_menu_options);
        menu.add(0, 2, 0, R.string.context_menu_send_message);
        // IP calls are offered only when a SIM is ready; rows without a name also offer
        // add-to-contacts and copy.
        if (SubContactsUtils.hasReadySim(appContext)) {
            menu.add(0, 1, 0, R.string.context_menu_ip_call);
        }
        menu.add(0, 4, 0, R.string.context_menu_delete_all_call_logs);
        if (TextUtils.isEmpty(name)) {
            menu.add(0, 5, 0, R.string.recentCalls_addToContact);
            menu.add(0, 3, 0, R.string.menu_call_detail_add_to_black_list);
            menu.add(0, 8, 0, R.string.menu_call_detail_report_offense_number);
            menu.add(0, 7, 0, R.string.copy_text);
        } else {
            menu.add(0, 3, 0, R.string.menu_call_detail_add_to_black_list);
            menu.add(0, 8, 0, R.string.menu_call_detail_report_offense_number);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Tab 0 gets the full dialpad menu; in multi-delete mode on any other tab only the delete
        // options are inflated.
        if ((getActivity() != null && isViewReady()) || multiDeleteMode) {
            ActionBar.Tab selected = getActivity().getActionBar().getSelectedTab();
            if (selected != null && selected.getPosition() == 0) {
                inflater.inflate(R.menu.dialpad_options, menu);
            } else if (multiDeleteMode) {
                inflater.inflate(R.menu.dialpad_del_options, menu);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Builds the views and wires every listener to this fragment. The search controller is
        // created only when both lists exist, with the digits field as its input, and the stored
        // sort order is then applied.
        LightLog.info(TAG, "DialpadFragment onCreateView Begin");
        View parent = inflater.inflate(R.layout.dialpad_fragment, container,
                false);

        dialpadContainer = (LinearLayout) parent.findViewById(R.id.dialpad_container);
        dialArea = dialpadContainer.findViewById(R.id.dial_area);
        editArea = dialpadContainer.findViewById(R.id.edit_area);
        bottomBackground = dialpadContainer.findViewById(R.id.bottom_bg_2);
        Resources res = getResources();
        digitsContainer = dialArea.findViewById(R.id.digits_container);
        buttonContainer = dialArea.findViewById(R.id.btnContainer);
        digitsField = (BaiduEditText) dialArea.findViewById(R.id.digits);
        digitsField.setKeyListener(DialerKeyListener.getInstance());
        digitsField.setOnClickListener(this);
        digitsField.setOnKeyListener(this);
        digitsField.setOnLongClickListener(this);
        digitsField.addTextChangedListener(this);
        overflowMenuButton = (ImageButton) dialArea.findViewById(R.id.overflow_menu);
        if (overflowMenuButton != null) {
            overflowMenuButton.setVisibility(View.VISIBLE);
            overflowMenuButton.setOnClickListener(this);
        }

        if (DualSimSwitch.isDualCard) {
            greenDialButton = (LinearLayout) dialArea.findViewById(R.id.dialButtonGreen);
            greenButtonIcon = (ImageView) dialArea.findViewById(R.id.dialButtonGreen_img);
            greenButtonText = (TextView) dialArea.findViewById(R.id.dialButtonGreen_txt);
            blueDialButton = (LinearLayout) dialArea.findViewById(R.id.dialButtonBlue);
            blueButtonIcon = (ImageView) dialArea.findViewById(R.id.dialButtonBlue_img);
            blueButtonText = (TextView) dialArea.findViewById(R.id.dialButtonBlue_txt);
            dialButton = (Button) dialArea.findViewById(R.id.dialButton);
            // When the on-screen dial button is disabled by configuration, the buttons are hidden
            // and their fields set to null, which the later null checks depend on.
            if (res.getBoolean(R.bool.config_show_onscreen_dial_button)) {
                greenDialButton.setOnClickListener(this);
                blueDialButton.setOnClickListener(this);
                dialButton.setOnClickListener(this);
                greenDialButton.setOnLongClickListener(this);
                blueDialButton.setOnLongClickListener(this);
            } else {
                greenDialButton.setVisibility(View.GONE);
                greenDialButton = null;
                blueDialButton.setVisibility(View.GONE);
                blueDialButton = null;
                dialButton.setVisibility(View.GONE);
                dialButton = null;
            }
        } else {
            dialButton = (Button) dialArea.findViewById(R.id.dialButton);
            dialButton.setVisibility(View.VISIBLE);
            if (res.getBoolean(R.bool.config_show_onscreen_dial_button)) {
                dialButton.setOnClickListener(this);
            } else {
                dialButton.setVisibility(View.GONE);
                dialButton = null;
            }
        }

        // Keypad keys are wired only when the layout includes them.
        if (dialArea.findViewById(R.id.one) != null) {
            setupDialpadButtons(parent);
        }

        deleteButton = dialArea.findViewById(R.id.deleteButton);
        if (deleteButton != null) {
            deleteButton.setOnLongClickListener(this);
        }
        dialpadView = dialArea.findViewById(R.id.dialpad);
        // Without an on-screen keypad the system phone keyboard is used; with one the cursor
        // starts hidden.
        if (dialpadView == null) {
            // No dialer keyboard, use the default phone keyboard.
            digitsField.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            digitsField.setCursorVisible(false);
        }

        listView = (ListView) parent.findViewById(R.id.list_view);
        callLogEmptyView = (LinearLayout) parent.findViewById(R.id.call_log_empty_view);
        callLogEmptyView.setVisibility(View.GONE);
        callLogListView = (DialerSearchListView) parent.findViewById(R.id.call_log_list_view);
        callLogListView.setCallLogEmptyView(callLogEmptyView);
        callLogListContainer = (FrameLayout) parent.findViewById(R.id.call_log_list_view_container);

        if (listView != null && callLogListView != null) {
            listView.setOnScrollListener(this);
            callLogListView.setDialpadFragment(this);
            callLogController = new DialpadSearchController(getActivity(), listView, callLogListView, appContext.getContentResolver(), this);
            callLogController.setSearchInput(digitsField);
        }

        dialpadButton = (ImageButton) parent.findViewById(R.id.dialpadButton);
        if (dialpadButton != null) {
            dialpadButton.setOnClickListener(this);
        }

        DialpadAnimator.setupDualButton(dialpadContainer);
        loadSortCategory();
        callLogController.callLogFilter.setSortByTime(sortCategory == 1);
        prepareMultiSelectView(inflater);
        LightLog.info(TAG, "DialpadFragment onCreateView End");

        YiLaf.get(getActivity()).getActionBar().setTabOnClickListener(0, tabClickListener);
        return parent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LightLog.info(TAG, "DialpadFragment onDestroy Begin");
        if (contactsObserver != null) {
            appContext.getContentResolver().unregisterContentObserver(contactsObserver);
        }
        if (callLogObserver != null) {
            appContext.getContentResolver().unregisterContentObserver(callLogObserver);
        }
        if (timeReceiver != null) {
            appContext.unregisterReceiver(timeReceiver);
        }
        if (simContactsReceiver != null) {
            appContext.unregisterReceiver(simContactsReceiver);
        }
        if (DualSimSwitch.isDualCard) {
            TelephonyManagerBase tm = TelephonyManagerBase.getInstance(appContext);
            tm.listen(appContext, phoneStateListener, PhoneStateListener.LISTEN_NONE, 0);
            tm.listen(appContext, phoneStateListener, PhoneStateListener.LISTEN_NONE, 1);
        } else {
            TelephonyManager tm =
                    (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        SimInfoMgr.getInstance().removeListener(this);
    }

    @Override
    public void onDestroyView() {
        // Marks the view destroyed, frees the controller's resources and drops pending quick-dial
        // and location messages so they don't touch released views.
        super.onDestroyView();
        LightLog.info(TAG, "DialpadFragment onDestroyView Begin");
        fragmentState = LifecycleState.DESTROYED;
        if (callLogController != null) {
            callLogController.releaseResources();
        }
        quickDialHandler.removeMessages(33);
        locationHandler.removeMessages(34);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Enter in the digits field dials the number.
        boolean handled;
        if (view.getId() == R.id.digits && keyCode == KeyEvent.KEYCODE_ENTER) {
            dialCurrentNumber();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onLongClick(View view) {
        // Long presses: delete clears all digits, 0 types '+', 2 to 9 call their quick-dial entry
        // when the digits are empty or just that key, star and pound insert ',' or ';', and a dial
        // button switches to the other SIM.
        boolean isHandled = true;
        final Editable digits = digitsField.getText();
        final int id = view.getId();
        if (id == R.id.deleteButton) {
            digits.clear();
            // The framework does not clear the pressed state here, so clear it manually.
            deleteButton.setPressed(false);
            digitsField.postInvalidate();
        } else if (id == R.id.one) {
            isHandled = false;
        } else if (id == R.id.zero) {
            // The short click already started a tone for 0; the long press stops it.
            sendKeyEvent(KeyEvent.KEYCODE_PLUS);
            stopTone();
        } else if (id == R.id.digits) {
            digitsField.setCursorVisible(true);
            isHandled = false;
        } else if (id == R.id.dialButtonGreen) {
            // Long-pressing green switches to SIM2 (preferredSlot 1) and blue switches to SIM1,
            // with a flip between the buttons; this works only when both SIMs are active.
            if (greenDialButton.getVisibility() == View.VISIBLE && isDualSim()) {
                preferredSlot = 1;
                int lightButton = R.drawable.btn_dial_button3;
                int darkButton = R.drawable.btn_dial_button4;
                getAnimationHelper().startFlip(appContext, 2, 0.0f, 90.0f, buttonContainer, greenDialButton,
                        blueDialButton, getSimName(0), getSimName(1), lightButton, darkButton, 1);
                updateDialButtons();
            }
        } else if (id == R.id.dialButtonBlue) {
            if (blueDialButton.getVisibility() == View.VISIBLE && isDualSim()) {
                preferredSlot = 0;
                int lightButton = R.drawable.btn_dial_button3;
                int darkButton = R.drawable.btn_dial_button4;
                getAnimationHelper().startFlip(appContext, 1, 0.0f, 90.0f, buttonContainer, greenDialButton,
                        blueDialButton, getSimName(0), getSimName(1), lightButton, darkButton, 1);
                updateDialButtons();
            }
        } else if (id == R.id.two) {
            // For example, with "5" already typed from the short click, a long press on 5 still
            // calls quick-dial position 5.
            if (isDigitsEmpty() || TextUtils.equals(digitsField.getText(), "2")) {
                callQuickDialNumber(appContext, 2);
            }
        } else if (id == R.id.three) {
            if (isDigitsEmpty() || TextUtils.equals(digitsField.getText(), "3")) {
                callQuickDialNumber(appContext, 3);
            }
        } else if (id == R.id.four) {
            if (isDigitsEmpty() || TextUtils.equals(digitsField.getText(), "4")) {
                callQuickDialNumber(appContext, 4);
            }
        } else if (id == R.id.five) {
            if (isDigitsEmpty() || TextUtils.equals(digitsField.getText(), "5")) {
                callQuickDialNumber(appContext, 5);
            }
        } else if (id == R.id.six) {
            if (isDigitsEmpty() || TextUtils.equals(digitsField.getText(), "6")) {
                callQuickDialNumber(appContext, 6);
            }
        } else if (id == R.id.seven) {
            if (isDigitsEmpty() || TextUtils.equals(digitsField.getText(), "7")) {
                callQuickDialNumber(appContext, 7);
            }
        } else if (id == R.id.eight) {
            if (isDigitsEmpty() || TextUtils.equals(digitsField.getText(), "8")) {
                callQuickDialNumber(appContext, 8);
            }
        } else if (id == R.id.nine) {
            if (isDigitsEmpty() || TextUtils.equals(digitsField.getText(), "9")) {
                callQuickDialNumber(appContext, 9);
            }
        } else if (id == R.id.star) {
            // The insert checks in canInsertSpecialKey keep ',' and ';' from starting the number
            // and ';' from sitting next to another ';'.
            if (canInsertSpecialKey(digits, 1)) {
                this.insertDigits(",");
            }
        } else if (id == R.id.pound) {
            if (canInsertSpecialKey(digits, 2)) {
                this.insertDigits(";");
            }
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Popup menu items are handled like options menu items.
        return onOptionsItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;
        // Quick dial toggles between grid and keypad. If the keypad is hidden, it is shown first
        // and the flip waits for onAnimationFinished.
        if (item.getItemId() == R.id.menu_quick_dial) {
            prepareQuickDialerView();
            if (quickDialView.getVisibility() == View.GONE) {
                if (dialpadView.getVisibility() == View.GONE) {
                    // flip to quick dial once the keypad is shown
                    setKeypadVisible(true);
                    quickDialPending = true;
                } else {
                    loadQuickDialNumbers(getActivity());
                    getAnimationHelper().startFlipWithListener(appContext, this, 2, 0.0f, 90.0f, dialpadContainer,
                            dialArea, quickDialView, "", "", 0, 0, 3);
                }
                showDialpad = false;
            } else {
                showDialpad = true;
                getAnimationHelper().startFlipWithListener(appContext, this, 1, 0.0f, 90.0f, dialpadContainer,
                        dialArea, quickDialView, "", "", 0, 0, 3);
            }
            isHandled = true;
        } else if (item.getItemId() == R.id.delete_all) {
            ClearCallLogDialog.show(getFragmentManager());
            isHandled = true;
        } else if (item.getItemId() == R.id.sort_by) {
            // Toggles between time (1) and contact (0) order, reloads the filter and stores the
            // choice only if it changed.
            if (sortCategory == 0) {
                sortCategory = 1;
                callLogController.callLogFilter.setSortByTime(true);
            } else {
                sortCategory = 0;
                callLogController.callLogFilter.setSortByTime(false);
            }
            callLogController.callLogFilter.reload();
            saveSortCategory();
            isHandled = true;
        } else if (item.getItemId() == R.id.menu_call_settings_dialpad) {
            try {
                Intent callSetting = DialtactsActivity.getCallSettingsIntent();
                getActivity().startActivity(callSetting);
            } catch (Exception ex) {
                Toast.makeText(appContext,
                        R.string.call_settings_error, Toast.LENGTH_SHORT).show();
            }
            isHandled = true;
        } else if (item.getItemId() == R.id.multi_delete) {
            // The keypad is hidden before entering multi-delete so the list has room.
            if (dialArea != null && DialpadAnimator.getInstance().getVisibilityState() == View.VISIBLE) {
                setKeypadVisible(false);
            }
            enterMultiDeleteMode();
            isHandled = true;
        } else if (item.getItemId() == R.id.menu_call_log_multi_delete_done) {
            selectedPositions.size();
            // The confirm dialog appears only when at least one row is selected.
            if (selectedPositions.size() > 0) {
                showDeleteConfirm(selectedPositions);
            }
            isHandled = true;
        } else if (item.getItemId() == R.id.menu_call_log_multi_delete_cancel) {
            exitMultiDeleteMode();
            isHandled = true;
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    @Override
    public void onPause() {
        super.onPause();
        com.baidu.mobstat.f.b(getActivity(), DialpadFragment.class.getName());
        // Releases the tone generator under the lock and clears the remembered number, so onResume
        // starts from scratch.
        if (callLogController != null) {
            callLogController.pauseCallLog();
        }
        stopTone();

        synchronized (toneLock) {
            if (toneGenerator != null) {
                toneGenerator.release();
                toneGenerator = null;
            }
        }
        pendingDigits = "";
        SpecialCharsHandler.cleanup();
    }

    /**
     * update menu according call log status
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Menu items are adjusted only once the view exists, or in multi-delete mode.
        if ((getActivity() != null && isViewReady()) || multiDeleteMode) {
            configureMenuItems(menu);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.baidu.mobstat.f.a(getActivity(), DialpadFragment.class.getName());
        // Refreshes state that may have changed while paused: the number lookup, digit length
        // limits and DTMF setting, a new tone generator, the host's dial intent, the SIM buttons
        // and the quick-dial labels.
        wasActiveTab = true;
        PerfTimer timer = PerfTimer.start("Dialpad.onResume");
        startLoadTask();
        digitsMinLength = getResources().getInteger(R.integer.dialpad_editText_minlength);
        digitsMaxLength = getResources().getInteger(R.integer.dialpad_editText_maxlength);
        dtmfToneEnabled = Settings.System.getInt(appContext.getContentResolver(), "dtmf_tone", 1) == 1;
        timer.lap("dtwd");
        timer.lap("hptc");

        synchronized (toneLock) {
            if (toneGenerator == null) {
                try {
                    // A failure to create the generator is logged and leaves it null; tones are
                    // then skipped.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
                } catch (RuntimeException e) {
                    LightLog.warn(TAG, "Exception caught while creating local tone generator: " + e);
                    toneGenerator = null;
                }
            }
        }
        timer.lap("tg");
        Activity parent = getActivity();
        if (parent instanceof PeopleActivity) {
            // The intent data is cleared once it has filled the digits, so a later resume does not
            // fill them again.
            handleDialIntent(parent.getIntent());
            if (!TextUtils.isEmpty(digitsField.getText().toString())) {
                parent.setIntent(parent.getIntent().setData(null));
            }
        }
        timer.lap("fdin");

        refreshSimButtons();
        // The hint is cleared only when no call is active.
        if (!isCallActive()) {
            digitsField.setHint(null);
        }
        timer.lap("hnt");
        timer.lap("bes");
        timer.stopAndLog(TAG, 50);
        // A pending quick-dial pick keeps the current dialpad animation state.
        if (!pendingCallResult) {
            DialpadAnimator.getInstance().refresh(dialArea);
        }
        pendingCallResult = false;

        handleIntent(getActivity().getIntent());

        if (quickDialView != null && quickDialView.getVisibility() == View.VISIBLE
                && !quickDialHandler.hasMessages(33)) {
            new Thread(new QuickDialContactQueryTask(this, appContext)).start();
        }

        if (DualSimSwitch.isDualCard) {
            // refresh the quick dial SIM information once after a reboot
            SharedPreferences pref = appContext.getSharedPreferences("quickDial", Context.MODE_PRIVATE);
            // A "reboot" flag in the quickDial preferences triggers one background SIM refresh for
            // the quick-dial entries; commit() then clears it.
            if (pref.getBoolean("reboot", false)) {
                new Thread(new QuickDialSimUpdateTask(this, appContext)).start();

                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("reboot", false);
                editor.commit();
            }
        }
        if (digitsField != null) {
            // Setting the same text again moves the caret to the end and runs afterTextChanged,
            // refreshing button states and text size.
            String temp = digitsField.getText().toString();
            if (!TextUtils.isEmpty(temp)) {
                digitsField.setText(temp);
                digitsField.setSelection(temp.length());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Kept so a recreated fragment still skips special-character handling for intent-filled
        // digits.
        out.putBoolean("pref_digits_filled_by_intent", digitsFilledByIntent);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any scroll hides the keypad if it is showing, then the event goes on to the controller.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && dialArea != null
                && DialpadAnimator.getInstance().getVisibilityState() == View.VISIBLE) {
            setKeypadVisible(false);
        }
        if (callLogController != null) {
            callLogController.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The list items are relabelled once the dialog shows: the ADN dialog shows SIM names,
        // falling back to "sim1" and "sim2", and items are disabled when their ADN is missing; the
        // PIN dialog disables SIMs that aren't usable.
        if (dialog == adnDialog) {
            if (dialogArgs != null) {
                CharSequence adn1 = dialogArgs.getCharSequence("ADN1");
                CharSequence adn2 = dialogArgs.getCharSequence("ADN2");
                String sim1Name = SimInfo.fromSlot(appContext, 0) != null
                        ? SimInfo.fromSlot(appContext, 0).displayName : "sim1";
                String sim2Name = SimInfo.fromSlot(appContext, 1) != null
                        ? SimInfo.fromSlot(appContext, 1).displayName : "sim2";
                ListView listView = ((AlertDialog) dialog).getListView();
                if (listView != null) {
                    listView.requestFocus();
                    listView.setSelection(0);
                    // getChildAt returns only laid-out rows, so either item may be null and is
                    // then left alone.
                    TextView firstItem = (TextView) listView.getChildAt(0);
                    TextView secondItem = (TextView) listView.getChildAt(1);
                    if (firstItem != null && secondItem != null) {
                        firstItem.setText(sim1Name);
                        secondItem.setText(sim2Name);
                        firstItem.setEnabled(!TextUtils.isEmpty(adn1));
                        secondItem.setEnabled(!TextUtils.isEmpty(adn2));
                    }
                }
            }
        } else if (dialog == simPinDialog) {
            boolean sim1Usable = SimCardUtils.isSimUsable(appContext, 0);
            boolean sim2Usable = SimCardUtils.isSimUsable(appContext, 1);
            ListView listView = ((AlertDialog) dialog).getListView();
            if (listView != null) {
                listView.requestFocus();
                listView.setSelection(0);
                TextView firstItem = (TextView) listView.getChildAt(0);
                TextView secondItem = (TextView) listView.getChildAt(1);
                SimInfo simInfo1 = SimInfo.fromSlot(appContext, 0);
                if (simInfo1 != null && firstItem != null) {
                    firstItem.setText(simInfo1.displayName);
                }
                SimInfo simInfo2 = SimInfo.fromSlot(appContext, 1);
                if (simInfo2 != null && secondItem != null) {
                    secondItem.setText(simInfo2.displayName);
                }
                if (firstItem != null) {
                    firstItem.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    if (sim1Usable) {
                        firstItem.setEnabled(true);
                    } else {
                        firstItem.setEnabled(false);
                    }
                }
                if (secondItem != null) {
                    secondItem.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    if (sim2Usable) {
                        secondItem.setEnabled(true);
                    } else {
                        secondItem.setEnabled(false);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the digits of a dialed number, resets the preferred SIM and menu rebuild flag,
        // records whether the grid was in front, leaves multi-delete mode and stores the sort
        // order.
        if (pendingDigitsClear) {
            pendingDigitsClear = false;
            digitsField.getText().clear();
        }
        preferredSlot = -1;
        menuInvalidatePending = true;
        if (quickDialView != null && quickDialView.getVisibility() == View.VISIBLE) {
            showDialpad = false;
        } else {
            showDialpad = true;
        }
        if (multiDeleteMode) {
            exitMultiDeleteMode();
        }
        isActiveTabFlag = false;
        saveSortCategory();
        callLogController.refreshAdapter();
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callLogListView != null) {
            registerForContextMenu(callLogListView);
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        // The menu is rebuilt only when visibility actually changes.
        if (this.menuVisible != visible) {
            this.menuVisible = visible;
            getFragmentManager().invalidateOptionsMenu();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On tab 0 the badge is cleared, and the list is reloaded once if the application flagged
        // a call log change.
        isActiveTabFlag = false;
        if (getActivity() != null) {
            ActionBar.Tab selected = getActivity().getActionBar().getSelectedTab();
            if (selected != null && selected.getPosition() == 0) {
                isActiveTabFlag = true;
            }
        }
        if (isActiveTabFlag) {
            updateTabState(false, 0);
            if (ContactsApplication.getInstance().isCallLogChanged()) {
                ContactsApplication.getInstance().setCallLogChanged(false);
                callLogController.refreshAll();
            }
        }
    }

/**
 * Registered in onCreate for date, time and time-zone changes.
 */
static class TimeReceiver extends BroadcastReceiver
{
final DialpadFragment fragment;

TimeReceiver( DialpadFragment fragment)
{
this.fragment = fragment;
}

public void onReceive( Context context,  Intent intent)
{
// Any of its broadcasts re-enables the keypad; the intent is not inspected.
this.fragment.isKeypadEnabled = true;
}
}

	/**
	 * Reloads the call log, whose names may come from the SIM contacts just loaded.
	 */
	static class SimContactsLoadedReceiver extends BroadcastReceiver
{
	/**
	 * Held by the registered receiver until onDestroy unregisters it.
	 */
	final DialpadFragment fragment;

	SimContactsLoadedReceiver(DialpadFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// There is no call log to reload before the view exists; the broadcast is then
		// dropped.
		if (this.fragment.callLogController != null)
			this.fragment.callLogController.refreshAll();
	}
}
}
