/*
 * View binding for the first main page: it holds the saved-results list, a container frame and the
 * empty-list text, and setOnClickListener routes six buttons, including the personal and clear
 * buttons, to one listener.
 */
package com.syderia.removal2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.removal2.R;

public final class FraMainOneBinding extends RootBinding {
    public final RecyclerView rvMineData;
    public final FrameLayout container5;
    public final TextView tvDataNull;

    private FraMainOneBinding(View rootView) {
        super(rootView);
        rvMineData = rootView.findViewById(R.id.rv_mine_data);
        container5 = rootView.findViewById(R.id.container5);
        tvDataNull = rootView.findViewById(R.id.tv_data_null);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Lookups happen on every call, and the one listener gets every click, so it has to switch
        // on the view id.
        for (int id : new int[]{R.id.iv_fun1, R.id.iv_fun2, R.id.iv_fun3, R.id.iv_fun4, R.id.iv_mine, R.id.cl_deleter}) {
            rootView.findViewById(id).setOnClickListener(listener);
        }
    }

    public static FraMainOneBinding bind(View rootView) {
        return new FraMainOneBinding(rootView);
    }
}
