// Stand-in for the maker's billing (not served): nothing can be bought.
package com.viterbi.modulepay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class VipActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("未开通VIP，无法购买");
        setContentView(text);
    }
}
