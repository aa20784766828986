// Stand-in for the maker's user module (not served).
package com.viterbibi.module_user.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    private final String token;
    private final UserInfo userInfo;

    public UserInfoEntity(String token, String nickname) {
        this.token = token;
        this.userInfo = new UserInfo(nickname);
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo implements Serializable {
        private final String nickname;

        UserInfo(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
