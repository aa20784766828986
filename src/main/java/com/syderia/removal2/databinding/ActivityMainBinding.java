/*
 * View binding for the main screen: bind resolves the ViewPager2 and three radio buttons once
 * under the given root, and getRoot comes from RootBinding.
 */
package com.syderia.removal2.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.syderia.removal2.R;

public final class ActivityMainBinding extends RootBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbMy;

    private ActivityMainBinding(View rootView) {
        super(rootView);
        mainPage = rootView.findViewById(R.id.main_page);
        rbOne = rootView.findViewById(R.id.rb_one);
        rbTwo = rootView.findViewById(R.id.rb_two);
        rbMy = rootView.findViewById(R.id.rb_my);
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding(rootView);
    }
}
