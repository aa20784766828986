package com.syderia.removal2.ui.mime.jump;

import android.graphics.Bitmap;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

/**
 * A picture and a rectangle in its pixels go out, the repaired picture comes back.
 */
public interface JumpContract {
    interface View extends BaseView {
        void requestSuccess(Bitmap bitmap);
    }

    interface Presenter extends BasePresenter {
        void requestXiuFu(String url, String path, int x, int y, int w, int h);
    }
}
