package com.syderia.removal2.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The root view of a hand-written view binding.
 */
abstract class RootBinding implements ViewBinding {
    final View rootView;

    RootBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
