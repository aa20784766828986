// Stand-in for the maker's user module (no server): answers from this device.
package com.viterbibi.module_user.model;

import android.content.Context;

import com.viterbi.modulenet.listener.TokenErrorBackListener;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;

public class RequestInfoModel {
    public static void getUserInfo(Context context, String token, TokenErrorBackListener<UserInfoEntity> listener) {
        listener.onHandlerStart();
        UserInfoEntity user = UserInfoUtils.getInstance().getUserInfoEntity();
        if (user != null && user.getToken().equals(token)) {
            listener.onSuccess(user);
        } else {
            listener.tokenError(401, "登录已失效");
        }
    }
}
