/*
 * Shows a feedback form. Submitting empty text shows a warning toast and keeps the screen open;
 * any other text shows a thank-you toast and closes the activity.
 */
package com.calrotec.menu.module.hometab;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.calrotec.menu.R;
import com.calrotec.menu.module.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        Button submitButton = findViewById(R.id.feed_back_btn);
        EditText editText = findViewById(R.id.feed_back_et);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // isEmpty rejects only zero-length text, so text made only of spaces is accepted.
                if (content.isEmpty()) {
                    Toast.makeText(FeedBackActivity.this, "反馈信息不可为空", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FeedBackActivity.this, "谢谢你的反馈, 我们会尽快处理", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    @Override
    public int preferredStatusBarStyle() {
        return 2;
    }
}
