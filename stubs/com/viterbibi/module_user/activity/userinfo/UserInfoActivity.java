// Stand-in for the maker's user module (not served).
package com.viterbibi.module_user.activity.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.viterbibi.module_user.utils.UserInfoUtils;

public class UserInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("昵称：" + UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getNickname());
        setContentView(text);
    }
}
