package com.viterbibi.module_user.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;

import java.util.UUID;

/**
 * Stand-in for the maker's sign-in screen (no account server here): signs in on this device under
 * the nickname typed.
 */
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
                Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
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
