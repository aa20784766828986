/*
 * Declares the empty view and presenter contracts that MainActivity is typed with.
 */
package com.syderia.removal2.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {

    }

}
