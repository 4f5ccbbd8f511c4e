/*
 * Shows a dialog recommending an app download for the AppDownloadItem passed in the intent, with
 * its name, HTML description and cached icon, and finishes at once when the item is missing.
 * onStart fills the texts, wires the two buttons and sends the activation report. Back sends a
 * cancel report, and onDestroy records a never-show request when the checkbox is ticked. The
 * button listeners are separate classes that are given this activity.
 */
package com.baidu.launcher.operation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.app.AlertActivity;
import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.BitmapManager;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.lightos.log.LightLog;

public class RecommandDialogActivity extends AlertActivity {

    private final static String TAG = "RecommandDialogActivity";

    private CheckBox mCheckBox;

    private TextView mMessageTextView;
    private TextView mTitle = null;
    private TextView mPositiveBtn;
    private TextView mNegativeBtn;

    AppDownloadItem mItemApp = null;
    Context mContext = null;

    private ImageView mAppIcon;
    private BitmapManager mBitManager;

    private boolean mIsShowNever;

    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String OK = "ok";
    public static final String CANCEL = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        Intent intent = getIntent();

        // The flag defaults to true, so the never-show checkbox is visible unless the caller
        // passes false.
        mIsShowNever = intent.getBooleanExtra("show_never", true);

        mItemApp = (AppDownloadItem) intent.getSerializableExtra("app_download_item");
        if (mItemApp == null) {
            LightLog.e("taozui", "mItemApp is null finish it!");
            finish();
            return;
        }

        LightLog.info("taozui", "url = " + mItemApp.getRequestUrl());
        LightLog.info("taozui", "url = " + mItemApp.getFilePath());

        // Clears the dim flag so the content behind the dialog is not darkened.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.operation_recommand_dialog_layout);
        mBitManager = BitmapManager.getInstance(getApplicationContext());
        initLayoutAndViews();

    }

    private void initDialog() {

        // The description is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        mMessageTextView.setText(Html.fromHtml(mItemApp.getDec()));
        // The negative button carries the download label and opens through RecommendOpenListener,
        // while the positive button carries the cancel label and closes the dialog, the reverse of
        // what the field names suggest.
        mNegativeBtn.setText(getString(R.string.operation_warning_btn_download));
        mPositiveBtn.setText(getString(R.string.operation_warning_btn_cancel));

        mPositiveBtn.setOnClickListener(new RecommendCloseListener(this));
        mNegativeBtn.setOnClickListener(new RecommendOpenListener(this));

    }

    private void initLayoutAndViews() {
        mMessageTextView = (TextView) findViewById(R.id.dialog_message);
        mMessageTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTitle = (TextView) findViewById(R.id.dialog_title);
        mTitle.setText(mItemApp.getAppName());
        mPositiveBtn = (TextView) findViewById(R.id.positive_btn);
        mNegativeBtn = (TextView) findViewById(R.id.negative_btn);
        mAppIcon = (ImageView) findViewById(R.id.app_icon);
        mCheckBox = (CheckBox) findViewById(R.id.never);
        if (!mIsShowNever) {
            mCheckBox.setVisibility(View.GONE);
        }
        // The icon comes only from the bitmap cache for its URL. When no cached file decodes, the
        // icon view is hidden instead of shown empty.
        Bitmap bitmap = mBitManager.decodeCachedFile(mItemApp.getAppIconUrl());
        if (bitmap != null) {
            mAppIcon.setImageBitmap(bitmap);
            mAppIcon.setVisibility(View.VISIBLE);
        } else {
            mAppIcon.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check runs on every destroy, so the never-show choice is saved however the dialog
        // closes. mCheckBox is null when the item was missing, and the check then does nothing.
        neverShow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initDialog runs on each onStart, so the texts and listeners are reapplied whenever the
        // dialog becomes visible again, and the activation report is sent on each start.
        initDialog();
        UbcReport.reportAppActivatedDialog(this, mItemApp.getYyid());
    }

    private void neverShow(){
        if (mCheckBox != null && mCheckBox.isChecked()) {
            // The never-show request is stored under the item's yyid.
            OperationPrefs.addNeverRequest(this, mItemApp.getYyid());
            UbcReport.reportDialogNever(mContext,mItemApp);
        }
    }

    @Override
    public void onBackPressed() {
        // The cancel is reported before super, which finishes the activity by default.
        UbcReport.reportDialogCancel(mContext,mItemApp);
        super.onBackPressed();
    }
}
