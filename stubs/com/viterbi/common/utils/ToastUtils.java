package com.viterbi.common.utils;

import android.app.ActivityThread;
import android.widget.Toast;

/**
 * Stand-in for the maker's toast helper (not served): a short toast from the application.
 */
public class ToastUtils {
    public static void showShort(String message) {
        Toast.makeText(ActivityThread.currentApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
