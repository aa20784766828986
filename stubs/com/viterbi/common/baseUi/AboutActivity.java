package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the maker's about screen (not served).
 */
public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("关于我们\n\n" + getApplicationInfo().loadLabel(getPackageManager()) + "：去除图片和视频中的水印。");
        setContentView(text);
    }
}
