package com.syderia.removal2.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syderia.removal2.R;

/** Hand-written view binding for activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
    private final View rootView;
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbMy;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        mainPage = rootView.findViewById(R.id.main_page);
        rbOne = rootView.findViewById(R.id.rb_one);
        rbTwo = rootView.findViewById(R.id.rb_two);
        rbMy = rootView.findViewById(R.id.rb_my);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding(rootView);
    }
}
