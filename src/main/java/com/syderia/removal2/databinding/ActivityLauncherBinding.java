package com.syderia.removal2.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.syderia.removal2.R;

/** Hand-written view binding for activity_launcher.xml. */
public final class ActivityLauncherBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout container;
    public final View masker;

    private ActivityLauncherBinding(View rootView) {
        this.rootView = rootView;
        container = rootView.findViewById(R.id.container);
        masker = rootView.findViewById(R.id.masker);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityLauncherBinding bind(View rootView) {
        return new ActivityLauncherBinding(rootView);
    }
}
