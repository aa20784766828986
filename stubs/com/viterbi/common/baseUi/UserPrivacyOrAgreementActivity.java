package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the maker's privacy policy and user agreement screen (not served): shows the asked
 * document as plain text, naming the company and the app it is given.
 */
public class UserPrivacyOrAgreementActivity extends Activity {
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String app = "「" + intent.getStringExtra("replayAppName") + "」";
        TextView text = new TextView(this);
        if (PRIVACY.privacy.name().equals(intent.getStringExtra("type"))) {
            text.setText("隐私政策\n\n" + intent.getStringExtra("replayCompanyName") + "重视你的隐私。" + app
                    + "只为完成你选择的功能使用你选中的图片和视频。\n" + intent.getStringExtra("app_privacy"));
        } else {
            text.setText("用户协议\n\n" + app + "由" + intent.getStringExtra("replayCompanyName")
                    + "提供。请只处理你有权使用的图片和视频。");
        }
        setContentView(text);
    }
}
