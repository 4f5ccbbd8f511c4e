/*
 * Builds the content of an alert dialog's window from the title, message, list, custom view and up
 * to three buttons stored by the setters. installContent is the entry point: it sets window
 * features and flags, inflates the yi_alert_dialog_baidu layout and calls setupView. setupView
 * places the message or list, sets up the buttons, the title row and the custom panel, then
 * assigns stacked panel backgrounds. Of the setters, only setMessage and setTitle update views
 * that already exist, so the other fields must be set before installContent. Button clicks share
 * one AlertButtonClickListener, and setButton stores each button's Message, built on a
 * DialogMessageHandler when only a listener is given.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.launcher.R;

public class AlertController extends BaseAlertController {

    /**
     * Each button owns a distinct bit, so whichButtons can be built with OR and tested with AND.
     * For example, positive plus neutral is 5.
     */
    private static final int BIT_BUTTON_POSITIVE = 1;
    private static final int BIT_BUTTON_NEGATIVE = 2;
    private static final int BIT_BUTTON_NEUTRAL = 4;

    private final Context context2;
    final DialogInterface dialogInterface2;
    private Window window2;

    private CharSequence title;
    private CharSequence message;
    /**
     * If there is no message, setupTitle moves this list into the content panel in place of the
     * scroll view.
     */
    ListView listView;
    private View customView;

    private int customPaddingLeft;
    private int customPaddingTop;
    private int customPaddingRight;
    private int customPaddingBottom;
    private boolean hasCustomPadding = false;

    /**
     * This handler turns a button listener into a Message in setButton.
     */
    Handler handler2;

    View.OnClickListener buttonHandler = new AlertButtonClickListener(this);

    Button positiveButton2;
    private CharSequence positiveButtonText;
    Message positiveButtonMessage2;

    Button negativeButton2;
    private CharSequence negativeButtonText;
    Message negativeButtonMessage2;

    Button neutralButton2;
    private CharSequence neutralButtonText;
    Message neutralButtonMessage2;

    private ScrollView scrollView;

    private TextView messageView;

    private TextView titleView;
    private ImageView iconView;
    private View customTitleView;

    ListAdapter adapter;

    /**
     * The value -1 means no item is checked. setBackgrounds checks and scrolls to the item only
     * when it is greater than -1.
     */
    int checkedItem = -1;

    public AlertController(Context context, DialogInterface panel, Window window) {
        super(context, panel, window);
        this.context2 = context;
        this.dialogInterface2 = panel;
        this.window2 = window;
        handler2 = new DialogMessageHandler(panel);
    }

    /**
     * A lone button is centered and given weight 1. The cast requires the button to sit in a
     * LinearLayout.
     */
    private void centerButton(Button button) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.weight = 1.0f;
        button.setLayoutParams(params);
    }

    /**
     * If the layout has no message view, this returns right after making the scroll view
     * non-focusable. With a message, the text is set. Without one, the message view is removed,
     * and either the list takes the scroll view's place or the whole content panel is hidden.
     */
    private void setupTitle(LinearLayout contentPanel) {
        scrollView = (ScrollView) window2.findViewById(R.id.scrollView);
        scrollView.setFocusable(false);

        messageView = (TextView) window2.findViewById(R.id.message);
        if (messageView == null) {
            return;
        }

        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
            scrollView.removeView(messageView);

            if (listView != null) {
                contentPanel.removeView(window2.findViewById(R.id.scrollView));
                contentPanel.addView(listView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Height 0 with weight 1 lets the content panel take the height left over by the
                // other panels.
                contentPanel.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
            } else {
                contentPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resolve the correct background resource to use based on the presence of
     * the top and bottom weighted panels along with the center panel.
     */
    private void setBackgrounds(LinearLayout topPanel, LinearLayout contentPanel,
            View customPanel, boolean hasButtons, TypedArray yiAlertDialogAttrs,
            boolean showTitle, View buttonPanel) {

        // The dark and bright names point to the same light drawables. For example, fullDark and
        // fullBright are one resource, so those choices below pick the same image.
        int fullDark = R.drawable.yi_dialog_full_baidu_light;
        int topDark = R.drawable.yi_dialog_top_baidu_light;
        int centerDark = R.drawable.yi_dialog_middle_baidu_light;
        int bottomMedium = R.drawable.yi_dialog_bottom_medium_baidu_light;
        int bottomDark = R.drawable.yi_dialog_bottom_baidu_light;
        int fullBright = R.drawable.yi_dialog_full_baidu_light;
        int topBright = R.drawable.yi_dialog_top_baidu_light;

        // Collect the shown panels from top to bottom.
        View[] views = new View[4];

        // Panels are collected in order title, content, custom, buttons, so at most four slots are
        // used. A hidden content panel still takes its slot as null.
        int pos = 0;
        if (showTitle) {
            views[0] = topPanel;
            pos = 1;
        }

        views[pos] = contentPanel.getVisibility() == View.GONE ? null : contentPanel;
        pos++;

        if (customPanel != null) {
            views[pos] = customPanel;
            pos++;
        }

        if (hasButtons) {
            views[pos] = buttonPanel;
        }

        View lastView = null;
        boolean setView = false;
        // Each shown panel gets its background once the next shown panel is found. The first gets
        // the top drawable and the later ones get the middle drawable. setView records that some
        // panel came before the current one.
        for (pos = 0; pos < views.length; pos++) {
            View v = views[pos];
            if (v == null) {
                continue;
            }

            // Set the background
            if (lastView != null) {
                if (!setView) {
                    lastView.setBackgroundResource(showTitle ? topDark : topBright);
                } else {
                    lastView.setBackgroundResource(centerDark);
                }

                setView = true;
            }
            lastView = v;
        }

        // The last shown panel gets a bottom drawable, medium if there are buttons. If it is the
        // only panel, it gets the full drawable. For example, title, content and buttons get top,
        // middle and bottom_medium.
        if (lastView != null) {
            if (setView) {
                lastView.setBackgroundResource(hasButtons ? bottomMedium : bottomDark);
            } else {
                lastView.setBackgroundResource(adapter != null ? fullDark : fullBright);
            }
        }

        // The adapter is attached only here, after the backgrounds, and a checked item is marked
        // and scrolled into view.
        if (adapter != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }

            // list view need alter padding top and bottom.
            contentPanel.setPadding(contentPanel.getPaddingLeft(), 0, contentPanel.getPaddingRight(),
                    1);
        }
    }

    /**
     * Each step looks up views in the inflated layout, so setupView must run after setContentView.
     * The styled attributes obtained here are released after setBackgrounds.
     */
    private void setupView() {
        LinearLayout contentPanel = (LinearLayout) window2
                .findViewById(R.id.contentPanel);
        setupTitle(contentPanel);

        boolean hasButtons = setupButtons();

        LinearLayout topPanel = (LinearLayout) window2
                .findViewById(R.id.topPanel);
        TypedArray yiAlertDialogAttrs = context2.obtainStyledAttributes(
                null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);

        boolean showTitle = setupMessage(topPanel);
        View buttonPanel = window2.findViewById(R.id.buttonPanel);
        // With no buttons, the whole button panel is hidden.
        if (!hasButtons) {
            buttonPanel.setVisibility(View.GONE);
        }

        FrameLayout customPanel = null;
        if (customView != null) {
            customPanel = (FrameLayout) window2.findViewById(R.id.customPanel);
            FrameLayout custom = (FrameLayout) window2.findViewById(R.id.custom);
            custom.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (hasCustomPadding) {
                custom.setPadding(customPaddingLeft, customPaddingTop, customPaddingRight, customPaddingBottom);
            }
            // Giving the custom panel weight 0 when a list is present leaves the spare height to
            // the list.
            if (listView != null) {
                ((LinearLayout.LayoutParams) customPanel.getLayoutParams()).weight = 0;
            }
        } else {
            window2.findViewById(R.id.customPanel).setVisibility(View.GONE);
        }

        setBackgrounds(topPanel, contentPanel, customPanel, hasButtons, yiAlertDialogAttrs,
                showTitle, buttonPanel);
        yiAlertDialogAttrs.recycle();
    }

    /**
     * Returns whether the title row stays shown. A custom title replaces the template, and the
     * result is true. A text title borrows the icon view's padding. With no text and no list, the
     * row is hidden and the result is false. The icon view is always hidden.
     */
    private boolean setupMessage(LinearLayout topPanel) {
        boolean hasTitle = true;
        if (customTitleView != null) {
            // Add the custom title view directly to the topPanel layout
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            topPanel.addView(customTitleView, lp);

            // Hide the title template
            View titleTemplate = window2.findViewById(R.id.title_template);
            titleTemplate.setVisibility(View.GONE);
        } else {
            final boolean hasTextTitle = !TextUtils.isEmpty(title);

            iconView = (ImageView) window2.findViewById(R.id.icon);

            if (hasTextTitle) {
                titleView = (TextView) window2.findViewById(R.id.alertTitle);
                titleView.setText(title);

                titleView.setPadding(iconView.getPaddingLeft(), iconView.getPaddingTop(), iconView.getPaddingRight(),
                        iconView.getPaddingBottom());
            }  else if (listView == null) {
                // no text title and no list: hide the title row.
                window2.findViewById(R.id.title_template).setVisibility(View.GONE);
                hasTitle = false;
            }

            iconView.setVisibility(View.GONE);
        }
        return hasTitle;
    }

    /**
     * Each of the three buttons gets the shared listener. It is hidden when its text is empty, and
     * otherwise shown with its bit set. Exactly one visible button is centered.
     */
    private boolean setupButtons() {
        int whichButtons = 0;
        positiveButton2 = (Button) window2.findViewById(R.id.button1);
        positiveButton2.setOnClickListener(buttonHandler);

        if (TextUtils.isEmpty(positiveButtonText)) {
            positiveButton2.setVisibility(View.GONE);
        } else {
            positiveButton2.setText(positiveButtonText);
            positiveButton2.setVisibility(View.VISIBLE);

            whichButtons = whichButtons | BIT_BUTTON_POSITIVE;
        }

        negativeButton2 = (Button) window2.findViewById(R.id.button2);
        negativeButton2.setOnClickListener(buttonHandler);

        if (TextUtils.isEmpty(negativeButtonText)) {
            negativeButton2.setVisibility(View.GONE);
        } else {
            negativeButton2.setText(negativeButtonText);
            negativeButton2.setVisibility(View.VISIBLE);

            whichButtons = whichButtons | BIT_BUTTON_NEGATIVE;
        }

        neutralButton2 = (Button) window2.findViewById(R.id.button3);
        neutralButton2.setOnClickListener(buttonHandler);

        if (TextUtils.isEmpty(neutralButtonText)) {
            neutralButton2.setVisibility(View.GONE);
        } else {
            neutralButton2.setText(neutralButtonText);
            neutralButton2.setVisibility(View.VISIBLE);

            whichButtons = whichButtons | BIT_BUTTON_NEUTRAL;
        }

        if (whichButtons == BIT_BUTTON_POSITIVE) {
            centerButton(positiveButton2);
        } else if (whichButtons == BIT_BUTTON_NEGATIVE) {
            centerButton(negativeButton2);
        } else if (whichButtons == BIT_BUTTON_NEUTRAL) {
            centerButton(neutralButton2);
        }

        boolean hasListView = (listView != null && adapter != null);
        boolean hasButtons = whichButtons != 0;
        // divider1 separates the two leftmost visible buttons. divider2 appears only when neutral
        // and positive are both shown. For whichButtons = 5, only divider2 appears.
        if (hasButtons) {
            if ((whichButtons & BIT_BUTTON_NEUTRAL) != 0) {
                if ((whichButtons & BIT_BUTTON_NEGATIVE) != 0) {
                    window2.findViewById(R.id.divider1).setVisibility(View.VISIBLE);
                }
                if ((whichButtons & BIT_BUTTON_POSITIVE) != 0) {
                    window2.findViewById(R.id.divider2).setVisibility(View.VISIBLE);
                }
            } else if ((whichButtons & BIT_BUTTON_NEGATIVE) != 0) {
                if ((whichButtons & BIT_BUTTON_POSITIVE) != 0) {
                    window2.findViewById(R.id.divider1).setVisibility(View.VISIBLE);
                }
            }
        }
        // A list with an adapter but no buttons still gets a centered negative button labelled
        // with the platform cancel string, and the result is true.
        if (!hasButtons && hasListView) {
            negativeButton2.setText(android.R.string.cancel);
            negativeButton2.setVisibility(View.VISIBLE);
            centerButton(negativeButton2);
        } else if (!hasButtons && !hasListView) {
            return false;
        }
        return true;
    }

    @Override
    public void installContent() {
        // Window features must be requested before setContentView, which runs two lines later.
        window2.requestFeature(Window.FEATURE_NO_TITLE);
        // The alt-focusable-IM flag is set unless the custom view contains a text editor, so only
        // dialogs with an editor work with the input method as usual.
        if (customView == null || !containsTextEditor(customView)) {
            window2.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        window2.setContentView(R.layout.yi_alert_dialog_baidu);
        setupView();
    }

    /**
     * Returns true if this view or any descendant reports itself as a text editor. Children are
     * checked from last to first, and the search stops at the first hit.
     */
    static boolean containsTextEditor(View v) {
        if (!v.onCheckIsTextEditor()) {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                int i = vg.getChildCount();
                while (i > 0) {
                    i--;
                    v = vg.getChildAt(i);
                    if (containsTextEditor(v)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void setIconId(int iconId) {
    }

    /**
     * A given msg takes precedence. Otherwise, a listener becomes a Message on handler2 with what
     * set to whichButton and obj set to the listener. Any id other than the three dialog buttons
     * throws. Text left empty hides that button in setupButtons.
     */
    @Override
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener,
            Message msg) {

        if (msg == null && listener != null) {
            msg = handler2.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {

        case DialogInterface.BUTTON_POSITIVE:
            positiveButtonText = text;
            positiveButtonMessage2 = msg;
            break;

        case DialogInterface.BUTTON_NEGATIVE:
            negativeButtonText = text;
            negativeButtonMessage2 = msg;
            break;

        case DialogInterface.BUTTON_NEUTRAL:
            neutralButtonText = text;
            neutralButtonMessage2 = msg;
            break;

        default:
            throw new IllegalArgumentException("Button does not exist");
        }
    }

    @Override
    public void setIcon(Drawable icon) {
    }

    @Override
    public void setView(View view) {
        customView = view;
        // The padding flag is cleared so padding from an earlier setViewWithPadding is not applied
        // to this view.
        hasCustomPadding = false;
    }

    @Override
    public void setViewWithPadding(View view, int paddingLeft, int paddingTop, int paddingRight,
            int paddingBottom) {
        customView = view;
        hasCustomPadding = true;
        customPaddingLeft = paddingLeft;
        customPaddingTop = paddingTop;
        customPaddingRight = paddingRight;
        customPaddingBottom = paddingBottom;
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        // Before installContent, the view is still null and only the field is stored.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void setCustomTitle(View customTitleView) {
        this.customTitleView = customTitleView;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

/**
 * A ListView subclass that carries a recycleOnMeasure flag, which starts true.
 */
public static class RecycleListView extends ListView {
    boolean recycleOnMeasure = true;

    public RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleListView(Context context) {
        super(context);
    }

    public RecycleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
}
