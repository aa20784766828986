package com.viterbi.modulepay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the maker's VIP purchase screen (billing is not served): no purchase can be made.
 */
public class VipActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("VIP 会员\n\n尚未开通VIP。此版本无法购买。");
        setContentView(text);
    }
}
