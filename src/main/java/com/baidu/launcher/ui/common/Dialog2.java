/*
 * Builds its AlertController in the constructor, so DialogBuilder can fill it before the dialog is
 * shown, and has it install the content once onCreate runs. setTitle also keeps the platform
 * window title in step.
 */
package com.baidu.launcher.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.baidu.launcher.R;

/**
 * The launcher's alert dialog, laid out by its AlertController.
 */
public class Dialog2 extends Dialog {
    /**
     * Package-private so DialogBuilder.create can apply its params to it directly.
     */
    final AlertController alert;

    public Dialog2(Context context) {
        super(context, R.style.Yi_Theme_Dialog);
        Window window = getWindow();
        alert = new AlertController(getContext(), this, window);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alert.installContent();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        alert.setTitle(title);
    }

    public void setMessage(CharSequence message) {
        alert.setMessage(message);
    }
}
