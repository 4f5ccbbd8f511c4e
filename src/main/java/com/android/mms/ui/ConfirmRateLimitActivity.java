package com.android.mms.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Window;
import android.widget.Button;

import com.tordarex.contacts.R;

/**
 * Asks whether to go on sending after the sending rate limit was reached. The answer goes out as a
 * RATE_LIMIT_CONFIRMED broadcast (extra "answer"); Back, or no answer within 20 seconds, counts as no.
 */
public class ConfirmRateLimitActivity extends Activity {
    public static final String RATE_LIMIT_SURPASSED_ACTION = "com.android.mms.RATE_LIMIT_SURPASSED";
    public static final String RATE_LIMIT_CONFIRMED_ACTION = "com.android.mms.RATE_LIMIT_CONFIRMED";
    private static final long PROMPT_TIMEOUT = 20000L;

    private final Handler handler = new Handler();
    private final Runnable timeout = new RateLimitTimeoutRunnable(this);
    private long createTime;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_rate_limit_activity);
        ((Button) findViewById(R.id.btn_yes)).setOnClickListener(new RateLimitConfirmClickListener(this));
        ((Button) findViewById(R.id.btn_no)).setOnClickListener(new RateLimitCancelClickListener(this));
        createTime = savedInstanceState == null ? SystemClock.elapsedRealtime()
                : savedInstanceState.getLong("create_time");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("create_time", createTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        long left = PROMPT_TIMEOUT - (SystemClock.elapsedRealtime() - createTime);
        if (left <= 0) {
            answer(false);
        } else {
            handler.postDelayed(timeout, left);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(timeout);
    }

    @Override
    public void onBackPressed() {
        answer(false);
    }

    void answer(boolean ok) {
        if (answered) {
            return;
        }
        answered = true;
        Intent intent = new Intent(RATE_LIMIT_CONFIRMED_ACTION);
        intent.putExtra("answer", ok);
        sendBroadcast(intent);
        finish();
    }
}
