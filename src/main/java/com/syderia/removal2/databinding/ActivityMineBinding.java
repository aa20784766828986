/*
 * View binding for the personal screen: bind resolves four views once, and setOnClickListener
 * gives one shared listener to seven clickable views, so the listener tells them apart by view id.
 */
package com.syderia.removal2.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.syderia.removal2.R;

public final class ActivityMineBinding extends RootBinding {
    public final View vip;
    public final View clLogin;
    public final Switch stGxh;
    public final TextView tvNameUser;

    private ActivityMineBinding(View rootView) {
        super(rootView);
        vip = rootView.findViewById(R.id.vip);
        clLogin = rootView.findViewById(R.id.clLogin);
        stGxh = rootView.findViewById(R.id.st_gxh);
        tvNameUser = rootView.findViewById(R.id.tv_name_user);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Views are looked up again on each call; an id missing from the layout gives null and so
        // a NullPointerException here.
        for (int id : new int[]{R.id.iv_title_back, R.id.vip, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi, R.id.ll_mine_about_us, R.id.ll_mine_message, R.id.clLogin}) {
            rootView.findViewById(id).setOnClickListener(listener);
        }
    }

    public static ActivityMineBinding bind(View rootView) {
        return new ActivityMineBinding(rootView);
    }
}
