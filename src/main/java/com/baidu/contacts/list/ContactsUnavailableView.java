/*
 * A panel shown in place of the contact list, holding a message area, a settings area and two
 * buttons. onFinishInflate binds the child views, registers this view as their click handler and
 * replays any status stored earlier. updateStatus switches on the status code: code 2 shows a
 * formatted string in the main message, and code 4 applies the stored message resources and shows
 * the view-contacts button and, depending on app state, the show-SIM button. showMessage stores
 * its resources before applying them, so values set early still appear once a code 4 status
 * arrives. Button clicks are forwarded to the action listener.
 */
package com.baidu.contacts.list;

import android.app.NotificationManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.contacts.list.ContactsUnavailableActionListener;
import com.android.contacts.list.UnavailableStatus;
import com.baidu.contacts.sim.SIMContactsService;
import com.baidu.contacts.util.SimCardUtils;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;

public class ContactsUnavailableView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private LinearLayout messageLayout;
    private TextView messageText;
    private TextView secondaryText;

    private LinearLayout settingLayout;
    private Button showSimButton;
    private Button viewContactButton;
    
    /**
     * -1 means no message; with main set to -1, showMessage hides both the message and settings
     * layouts.
     */
    private int mainMessageRes = -1;
    private int secondaryMessageRes = -1;

    private UnavailableStatus unavailableStatus;
    private ProgressBar progressBar;
    private ContactsUnavailableActionListener actionListener;
    private ListItemMarker unavInterface;
    
    public ContactsUnavailableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void showMessage(int mainMessageRes, int secondaryMessageRes) {
        this.mainMessageRes = mainMessageRes;
        this.secondaryMessageRes = secondaryMessageRes;

        // Before inflation or before any status, the resources are only stored; the next
        // updateStatus with code 4 applies them.
        if (messageLayout == null || unavailableStatus == null) {
            return;
        }

        // Only status 4 changes the layouts here; other codes leave them as updateStatus set them.
        if (unavailableStatus.status == 4) {
            if (mainMessageRes != -1) {
                messageText.setText(this.mainMessageRes);
                messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                messageLayout.setVisibility(View.VISIBLE);
                settingLayout.setVisibility(View.VISIBLE);
                if(secondaryMessageRes != -1) {
                    secondaryText.setText(this.secondaryMessageRes);
                    secondaryText.setGravity(Gravity.CENTER_HORIZONTAL);
                    secondaryText.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the secondary line's space, so the main
                    // message does not shift.
                    secondaryText.setVisibility(View.INVISIBLE);
                }
            } else {
                secondaryText.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
                settingLayout.setVisibility(View.GONE);
            }
        }
    }

    public void updateStatus(UnavailableStatus status) {
        unavailableStatus = status;
        // Codes other than 2 and 4 are stored but change no view.
        switch (status.status) {
            case 2:
                // The formatted string is shown as the main message.
                messageText.setText(getResources().getString(R.string.upgrade_out_of_memory, status.data));
                messageLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Reapplies whatever resources showMessage stored, now that the status is 4.
                showMessage(mainMessageRes, secondaryMessageRes);
                viewContactButton.setVisibility(View.VISIBLE);
                // Offers the show-SIM button only while SIM contacts are not yet shown in the
                // list.
                if (!ContactsApplication.getInstance().isSimContactsShown()) {
                    showSimButton.setVisibility(View.VISIBLE);
                } else {
                    showSimButton.setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * Shows the button only if the radio is on, SIM contacts are loaded or the given action equals
     * the state-changed broadcast, and SIM contacts are not already shown. For example, radio on,
     * not loaded, matching action and not shown gives VISIBLE.
     */
    public void updateSimButton(String action) {
        boolean isRadioOn = SimCardUtils.isRadioOn(context);
        // The button is null until inflation finishes; calls before then change nothing.
        if (showSimButton != null) {
            if (isRadioOn && (SIMContactsService.isSimContactsLoaded() || "com.baidu.contacts.action.SIM_CONTACTS_STATE_CHANGED".equals(action)) && !ContactsApplication.getInstance().isSimContactsShown()) {
                showSimButton.setVisibility(View.VISIBLE);
            } else {
                showSimButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks on either button are ignored.
        if (actionListener != null) {
            if (v.getId() == R.id.view_contact) {
                actionListener.onViewContactsAction();
            } else if (v.getId() == R.id.show_sim) {
                actionListener.onShowSimContactsAction();
                ((NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE)).cancel(
                                "sim_guide", 0);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        messageLayout = (LinearLayout) findViewById(R.id.message);
        messageText = (TextView) findViewById(R.id.tv_msg);
        secondaryText = (TextView) findViewById(R.id.secondary_message);
        settingLayout = (LinearLayout) findViewById(R.id.setting);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        showSimButton = (Button) findViewById(R.id.show_sim);
        viewContactButton = (Button) findViewById(R.id.view_contact);
        showSimButton.setOnClickListener(this);
        viewContactButton.setOnClickListener(this);
        // Replays a status stored before the child views existed.
        if (unavailableStatus != null) {
            updateStatus(unavailableStatus);
        }
    }

    public void setOnContactsUnavailableActionListener(ContactsUnavailableActionListener listener) {
        actionListener = listener;
    }

    public void setUnavInterface(ListItemMarker unavInterface) {
        this.unavInterface = unavInterface;
    }
}
