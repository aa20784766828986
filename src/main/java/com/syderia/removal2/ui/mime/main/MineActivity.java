/*
 * Shows the account and settings screen, where one click handler routes each tappable row to the
 * VIP, legal, about, feedback, login or user-info screens. When needShowVip is false, initView
 * hides the VIP and login rows and onResume never fills in the name. Otherwise each resume
 * refreshes the name from the stored user, falling back to a login prompt.
 */
package com.syderia.removal2.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.modulepay.activity.VipActivity;
import com.viterbi.modulepay.util.VTBUserVipUtil;
import com.viterbibi.module_user.activity.login.LoginActivity;
import com.viterbibi.module_user.activity.userinfo.UserInfoActivity;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;
import com.syderia.removal2.R;
import com.syderia.removal2.common.App;
import com.syderia.removal2.databinding.ActivityMineBinding;

public class MineActivity extends BaseActivity<ActivityMineBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mine);
    }

    @Override
    public void initView() {
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        if (!VTBUserVipUtil.needShowVip()) {
            binding.vip.setVisibility(View.GONE);
            binding.clLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindEvent() {
        // The layout's bound click listener forwards each click to onClickCallback, which
        // dispatches by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.vip:
                startActivity(new Intent(mContext, VipActivity.class));
                break;
            case R.id.ll_mine_tiaokuan:
                // The terms page gets only the type and two display names. The privacy case below
                // also passes the channel and privacy extras.
                Intent intent = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "某某软件工作室");
                intent.putExtra("replayAppName", "小蓝去水印");
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                intent = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "某某软件工作室");
                intent.putExtra("replayAppName", "小蓝去水印");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.clLogin:
                // Opens login when no user is stored, otherwise the profile page.
                if (UserInfoUtils.getInstance().getUserInfoEntity() == null)
                    startActivity(new Intent(mContext, LoginActivity.class));
                else
                    startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume shows the current name after returning from the login or
        // profile screens.
        if (VTBUserVipUtil.needShowVip()) {
            showUserInfo(null);
        }
    }

    private void showUserInfo(UserInfoEntity userInfoEntity) {
        // A null argument falls back to the stored user. If none is stored, the login prompt text
        // is shown instead of a nickname.
        if (userInfoEntity == null)
            userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity();
        if (userInfoEntity == null) {
            binding.tvNameUser.setText("点击登录");
        } else {
            String nickname = userInfoEntity.getUserInfo().getNickname();
            binding.tvNameUser.setText(nickname);
        }
    }

}
