/*
 * Backs a list of intercepted messages or calls, chosen by mode, and turns each record into a row
 * with a summary area and an operations bar. getView inflates or recycles a row, stores its views
 * in a holder on the row's tag, then binds text, icons and button states and attaches fresh click
 * listeners. Those listeners show confirmation dialogs and, once confirmed, queue rule updates
 * that receive this adapter. addToWhiteList and addToBlackList first look the number up on the
 * opposite list and ask before moving it.
 */
package com.baidu.antidisturbance.foreground;

import com.android.sim.DualSimSwitch;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.BlockedRecord;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterceptListAdapter extends BaseAdapter {
    /**
     * Shared with every row listener, which use it to build dialogs and look up stored records.
     */
    Context context;

    // 0: intercepted messages, otherwise intercepted calls
    int mode;

    /**
     * May be null; reloadData then does nothing.
     */
    Handler handler;

    private LayoutInflater inflater;

    /**
     * Assigned by reference, so getCount and getView see any change the caller makes to this list.
     */
    private List<BlockedRecord> items;

    /**
     * Filled only when a row is inflated and keyed by the position it was first built for. A
     * recycled view keeps that old key, so an entry can now hold a different row's views.
     */
    Map<Integer, SectionViews> viewHolders = new HashMap<Integer, SectionViews>();

    /**
     * Holds one label per intercept reason. In call mode the record's reason value indexes this
     * array directly.
     */
    private String[] reasons;

    public InterceptListAdapter(Context context, List<BlockedRecord> items,
            int mode, Handler handler) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.handler = handler;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.reasons = context.getResources().getStringArray(
                R.array.phone_intercept_reasons);

    }

    /**
     * Requests a refresh by sending an empty message with what = 2 to the handler. The reload
     * itself happens wherever that handler processes the message.
     */
    final void reloadData() {
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Replaces the whole-row listener on every bind, so a recycled view acts on its new position.
     */
    private void setItemClickListener(View view, final SectionViews viewHolder,
            int position) {
        view.setOnClickListener(new SectionToggleListener(this, viewHolder,
                position));
    }

    /**
     * Builds new listeners on each bind around the current record, so a recycled row never acts on
     * the record it showed before.
     */
    private void bindActionButtons(final SectionViews viewHolder,
            final BlockedRecord item) {
        viewHolder.intoWhiteButton
                .setOnClickListener(new WhiteListToggleClickListener(this, item));

        viewHolder.intoBlackButton
                .setOnClickListener(new BlackListToggleClickListener(this, item));

        // Only message mode has a restore button; in call mode that holder field is never set, so
        // this branch is the only place it is touched.
        if (mode == 0) {

            viewHolder.deleteButton.setOnClickListener(new DeleteSmsClickListener(this,
                            item));

            viewHolder.restoreButton.setOnClickListener(new RestoreSmsClickListener(this, item));
        } else {
            viewHolder.deleteButton.setOnClickListener(new DeletePhoneClickListener(this, item));
        }
    }

    /**
     * Looks the number up with selector 1, the black list according to the comment below. If a
     * record is found, the user must confirm the move first. If not, the add is queued at once.
     */
    void addToWhiteList(String name, final String number) {
        // the number may already be on the black list
        AreaRecord area_record = ContactManager.getInstance(context)
                .findRecord(number, 1);
        if (area_record != null) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.harass_into_white)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setMessage(
                            context.getString(R.string.add_black_white_list_hint,
                                    context.getString(R.string.black_list),
                                    context.getString(R.string.white_list)))
                    .setPositiveButton(android.R.string.cancel, null)
                    .setNegativeButton(
                            android.R.string.ok,
                            new WhiteListAddConfirmListener(this, area_record, number, name))
                    .create().show();
        } else {
            // Passes no existing record, only the number and the name.
            new RuleUpdateTask(this).execute(new RuleRequest(1001,
                    null, null, number, name));
        }
    }

    /**
     * Fills a row from one record. Both modes share the title fallback, the SIM icon and the
     * white/black button rules. Message mode adds location, content and reason markers; call mode
     * adds a repeat count, location and reason text.
     */
    private void bindItemViews(SectionViews viewHolder, BlockedRecord item) {
        if (viewHolder == null)
            return;
        String title = item.name;
        // Reads the theme's primary text color on every bind, so that enabled button labels lose
        // the dimmed color a recycled row may carry.
        TypedArray tArray = context
                .getTheme()
                .obtainStyledAttributes(
                        new int[] { android.R.attr.textColorPrimary });
        int indexedHolo = tArray.getIndex(0);
        int enableHolo = tArray.getColorStateList(indexedHolo)
                .getDefaultColor();
        if (mode == 0) {
            // The title falls back to the number when the name is empty and the number passes
            // isPhoneNumber, and otherwise to the unknown-number string.
            if (TextUtils.isEmpty(title)) {
                if (CallRecordStore.isPhoneNumber(item.number)) {
                    title = item.number;
                } else {
                    title = context.getString(R.string.phone_number_unkownn);
                }
            }
            viewHolder.number.setText(title);
			// On dual-SIM devices the icon comes from the record's SIM and is made visible.
			// Otherwise a fixed icon is set and visibility is left as the layout defines it.
			if (DualSimSwitch.isDualCard) {
				Drawable simcard = ToastUtil.getSimIcon(context, item.sim);
				viewHolder.simIcon.setImageDrawable(simcard);
				viewHolder.simIcon.setVisibility(View.VISIBLE);
			} else {
				Drawable simcard = context.getResources().getDrawable(R.drawable.simcard1);
				viewHolder.simIcon.setImageDrawable(simcard);
			}
            if (!TextUtils.isEmpty(item.location)) {
                 // The location gets a leading "(" and rightMark is shown next to it. Both are
                 // cleared together in the else branch, so the pair stays matched on recycled
                 // rows.
                 viewHolder.location.setText("(" + item.location);
                viewHolder.rightMark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.location.setText("");
                viewHolder.rightMark.setVisibility(View.GONE);
            }
            viewHolder.interceptTime.setText(ToastUtil
                    .formatTime(item.time));
            // Content starts at whatever line limit the row has; a recycled row was already reset
            // to one line in getView.
            viewHolder.smsContent.setText(item.content);
            boolean isNumberValid = CallRecordStore
                    .isPhoneNumber(item.number);
            // Every branch sets both the enabled state and the color, because a recycled row still
            // has the previous record's state.
            if (!isNumberValid) {
                viewHolder.intoBlackButton.setEnabled(false);
                // A disabled black-list button keeps whatever label it last had; only its color is
                // dimmed, to a fixed translucent black.
                viewHolder.intoBlackText.setTextColor(Color.parseColor("#44000000"));
            } else {
                if (item.inBlackList) {
                    viewHolder.intoBlackText.setText(R.string.harass_out_black);
                } else {
                    viewHolder.intoBlackText.setText(R.string.harass_into_black);
                }
                viewHolder.intoBlackButton.setEnabled(true);
                viewHolder.intoBlackText.setTextColor(enableHolo);
            }

            // The white-list button only adds. It is enabled just for valid numbers not yet on the
            // white list, while the black-list button switches its label between adding and
            // removing.
            if (!item.inWhiteList && isNumberValid) {
                viewHolder.intoWhiteButton.setEnabled(true);
                viewHolder.intoWhiteText.setTextColor(enableHolo);
            } else {
                viewHolder.intoWhiteButton.setEnabled(false);
                viewHolder.intoWhiteText.setTextColor(Color.parseColor("#44000000"));
            }

            // Only reason 6 shows the extra marker view; every other reason hides it.
            if (6 == item.reason) {
                viewHolder.defraudView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.defraudView.setVisibility(View.GONE);
            }

            // For reason 9 the index label replaces the restore button, so such a message cannot
            // be restored from its row.
            if (9 == item.reason) {
                viewHolder.multiMsgIndex.setVisibility(View.VISIBLE);
                viewHolder.restoreButton.setVisibility(View.GONE);
            } else {
                viewHolder.multiMsgIndex.setVisibility(View.GONE);
                viewHolder.restoreButton.setVisibility(View.VISIBLE);
            }

        } else {
            if (TextUtils.isEmpty(title)) {
                if (CallRecordStore.isPhoneNumber(item.number)) {
                    title = item.number;
                } else {
                    title = context.getString(R.string.phone_number_unkownn);
                }
            }
            viewHolder.number.setText(title);
			if (DualSimSwitch.isDualCard) {
				Drawable simcard = ToastUtil.getSimIcon(context, item.sim);
				viewHolder.simIcon.setImageDrawable(simcard);
				viewHolder.simIcon.setVisibility(View.VISIBLE);
			} else {
				Drawable simcard = context.getResources().getDrawable(R.drawable.simcard1);
				viewHolder.simIcon.setImageDrawable(simcard);
			}
            // A count of 3 shows as "(3)"; a count of 1 or less shows nothing.
            if (item.count > 1) {
                viewHolder.count.setText("(" + item.count + ")");
            } else {
                viewHolder.count.setText("");
            }
            viewHolder.interceptTime.setText(ToastUtil
                    .formatTime(item.time));
            // Call rows show the location without brackets, in a view separate from the one
            // message rows use.
            if (!TextUtils.isEmpty(item.location)) {
                viewHolder.phoneLocal.setText(item.location);
            } else {
                viewHolder.phoneLocal.setText("");
            }
            // Only a positive reason writes the mode text, and the reason is used directly as an
            // index into reasons, so it must be smaller than that array's length.
            if (item.reason > 0) {
                viewHolder.interceptMode.setText(reasons[item.reason]);
            }

            boolean isValidNumber = CallRecordStore
                    .isPhoneNumber(item.number);
            if (!isValidNumber) {
                viewHolder.intoBlackButton.setEnabled(false);
                viewHolder.intoBlackText.setTextColor(Color.parseColor("#44000000"));
            } else {
                if (item.inBlackList) {
                    viewHolder.intoBlackText.setText(R.string.harass_out_black);
                } else {
                    viewHolder.intoBlackText.setText(R.string.harass_into_black);
                }
                viewHolder.intoBlackButton.setEnabled(true);
                viewHolder.intoBlackText.setTextColor(enableHolo);
            }

            if (!item.inWhiteList && isValidNumber) {
                viewHolder.intoWhiteButton.setEnabled(true);
                viewHolder.intoWhiteText.setTextColor(enableHolo);
            } else {
                viewHolder.intoWhiteButton.setEnabled(false);
                viewHolder.intoWhiteText.setTextColor(Color.parseColor("#44000000"));
            }

        }
    }

    /**
     * Mirror of addToWhiteList: it looks the number up with selector 0 and asks before moving a
     * found record, or queues the add at once when nothing is found.
     */
    void addToBlackList(String name, final String number) {
        // the number may already be on the white list
        AreaRecord area_record = ContactManager.getInstance(context)
                .findRecord(number, 0);
        if (area_record != null) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.harass_into_black)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setMessage(
                            context.getString(R.string.add_black_white_list_hint,
                                    context.getString(R.string.white_list),
                                    context.getString(R.string.black_list)))
                    .setPositiveButton(android.R.string.cancel, null)
                    .setNegativeButton(
                            android.R.string.ok,
                            new BlackListAddConfirmListener(this, area_record, number, name))
                    .create().show();
        } else {
            new RuleUpdateTask(this).execute(new RuleRequest(1004,
                    null, null, number, name));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, not the record, so callers must read records from their own
     * list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates the layout for the current mode when no view is given and caches the views in a
     * holder on the tag. A recycled view reuses its holder and is collapsed first. Binding then
     * fills the views, sets the row click and sets the button listeners.
     */
    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // An out-of-range position returns the given view unchanged, which is null when nothing
        // was recycled.
        if (position < 0 || position >= getCount())
            return contentView;
        final BlockedRecord item = items.get(position);
        View view = null;
        SectionViews viewHolder = null;
        // A recycled view is taken to come from the same mode, since its holder only has that
        // mode's views filled in.
        if (contentView == null) {
            if (mode == 0) {
                view = inflater.inflate(
                        R.layout.harass_intercept_list_item_sms, null);
            } else {
                view = inflater.inflate(
                        R.layout.harass_intercept_list_item_phone, null);
            }
            // Holder fields are filled for the current mode only; the other mode's fields stay
            // unset.
            viewHolder = new SectionViews(this);
            if (mode == 0) {
                viewHolder.simIcon = (ImageView) view.findViewById(R.id.simcard_icon);
                viewHolder.number = (TextView) view
                        .findViewById(R.id.phone_number);
                viewHolder.location = (TextView) view
                        .findViewById(R.id.phone_loc);
                viewHolder.rightMark = (TextView) view
                        .findViewById(R.id.right);
                viewHolder.multiMsgIndex = (TextView) view
                        .findViewById(R.id.multimsg_index);
                viewHolder.interceptTime = (TextView) view
                        .findViewById(R.id.intercept_time);
                viewHolder.smsContent = (TextView) view
                        .findViewById(R.id.intercept_sms_content);
                viewHolder.deleteButton = (LinearLayout) view
                        .findViewById(R.id.sms_delete);
                viewHolder.restoreButton = (LinearLayout) view
                        .findViewById(R.id.sms_restore);
                viewHolder.intoWhiteButton = (LinearLayout) view
                        .findViewById(R.id.sms_into_white);
                viewHolder.intoWhiteText = (TextView) view
                        .findViewById(R.id.sms_into_white_tv);
                viewHolder.intoBlackButton = (LinearLayout) view
                        .findViewById(R.id.sms_into_black);
                viewHolder.intoBlackText = (TextView) view
                        .findViewById(R.id.sms_into_black_tv);
                viewHolder.smsOperationLayout = (LinearLayout) view
                        .findViewById(R.id.sms_operation_layout);
                viewHolder.defraudView = view
                        .findViewById(R.id.intercept_defraud);
            } else {
                viewHolder.simIcon = (ImageView) view.findViewById(R.id.simcard_icon);
                viewHolder.number = (TextView) view
                .findViewById(R.id.phone_number);
                viewHolder.count = (TextView) view.findViewById(R.id.phone_number_count);
                viewHolder.interceptMode = (TextView) view.findViewById(R.id.phone_intercept_mode);
                viewHolder.interceptTime = (TextView) view.findViewById(R.id.phone_intercept_time);
                viewHolder.phoneLocal = (TextView) view.findViewById(R.id.phone_intercept_local);
                viewHolder.deleteButton = (LinearLayout) view.findViewById(R.id.phone_delete);
                viewHolder.intoWhiteButton = (LinearLayout) view
                        .findViewById(R.id.phone_into_white);
                viewHolder.intoWhiteText = (TextView) view
                        .findViewById(R.id.phone_into_white_tv);
                viewHolder.intoBlackButton = (LinearLayout) view
                        .findViewById(R.id.phone_into_black);
                viewHolder.intoBlackText = (TextView) view
                        .findViewById(R.id.phone_into_black_tv);
                viewHolder.phoneOperationLayout = (LinearLayout) view.findViewById(R.id.phone_operation_layout);
            }
            // The tag is how a recycled view gets its holder back below, without searching for its
            // views again.
            view.setTag(viewHolder);
            viewHolders.put(position, viewHolder);
        } else {
            view = contentView;
            viewHolder = (SectionViews) view.getTag();
            // a recycled row starts collapsed
            if (mode == 0) {
                viewHolder.smsContent.setMaxLines(1);
                viewHolder.smsOperationLayout.setVisibility(View.GONE);
            } else {
                viewHolder.phoneOperationLayout.setVisibility(View.GONE);
            }
        }

        // Views are bound before the listeners are attached, and both steps use the same record,
        // so the text and the actions match.
        bindItemViews(viewHolder, item);
        setItemClickListener(view, viewHolder, position);
        bindActionButtons(viewHolder, item);

        return view;
    }

}
