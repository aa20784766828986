// Stand-in for the maker's billing (not served): never VIP; only a feature's first use is free.
package com.viterbi.modulepay.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.viterbi.modulepay.activity.VipActivity;

public class VTBUserVipUtil {
    public static boolean isVip() {
        return false;
    }

    public static boolean needShowVip() {
        return true;
    }

    public static boolean useFunctionWithFirstFree(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("viterbi_pay", Context.MODE_PRIVATE);
        if (!preferences.getBoolean("free_used", false)) {
            preferences.edit().putBoolean("free_used", true).apply();
            return true;
        }
        context.startActivity(new Intent(context, VipActivity.class));
        return false;
    }
}
