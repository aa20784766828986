/*
 * View binding for the repair layout, which the video screen reuses too: bind resolves the next
 * and help buttons, the RectView, an image view, a button row and a back button.
 */
package com.syderia.removal2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.removal2.R;
import com.syderia.removal2.widget.RectView;

public final class ActivityRepairBinding extends RootBinding {
    public final TextView tvNext;
    public final View ivHelp;
    /**
     * The RectView where the user marks a rectangle; callers size its layout params and set the
     * picture as its background.
     */
    public final RectView rvJump;
    public final ImageView ivJump;
    public final View llButton;
    public final View tvBack;

    private ActivityRepairBinding(View rootView) {
        super(rootView);
        tvNext = rootView.findViewById(R.id.tv_next);
        ivHelp = rootView.findViewById(R.id.iv_help);
        rvJump = rootView.findViewById(R.id.rv_jump);
        ivJump = rootView.findViewById(R.id.iv_jump);
        llButton = rootView.findViewById(R.id.ll_button);
        tvBack = rootView.findViewById(R.id.tv_back);
    }

    public static ActivityRepairBinding bind(View rootView) {
        return new ActivityRepairBinding(rootView);
    }
}
