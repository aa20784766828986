// Stand-in for the maker's framework (not served).
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = PRIVACY.privacy.name().equals(intent.getStringExtra("type"));
        TextView text = new TextView(this);
        text.setText((privacy ? "隐私政策\n" + intent.getStringExtra("app_privacy") : "用户协议") + "\n"
                + intent.getStringExtra("replayCompanyName") + "「" + intent.getStringExtra("replayAppName") + "」");
        setContentView(text);
    }
}
