package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the maker's feedback screen (not served; there is no feedback server here).
 */
public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("意见反馈\n\n" + getApplicationInfo().loadLabel(getPackageManager()) + "：此版本无法在线提交反馈。");
        setContentView(text);
    }
}
