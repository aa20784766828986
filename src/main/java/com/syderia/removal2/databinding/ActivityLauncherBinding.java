/*
 * View binding for the launcher layout: bind resolves the container frame and the masker view once
 * under the given root.
 */
package com.syderia.removal2.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.syderia.removal2.R;

public final class ActivityLauncherBinding extends RootBinding {
    public final FrameLayout container;
    public final View masker;

    private ActivityLauncherBinding(View rootView) {
        super(rootView);
        container = rootView.findViewById(R.id.container);
        masker = rootView.findViewById(R.id.masker);
    }

    public static ActivityLauncherBinding bind(View rootView) {
        return new ActivityLauncherBinding(rootView);
    }
}
