// Stand-in for the maker's framework (not served; no feedback server).
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("意见反馈\n" + getApplicationInfo().loadLabel(getPackageManager()));
        setContentView(text);
    }
}
