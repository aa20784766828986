/*
 * Declares the view step toMain and the presenter step initWithPermissions that LauncherActivity
 * uses.
 */
package com.syderia.removal2.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {
    interface View extends BaseView {
        void toMain();
    }

    interface Presenter extends BasePresenter {
        void initWithPermissions();
    }

}
