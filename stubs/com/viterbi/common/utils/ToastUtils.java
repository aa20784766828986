// Stand-in for the maker's framework (not served).
package com.viterbi.common.utils;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(String message) {
        Toast.makeText(ActivityThread.currentApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
