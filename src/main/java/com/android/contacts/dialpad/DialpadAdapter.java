/*
 * Feeds the dialpad's search-result list: each ContactMatch in items becomes a row with a section
 * header, a highlighted name or number, call-log time and type, a photo, and one or two call
 * buttons. getView reuses or inflates a row through newView, whose ViewHolder caches the child
 * views, and then bindView fills it using searchQuery, selectedSim and dualSimEnabled. setItems
 * and setSearchEditText must supply that state before rows are drawn or clicked. setSimSelection
 * and the yellow-page query started in the constructor both call notifyDataSetChanged so rows
 * rebind. Call buttons carry a NumberTag that onClick reads back to place a call, and tapping a
 * row copies its number into the search field.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.PhotoManager;
import com.android.contacts.widget.ContactsQuickContactBadge;
import com.android.sim.AppConstants;
import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.baidu.contacts.smart.ContactMatch;
import com.baidu.contacts.util.ContactTipUtils;
import com.baidu.contacts.util.SimCardUtils;
import com.baidu.contacts.util.SmartHighlightUtils;
import com.baidu.contacts.util.YellowPhotoManager;
import com.baidu.contacts.widget.BaseDualSimButtonLayout;
import com.baidu.contacts.widget.ButtonLayoutCallback;
import com.baidu.contacts.widget.DualSimButtonLayout;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.utils.PhoneNumberUtils2;
import com.tordarex.lite.utils.PinyinToken;
import com.tordarex.lite.utils.StringUtils;
import com.tordarex.lite.yellow.YellowInfo;
import com.tordarex.lite.yellow.YellowInfoHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialpadAdapter extends BaseAdapter implements View.OnClickListener, ButtonLayoutCallback {

    /**
     * SIM choice for the call buttons. 0 shows the slot-1 button, 1 shows the slot-2 button, and 2
     * or -1 show one generic button. The initial -2 wires both buttons but applies neither slot.
     */
    protected int selectedSim = -2;
    protected ArrayList<ContactMatch> items;
    protected EditText searchEditText;
    protected String emergencyCallLabel;
    protected String voicemailLabel;
    protected String privateNumLabel;
    protected String payphoneLabel;
    protected String unknownLabel;
    protected PhotoManager contactCache;
    /**
     * When true on a dual-card device, the button layout is made scaleable and the green button's
     * call carries slot 0.
     */
    protected boolean dualSimEnabled = false;
    protected Context context;

    /**
     * Reassigned on every dual-card inflate, so it holds only the latest row's layout; bindView
     * uses each holder's own reference instead.
     */
    private DualSimButtonLayout dualSimLayout;
    private final YellowInfoHelper yellowPageCache;
    protected YellowPhotoManager photoLoader;
    public SimLayoutListener simLayoutListener = null;

    /**
     * Dial characters of the search text, used to highlight the matching digits of each row's
     * number.
     */
    String searchQuery = null;

    /**
     * Loads the fixed row labels and the shared photo loaders, then starts the asynchronous
     * yellow-page query. Its callback calls notifyDataSetChanged, so rows bound before the query
     * finishes are bound again with its results.
     */
    public DialpadAdapter(Context context) {
        this.context = context;

        emergencyCallLabel = context.getResources().getString(R.string.emergencycall);
        voicemailLabel = context.getResources().getString(R.string.voicemail);
        privateNumLabel = context.getResources().getString(R.string.private_num);
        payphoneLabel = context.getResources().getString(R.string.payphone);
        unknownLabel = context.getResources().getString(R.string.unknown);
        contactCache = PhotoManager.getInstance(context);
        photoLoader = YellowPhotoManager.getInstance();
        yellowPageCache = YellowInfoHelper.getInstance(context.getApplicationContext());
        yellowPageCache.queryAsync(new AdapterRefresher(this));
    }

    /**
     * Maps a number to the codes bindView uses. The markers -1, -2 and -3 give 1, 3 and 4, which
     * getLabelForType turns into labels; 5 is an emergency number; 0 is an ordinary or empty
     * number. The marker checks run first, so a marker string is never tested as an emergency
     * number.
     */
    protected int getNumberType(String number) {
        if (TextUtils.isEmpty(number))
            return 0;

        if (number.equals("-1"))
            return 1; // 未知号码

        if (number.equals("-2"))
            return 3; // 私密号码

        if (number.equals("-3")) {
            return 4; // 付费电话
        }

        if (PhoneNumberUtils2.isEmergencyNumber(number))
            return 5;

        return 0;
    }

    /**
     * 生成listview的view
     */
    public View newView(Context context) {
        ViewHolder h = newViewHolder();
        View v = null;

        // Dual-card rows inflate a layout with a second (blue) button inside a
        // DualSimButtonLayout. Single-card rows leave blueCallButton and dualSimLayout null, which
        // is why bindView touches them only when isDualCard is set.
        if (DualSimSwitch.isDualCard) {
            v = View.inflate(context, R.layout.dialer_search_item_view_dualsim, null);
            dualSimLayout = (DualSimButtonLayout) v.findViewById(R.id.dual_sim_button_stub);
            dualSimLayout.applySlot(DualSimButtonLayout.SLOT_1);// 默认显示绿色按钮
            h.greenCallButton = (Button)dualSimLayout.findViewById(R.id.button_green);
            h.blueCallButton = (Button)dualSimLayout.findViewById(R.id.button_blue);
            h.nameView = (TextView)v.findViewById(R.id.name);
            h.timesView = (TextView)v.findViewById(R.id.times);
            h.pinyinView = (TextView)v.findViewById(R.id.pinyin);
            h.labelNumberView = (TextView)v.findViewById(R.id.labelAndNumber);
            h.photoView = (ContactsQuickContactBadge)v.findViewById(R.id.quick_contact_photo);
            h.callTypeIcon = (ImageView)v.findViewById(R.id.tv_call_log_type);
            h.callTimeView = (TextView)v.findViewById(R.id.tv_call_log_time);
            h.smartTypeView = (TextView)v.findViewById(R.id.dialer_smart_type);
            h.dualSimLayout = dualSimLayout;
        } else {
            v = View.inflate(context, R.layout.dialer_search_item_view, null);
            h.greenCallButton = (Button)v.findViewById(R.id.button_green);
            h.nameView = (TextView)v.findViewById(R.id.name);
            h.timesView = (TextView)v.findViewById(R.id.times);
            h.pinyinView = (TextView)v.findViewById(R.id.pinyin);
            h.labelNumberView = (TextView)v.findViewById(R.id.labelAndNumber);
            h.photoView = (ContactsQuickContactBadge)v.findViewById(R.id.quick_contact_photo);
            h.callTypeIcon = (ImageView)v.findViewById(R.id.tv_call_log_type);
            h.callTimeView = (TextView)v.findViewById(R.id.tv_call_log_time);
            h.smartTypeView = (TextView)v.findViewById(R.id.dialer_smart_type);
        }
        // The holder rides on the row's tag so that bindView can fetch the cached views from a
        // recycled row.
        v.setTag(h);
        return v;
    }

    protected ViewHolder newViewHolder() {
        return new ViewHolder(this);
    }

    /**
     * Only dual-card devices record the choice; in both cases notifyDataSetChanged rebinds every
     * row so the call buttons follow it.
     */
    public void setSimSelection(int sim, boolean enabled) {
        if (DualSimSwitch.isDualCard) {
            TelephonyManagerBase.getInstance(context);
            selectedSim = sim;
            dualSimEnabled = enabled;
        } else {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        notifyDataSetChanged();
    }

    /**
     * Fills a row in stages: header, call-log time and icon, call count, SIM label and photo URI,
     * call buttons, photo, then name, pinyin and number text. It reads the previous entry of items
     * for the header, so position must index the same list the item came from.
     */
    public void bindView(View itemView, ContactMatch item, int position) {
        ViewHolder h = (ViewHolder)itemView.getTag();
        // Children are made non-focusable so that the list row itself keeps receiving item clicks.
        h.labelNumberView.setFocusable(false);
        h.callTimeView.setFocusable(false);
        h.callTypeIcon.setFocusable(false);
        h.greenCallButton.setFocusable(false);
        h.smartTypeView.setFocusable(false);
        h.nameView.setFocusable(false);
        h.photoView.setFocusable(false);
        h.pinyinView.setFocusable(false);
        h.timesView.setFocusable(false);

        // Reset here because the no-name branch below may have hidden this view on a recycled row.
        h.labelNumberView.setVisibility(View.VISIBLE);
        if (DualSimSwitch.isDualCard) {
            h.blueCallButton.setFocusable(false);
            h.dualSimLayout.setFocusable(false);
        }

        String number = item.number;
        int type = getNumberType(number);

        // The name characters are tokenized. highlightMatch yields the text for nameView and
        // highlightRemainder the text for the pinyin line. If highlightedName is empty, the row
        // shows the number as its title instead.
        String nameSearchable = String.valueOf(item.nameChars);
        StringUtils utils = StringUtils.getInstance();
        List<PinyinToken> nameToken = utils.tokenize(nameSearchable);

        CharSequence highlightedName = SmartHighlightUtils.highlightMatch(item, nameToken);
        CharSequence name = SmartHighlightUtils.highlightRemainder(item, nameToken);

        // This highlighted number is also the text later shown for the number, and it may be
        // prefixed with the SIM label.
        CharSequence numberQueryHighlight = SmartHighlightUtils.highlight(number, searchQuery);

        String displayName = null;
        // Stays null unless the display-name setting is on; setHighlightedText appends it after
        // the number only when it is non-empty.
        if (ContactsApplication.getInstance().isDisplayNameEnabled()) {
            displayName = item.displayName;
        }

        // 分类标题: 0 通话记录, 1 联系人, 2 黄页
        if (position == 0 && item.source == 0) {
            // A header opens each run of one source. The calls header appears only at position 0;
            // the contacts or yellow-page header appears at position 0 or wherever the previous
            // row's source differs.
            h.smartTypeView.setVisibility(View.VISIBLE);
            h.smartTypeView.setText(context.getString(R.string.dialer_smart_cate_calls));
        } else if ((position != 0 && (position - 1 < 0 || items.get(position - 1).source == 1))
                || item.source != 1) {
            if ((position != 0 && (position - 1 < 0 || items.get(position - 1).source == 2))
                    || item.source != 2) {
                // Example: sources 0,0,1,1,2 give headers at rows 0 (calls), 2 (contacts) and 4
                // (yellow pages), while rows 1 and 3 land here with no header.
                h.smartTypeView.setVisibility(View.GONE);
            } else {
                h.smartTypeView.setVisibility(View.VISIBLE);
                h.smartTypeView.setText(context.getString(R.string.dialer_smart_cate_yellow));
            }
        } else {
            h.smartTypeView.setVisibility(View.VISIBLE);
            h.smartTypeView.setText(context.getString(R.string.dialer_smart_cate_contacts));
        }

        // Call-log rows show when the call happened: the clock time for calls made today, the
        // month and day otherwise.
        if (item.source == 0) {
            String dateStr;
            Drawable callTypeIconDrawable = null;
            long time = item.timestamp;
            if (DateUtils.isToday(time)) {
                dateStr = DateFormat.format("kk:mm", new Date(time)).toString();
            } else {
                dateStr = DateFormat.format("MM-dd", new Date(time)).toString();
            }
            // Categories 1, 2 and 3 pick the incoming, outgoing and missed icons. Any other
            // category sets a null drawable, which clears the icon left on a recycled row.
            if (item.category == 1) {
                callTypeIconDrawable = context.getResources().getDrawable(R.drawable.tordarex_ic_call_incoming);
            } else if (item.category == 2) {
                callTypeIconDrawable = context.getResources().getDrawable(R.drawable.tordarex_ic_call_outgoing);
            } else if (item.category == 3) {
                callTypeIconDrawable = context.getResources().getDrawable(R.drawable.tordarex_ic_call_missed);
            }
            h.callTimeView.setText(dateStr);
            h.callTypeIcon.setImageDrawable(callTypeIconDrawable);
            h.callTimeView.setVisibility(View.VISIBLE);
            h.callTypeIcon.setVisibility(View.VISIBLE);
        } else {
            h.callTimeView.setVisibility(View.GONE);
            h.callTypeIcon.setVisibility(View.GONE);
        }

        // A call-log weight above 1 is shown as a count, e.g. weight 3 renders (3).
        if (item.source == 0 && item.weight > 1) {
            h.timesView.setText("(" + item.weight + ")");
            h.timesView.setVisibility(View.VISIBLE);
        } else {
            h.timesView.setVisibility(View.GONE);
        }

        String simLabel = "";
        // A non-negative id from frequency is replaced by lastUsed, which later serves as the
        // photo id for loadPhoto. A negative id stays negative and, only when photos are disabled,
        // picks a text label: -1 gives nodisplay_sim1, -2 gives nodisplay_sim2, and any other
        // negative gives nodisplay_sim.
        long photoId = SimCardUtils.getSimIdForSlot(item.frequency);
        if (photoId >= 0) {
            photoId = item.lastUsed;
        } else if (!ContactsApplication.getInstance().isPhotoEnabled() && photoId < 0) {
            if (photoId == -1) {
                simLabel = context.getString(R.string.nodisplay_sim1);
            } else if (photoId == -2) {
                simLabel = context.getString(R.string.nodisplay_sim2);
            } else {
                simLabel = context.getString(R.string.nodisplay_sim);
            }
        }
        // Cache the photo URI
        if (item.phoneId < 0) {
            // A negative phoneId gives no contact URI, so contact rows with one get a null
            // quick-contact target below.
            h.photoUri = null;
        } else {
            h.photoUri = ContactShareUri.buildUri(item.phoneId, item.lookupKey);
        }
        if (DualSimSwitch.isDualCard) {
            if (dualSimEnabled) {
                h.dualSimLayout.setScaleable(true);
            } else {
                h.dualSimLayout.setScaleable(false);
            }
        }
        // Code 1 (the -1 marker) gets no call button at all.
        if (type == 1) {
            // show nothing!
            h.greenCallButton.setVisibility(View.GONE);
            if (DualSimSwitch.isDualCard) {
                h.blueCallButton.setVisibility(View.GONE);
            }
        } else {
            // show button suit for dualsim or singlesim.
            h.greenCallButton.setVisibility(View.VISIBLE);
            if (DualSimSwitch.isDualCard) {
                // Selections 2 and -1 collapse to the single green button with the generic phone
                // icon.
                if (selectedSim == 2 || selectedSim == -1) {
                    h.dualSimLayout.applySlot(DualSimButtonLayout.SLOT_1);// 显示一个绿色按钮
                    NumberTag at = new NumberTag(this);
                    at.number = number;
                    h.greenCallButton.setTag(at);
                    h.greenCallButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baidu_ic_phone_holo_light, 0);
                    h.greenCallButton.setOnClickListener(this);
                } else {
                    // Every other selection wires both buttons, each with its own NumberTag
                    // holding the same number, and gives the layout its show and hide animations
                    // before choosing a slot.
                    h.greenCallButton.setOnClickListener(this);
                    h.blueCallButton.setOnClickListener(this);
                    NumberTag at = new NumberTag(this);
                    at.number = number;
                    h.greenCallButton.setTag(at);
                    at = new NumberTag(this);
                    at.number = number;
                    h.blueCallButton.setTag(at);
                    h.dualSimLayout.setAnimIds(R.anim.button_show, R.anim.button_show, R.anim.button_gone, R.anim.button_gone, R.anim.button_show, R.anim.button_show, R.anim.button_gone, 0);
                    if (selectedSim == 0) {
                        h.dualSimLayout.applySlot(DualSimButtonLayout.SLOT_1);
                        h.greenCallButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baidu_ic_phone1_holo_light, 0);
                    } else if (selectedSim == 1) {
                        // show blue call button.
                        h.dualSimLayout.applySlot(DualSimButtonLayout.SLOT_2);
                        h.blueCallButton.setVisibility(View.VISIBLE);
                        h.blueCallButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baidu_ic_phone2_holo_light, 0);
                    }
                }
            } else {
                // Single-card rows use only the green button.
                NumberTag at = new NumberTag(this);
                at.number = number;
                h.greenCallButton.setTag(at);
                h.greenCallButton.setOnClickListener(this);
            }
        }
        // Voicemail and emergency rows get no quick-contact target and photo id 0; contact rows
        // (source 1) link to the URI built above.
        if (type == 2 || type == 5) {
            h.photoView.assignContactUri(null);
            photoId = 0L;
        } else if (item.source == 1) {
            h.photoView.assignContactUri(h.photoUri);
        }

        // With photos on, yellow-page rows without a phone id load their picture by number URI.
        // Call-log rows without a contact show the default picture and switch to the number URI
        // when the yellow-page info has type 1. Call-log and contact rows with a phone id load
        // from the contact cache using photoId.
        if (ContactsApplication.getInstance().isPhotoEnabled()) {
            if (item.phoneId == 0L && item.source == 2) {
                h.photoView.assignContactUri(null);
                photoLoader.setImage(h.photoView, photoLoader.buildNumberUri(item.number), R.drawable.ic_contact_picture_holo_dark);
            } else if (item.source == 0) {
                if (item.phoneId <= 0) {
                    h.photoView.setImageResource(R.drawable.ic_contact_picture_holo_dark);
                    // Reads the cache filled by the constructor's query; when that query finishes,
                    // AdapterRefresher triggers a rebind that repeats this lookup.
                    YellowInfo info = yellowPageCache.queryYellowInfo(item.number);
                    h.photoView.assignContactUri(null);
                    if (info.type == 1) {
                        photoLoader.setImage(h.photoView, photoLoader.buildNumberUri(item.number), R.drawable.ic_contact_picture_holo_dark);
                    }
                } else {
                    contactCache.loadPhoto(h.photoView, photoId, true, context, item.phoneId);
                }
            } else if (item.phoneId > 0 && item.source == 1) {
                contactCache.loadPhoto(h.photoView, photoId, true, context, item.phoneId);
            }
            h.photoView.setVisibility(View.VISIBLE);
        } else {
            h.photoView.setVisibility(View.GONE);
        }

        // The SIM label is prefixed only when the row has a highlighted name, because the number
        // is then the secondary line. The insert changes the same builder that setHighlightedText
        // later shows.
        if (!TextUtils.isEmpty(simLabel)) {
            if (numberQueryHighlight instanceof SpannableStringBuilder) {
                if (!TextUtils.isEmpty(highlightedName)) {
                    ((SpannableStringBuilder)numberQueryHighlight).insert(0, simLabel + " ");
                }
            }
        }

        // Marker numbers (codes other than 0 and 5) show fixed text instead of a contact name.
        if (isNamedType(type)) {
            if (type == 2 || type == 5) {
                // 显示为固定的文本
                if (type == 2) {
                    h.nameView.setText(voicemailLabel);
                } else {
                    h.nameView.setText(emergencyCallLabel);
                }

                // 显示为电话号码(带高亮)
                h.labelNumberView.setVisibility(View.VISIBLE);
                h.labelNumberView.setText(numberQueryHighlight);
            } else {
                // Codes 1, 3 and 4 show only their label, and the pinyin and number lines are
                // blanked so that text from a recycled row is not left behind.
                String defaultLabel = getLabelForType(type);
                h.pinyinView.setText(null);
                h.labelNumberView.setText(null);
                // 显示为号码描述文本,如:未知号码
                if (TextUtils.isEmpty(defaultLabel)) {
                    h.nameView.setText(defaultLabel);
                } else {
                    h.nameView.setText(defaultLabel);
                }
            }
        } else {
            if (!TextUtils.isEmpty(highlightedName)) {
                // 显示为名称(带高亮) + 拼音 + 号码
                h.nameView.setText(highlightedName);
                h.pinyinView.setText(name);
                // setHighlightedText appends the display name to this builder in place.
                setHighlightedText(h.labelNumberView, displayName, (SpannableStringBuilder)numberQueryHighlight);
            } else {
                // 显示为号码(带高亮) + 标签(省略显示)
                h.labelNumberView.setVisibility(TextUtils.isEmpty(simLabel) ? View.GONE : View.VISIBLE);
                h.pinyinView.setText(null);
                if (!TextUtils.isEmpty(number)) {
                    h.nameView.setText(numberQueryHighlight);
                    h.labelNumberView.setText(simLabel);
                } else {
                    h.nameView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Photo loading pauses while the list flings and resumes in any other scroll state.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            contactCache.pause();
        } else {
            contactCache.resume();
        }
    }

    /**
     * Keeps the field and the dial characters of its current text. Within this class searchQuery
     * is set only here, so highlighting follows the text as of this call.
     */
    public void setSearchEditText(EditText editText) {
        searchEditText = editText;
        searchQuery = ContactTipUtils.stripNonDialChars(searchEditText.getText().toString());
    }

    /**
     * Replaces the whole search text with the clicked row's number, normalized and then made
     * dialable. It then calls toggleIfMatches when the animator's visibility state is not 0.
     * setSearchEditText and setItems must have run first.
     */
    public void onItemClick(ListView parent, View view, int position, long id) {
        ViewHolder content = (ViewHolder)view.getTag();
        Editable text = searchEditText.getText();
        String number = String.valueOf(items.get(position).number);
        number = PhoneNumberUtils2.toDialableNumber(PhoneNumberUtils2.normalizeNumber(number));

        text.replace(0, searchEditText.length(), number);
        DialpadAnimator animator = DialpadAnimator.getInstance();
        if (animator.getVisibilityState() != 0) {
            animator.toggleIfMatches(true);
        }
    }

    /**
     * Sets the given phone number to the given text view layout.
     */
    protected void setHighlightedText(TextView tv, CharSequence displayName, SpannableStringBuilder number) {
        // Shows the number alone when it is special or displayName is empty, and clears the view
        // when the number is empty. Otherwise it appends a space and displayName to the passed
        // builder itself, e.g. 123 and Work become "123 Work".
        if (TextUtils.isEmpty(number)) {
            tv.setText(null);
            return;
        }

        if (PhoneNumberUtils2.isSpecialNumber(number.toString()) || TextUtils.isEmpty(displayName)) {// 过滤掉特殊号码
            tv.setText(number);
        } else {
            number.insert(number.length(), " " + displayName);
            tv.setText(number);
        }
    }

    public void setSimLayoutListener(SimLayoutListener simLayoutListener) {
        this.simLayoutListener = simLayoutListener;
    }

    /**
     * Passes the dual-SIM layout on to the registered listener; if none is set, nothing happens.
     */
    @Override
    public void onLayoutReady(BaseDualSimButtonLayout layout) {
        if (simLayoutListener != null)
            simLayoutListener.onDualSimLayout(layout);
    }

    /**
     * Keeps the list by reference without notifying, so rows refresh only on a later
     * notifyDataSetChanged.
     */
    public void setItems(ArrayList<ContactMatch> items) {
        this.items = items;
    }

    protected boolean isNamedType(int type) {
        return type != 0 && type != 5;
    }

    /**
     * Returns null for codes without a label, including 0 and 5.
     */
    String getLabelForType(int type) {
        String defaultLabel = null;
        switch (type) {
            case 1:
                defaultLabel = unknownLabel;
                break;
            case 3:
                defaultLabel = privateNumLabel;
                break;
            case 4:
                defaultLabel = payphoneLabel;
                break;
            default:
                break;
        }
        return defaultLabel;
    }

    @Override
    public int getCount() {
        // Zero until setItems supplies a list, so the list asks for no rows before then.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; onItemClick tells rows apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their holder; only missing rows are inflated.
        if (convertView == null) {
            convertView = newView(context);
        }

        // 给搜索结果View加margin
        View itemView = convertView.findViewById(R.id.dialer_search_item_view);
        // The left padding uses a different dimension when photos are disabled, matching bindView
        // hiding the photo. The padding is set on every call, recycled rows included.
        int outerMarginLeft = (int)context.getResources().getDimension(R.dimen.call_log_outer_margin);
        if (!ContactsApplication.getInstance().isPhotoEnabled()) {
            outerMarginLeft = (int)context.getResources().getDimension(R.dimen.call_log_outer_margin_without_photo);
        }
        int outerMarginRight = (int)context.getResources().getDimension(R.dimen.call_log_outer_margin);
        int outerMarginTopAndBottom = (int)context.getResources().getDimension(R.dimen.call_log_outer_margin_tb);
        itemView.setPadding(outerMarginLeft, outerMarginTopAndBottom, outerMarginRight, outerMarginTopAndBottom);
        bindView(convertView, items.get(position), position);

        return convertView;
    }

    // OnClick listener for the green and blue call buttons in the various list
    // views.
    @Override
    public void onClick(View view) {
        int vId = view.getId();

        // The green button adds slot 0 only on a dual-card device with dual SIM enabled; otherwise
        // the intent has no slot extra. The blue button always uses slot 1. FLAG_ACTIVITY_NEW_TASK
        // lets startActivity work from a non-activity context, and both paths clear the search
        // text after the call starts.
        if (vId == R.id.button_green) {
            NumberTag at = (NumberTag)view.getTag();
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", at.number, null));
            if (DualSimSwitch.isDualCard && dualSimEnabled)
                AppConstants.putCallSlotExtra(context, intent, 0);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            searchEditText.getText().clear();

        } else if (vId == R.id.button_blue) {
            NumberTag at = (NumberTag)view.getTag();
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", at.number, null));
            AppConstants.putCallSlotExtra(context, intent, 1);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            searchEditText.getText().clear();
        }
    }

}
