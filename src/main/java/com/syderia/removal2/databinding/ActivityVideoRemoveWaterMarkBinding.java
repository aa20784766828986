package com.syderia.removal2.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.syderia.removal2.R;
import com.syderia.removal2.widget.RectView;

/** Hand-written view binding for activity_video_remove_water_mark.xml. */
public final class ActivityVideoRemoveWaterMarkBinding implements ViewBinding {
    private final View rootView;
    public final RectView rvJump;
    public final View tvRemove;

    private ActivityVideoRemoveWaterMarkBinding(View rootView) {
        this.rootView = rootView;
        rvJump = rootView.findViewById(R.id.rv_jump);
        tvRemove = rootView.findViewById(R.id.tv_remove);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityVideoRemoveWaterMarkBinding bind(View rootView) {
        return new ActivityVideoRemoveWaterMarkBinding(rootView);
    }
}
