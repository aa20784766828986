package com.syderia.removal2.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.syderia.removal2.R;

/** Hand-written view binding for activity_repair_help.xml. */
public final class ActivityRepairHelpBinding implements ViewBinding {
    private final View rootView;
    public final View ivHelpBack2;

    private ActivityRepairHelpBinding(View rootView) {
        this.rootView = rootView;
        ivHelpBack2 = rootView.findViewById(R.id.iv_help_back2);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityRepairHelpBinding bind(View rootView) {
        return new ActivityRepairHelpBinding(rootView);
    }
}
