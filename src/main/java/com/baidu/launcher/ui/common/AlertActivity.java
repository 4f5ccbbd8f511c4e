package com.baidu.launcher.ui.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * An activity shown as an alert dialog: subclasses fill mAlertParams, then call setupAlert.
 */
public abstract class AlertActivity extends Activity implements DialogInterface {
    protected AlertController mAlert;
    protected AlertParams mAlertParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlert = new AlertController(this, this, getWindow());
        mAlertParams = new AlertParams(this);
    }

    @Override
    public void cancel() {
        finish();
    }

    @Override
    public void dismiss() {
        if (!isFinishing()) {
            finish();
        }
    }

    protected void setupAlert() {
        mAlertParams.apply(mAlert);
        mAlert.installContent();
    }
}
