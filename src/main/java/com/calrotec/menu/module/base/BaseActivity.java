package com.calrotec.menu.module.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.calrotec.menu.R;
import com.calrotec.menu.uiwidget.CommonHeader;

/**
 * Applies the status bar style that a screen asks for, and finds the header of screens that have one.
 */
public class BaseActivity extends Activity {

    protected CommonHeader mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 2 is a light status bar with dark icons. Any other style keeps the theme's.
        if (preferredStatusBarStyle() == 2) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Call after setContentView: the header is looked up in the content.
     */
    public void initTitleBar() {
        mHeader = findViewById(R.id.common_header);
    }

    public int preferredStatusBarStyle() {
        return 0;
    }
}
