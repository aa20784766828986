/*
 * View binding for the repair help screen; bind resolves only its back view under the given root.
 */
package com.syderia.removal2.databinding;

import android.view.View;

import com.syderia.removal2.R;

public final class ActivityRepairHelpBinding extends RootBinding {
    public final View ivHelpBack2;

    private ActivityRepairHelpBinding(View rootView) {
        super(rootView);
        ivHelpBack2 = rootView.findViewById(R.id.iv_help_back2);
    }

    public static ActivityRepairHelpBinding bind(View rootView) {
        return new ActivityRepairHelpBinding(rootView);
    }
}
