// Stand-in for the maker's user module (not served).
package com.viterbibi.module_user.utils;

import com.viterbibi.module_user.entity.UserInfoEntity;

import io.paperdb.Paper;

public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public UserInfoEntity getUserInfoEntity() {
        return Paper.book().read("user_info", null);
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        Paper.book().write("user_info", userInfoEntity);
    }
}
