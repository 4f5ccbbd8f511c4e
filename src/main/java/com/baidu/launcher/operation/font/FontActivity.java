/*
 * Entry screen for fonts. It builds a title-less window from the font layout and sets the title
 * text. It wires the back area to finish the activity and shows the setting button, which opens
 * the download manager.
 */
package com.baidu.launcher.operation.font;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.launcher.R;

/**
 * 字体的入口
 * 
 */
public class FontActivity extends FragmentActivity {

    private TextView titleText;
    private Button settingButton;

    private void setupViews() {
        // requestWindowFeature must be called before setContentView, or the platform throws.
        // setupViews therefore keeps this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.font_activity_layout);

        titleText = (TextView) findViewById(R.id.left_title_text);
        titleText.setText(R.string.font_title);

        View backArea = findViewById(R.id.back_area);
        backArea.setOnClickListener(new BackClickListener(this));

        settingButton = (Button) findViewById(R.id.setting_btn_id);
        settingButton.setVisibility(View.VISIBLE);
        settingButton.setOnClickListener(new DownloadManagerClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }
}
