/*
 * Keeps what a dialog's content is built from (the context, the DialogInterface and the Window)
 * and creates a DialogMessageHandler over that dialog, so subclasses can post their button
 * messages to it. Subclasses store values through the abstract setters, and installContent places
 * them in the window. Dialog2 calls installContent from onCreate, so values applied earlier by
 * DialogBuilder are already set when it runs.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * What a dialog asks of its content builder: title, message, icon, custom view and up to three
 * buttons, put into the window by installContent. Button clicks reach the dialog through handler.
 */
public abstract class BaseAlertController {
    final Context context;
    final DialogInterface dialogInterface;
    final Window window;
    /**
     * Not final, unlike the fields above; it starts as a DialogMessageHandler on the main looper,
     * so button messages are handled on the UI thread whichever thread sends them.
     */
    Handler handler;

    /**
     * Each button is kept with the Message meant for it; for the three DialogInterface button
     * codes, DialogMessageHandler casts obj to an OnClickListener, so a button Message must carry
     * one there.
     */
    Button positiveButton;
    Message positiveButtonMessage;
    Button negativeButton;
    Message negativeButtonMessage;
    Button neutralButton;
    Message neutralButtonMessage;

    public BaseAlertController(Context context, DialogInterface dialogInterface, Window window) {
        this.context = context;
        this.dialogInterface = dialogInterface;
        this.window = window;
        this.handler = new DialogMessageHandler(dialogInterface);
    }

    public abstract void installContent();

    public abstract void setTitle(CharSequence title);

    public abstract void setCustomTitle(View customTitleView);

    public abstract void setMessage(CharSequence message);

    public abstract void setView(View view);

    public abstract void setViewWithPadding(View view, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom);

    public abstract void setButton(int whichButton, CharSequence text,
            DialogInterface.OnClickListener listener, Message msg);

    public abstract void setIconId(int iconId);

    public abstract void setIcon(Drawable icon);
}
