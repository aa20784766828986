/*
 * Shared base of the bindings: keeps the root view they were bound to and returns it from getRoot.
 */
package com.syderia.removal2.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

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
