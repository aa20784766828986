package com.syderia.removal2.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syderia.removal2.R;

/** Hand-written view binding for activity_mine.xml. */
public final class ActivityMineBinding implements ViewBinding {
    private final View rootView;
    public final View vip;
    public final View clLogin;
    public final Switch stGxh;
    public final TextView tvNameUser;

    private ActivityMineBinding(View rootView) {
        this.rootView = rootView;
        vip = rootView.findViewById(R.id.vip);
        clLogin = rootView.findViewById(R.id.clLogin);
        stGxh = rootView.findViewById(R.id.st_gxh);
        tvNameUser = rootView.findViewById(R.id.tv_name_user);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        for (int id : new int[]{R.id.iv_title_back, R.id.vip, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi, R.id.ll_mine_about_us, R.id.ll_mine_message, R.id.clLogin}) {
            rootView.findViewById(id).setOnClickListener(listener);
        }
    }

    public static ActivityMineBinding bind(View rootView) {
        return new ActivityMineBinding(rootView);
    }
}
