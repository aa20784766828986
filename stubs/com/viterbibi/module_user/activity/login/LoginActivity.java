// Stand-in for the maker's sign-in (no server): signs in on this device.
package com.viterbibi.module_user.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.viterbi.common.utils.ToastUtils;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;

import java.util.UUID;

public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText nickname = new EditText(this);
        nickname.setHint("昵称");
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> {
            String name = nickname.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入昵称");
                return;
            }
            UserInfoUtils.getInstance().setUserInfoEntity(new UserInfoEntity(UUID.randomUUID().toString(), name));
            finish();
        });
        page.addView(nickname);
        page.addView(login);
        setContentView(page);
    }
}
