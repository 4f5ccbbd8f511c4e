/*
 * First-run guide screen. It shows a pager of intro pages, and the start button leads to
 * showSyncView, which swaps in a progress ring that GuideHandler advances every 50 ms through four
 * stages: launcher, contacts, call log and messages. After the fourth stage fills, the final view
 * replaces the ring and the activity finishes one second later. The ring is paced by a timer; only
 * the contacts stage reads data, using the contact count to set its speed.
 */
package com.baidu.lightos;

import com.baidu.launcher.R;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

public class GuideActivity extends Activity {

    private ViewGroup contentContainer;

    private TextView progressTipView;

    private TextView syncTipView;

    private ProgressBar progressBar;

    /**
     * Percent added to the ring on each 50 ms tick; stages 1, 3 and 4 use 7.
     */
    private int progressStep = 7;

    /**
     * Current stage, 1 to 4 while running; 5 means all stages are done.
     */
    private int syncStep;

    private Handler handler = new GuideHandler(this);

    final void showSyncView() {
        View syncView = getLayoutInflater().inflate(R.layout.guide_sync, contentContainer, false);
        progressBar = (ProgressBar) syncView.findViewById(R.id.guide_progress);
        progressTipView = (TextView) syncView.findViewById(R.id.guide_progress_tip);
        syncTipView = (TextView) syncView.findViewById(R.id.guide_sync_tip);
        contentContainer.removeAllViews();
        contentContainer.addView(syncView);

        syncStep = 1; // Start from 1, not 0
        progressBar.setProgressDrawable(getResources().getDrawable(
                R.drawable.guide_progress_circle_launcher));
        syncTipView.setText(R.string.guide_sync_launcher);
        progressTipView.setTextColor(getResources().getColor(R.color.guide_progress_launcher));
        // Message 20 starts the tick loop, which advanceProgress keeps going.
        handler.sendEmptyMessage(20);

    }

    final void advanceProgress() {
        int progress = progressBar.getProgress();
        progress += progressStep;
        // Reaching 100 moves to the next stage; at 7 per tick, a ring starting at 10 needs 13
        // ticks (10 + 7 × 13 = 101), about 0.65 s.
        if (progress >= 100) {
            syncStep++;
            // Each new stage restarts the ring at 10%
            switch (syncStep) {
                case 2:
                    int count = countContacts();
                    // The contacts stage advances more slowly the more contacts there are
                    if (count < 18) {
                        // Under 18 contacts the step is 20 per tick; otherwise it is 300 divided
                        // by the count, so 60 contacts give 5 per tick and 18 ticks from 10 to
                        // 100.
                        progressStep = 20;
                    } else {
                        progressStep = 300 / count;
                    }
                    // Above 300 contacts the integer division gives 0, which is raised to 1, and
                    // the ring then takes 90 ticks, about 4.5 s.
                    if (progressStep < 1) {
                        progressStep = 1;
                    }
                    progressBar.setProgressDrawable(getResources().getDrawable(
                            R.drawable.guide_progress_circle_contacts));
                    syncTipView.setText(R.string.guide_sync_contacts);
                    TextView contacts = (TextView) contentContainer.findViewById(R.id.guide_contact);
                    contacts.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.guide_contacts_icon, 0, 0);
                    progressTipView.setTextColor(getResources().getColor(
                            R.color.guide_progress_contacts));
                    progress = 10;
                    break;

                case 3:
                    progressStep = 7;
                    progressBar.setProgressDrawable(getResources().getDrawable(
                            R.drawable.guide_progress_circle_callslog));
                    syncTipView.setText(R.string.guide_sync_callslog);
                    TextView calls = (TextView) contentContainer.findViewById(R.id.guide_callslog);
                    calls.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.guide_callslog_icon, 0, 0);
                    progressTipView.setTextColor(getResources().getColor(
                            R.color.guide_progress_callslog));
                    progress = 10;
                    break;

                case 4:
                    progressStep = 7;
                    progressBar.setProgressDrawable(getResources().getDrawable(
                            R.drawable.guide_progress_circle_mms));
                    syncTipView.setText(R.string.guide_sync_mms);
                    TextView mms = (TextView) contentContainer.findViewById(R.id.guide_mms);
                    mms.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_mms_icon, 0, 0);
                    progressTipView.setTextColor(getResources().getColor(R.color.guide_progress_mms));
                    progress = 10;
                    break;

                // Stage 5 lands here; the value is never shown because the check below sends
                // message 14 instead.
                default:
                    progress = 10;
                    break;
            }
        }

        // Each tick reposts message 20 with a 50 ms delay, so the loop stops on its own once
        // syncStep reaches 5.
        if (syncStep < 5) {
            progressBar.setProgress(progress);
            progressTipView.setText(progress + "%");
            handler.sendEmptyMessageDelayed(20, 50);

        } else {
            handler.sendEmptyMessage(14);
        }
    }

    final void showFinalView() {
        View finalView = getLayoutInflater().inflate(R.layout.guide_final, contentContainer, false);
        contentContainer.removeAllViews();
        contentContainer.addView(finalView);

        // Message 15 finishes the activity after 1000 ms.
        handler.sendEmptyMessageDelayed(15, 1000);
    }

    /**
     * Counts rows of the contacts table, reading only _ID; a null cursor gives 0.
     */
    private int countContacts() {
        Cursor cursor = null;
        int count = 0;
        cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[] {
                ContactsContract.Contacts._ID }, null,
                null, null);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guide_main);
        contentContainer = (ViewGroup) findViewById(R.id.content);
        GuidePagerView pagerView = new GuidePagerView(this);
        pagerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // setStepListener also builds the pages and sets the adapter; without it the pager has no
        // adapter.
        pagerView.setStepListener(new GuideStepListenerImpl(this));
        contentContainer.addView(pagerView);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and does nothing, so the guide can't be left early with it.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
