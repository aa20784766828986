// Stand-in for the maker's framework (not served).
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends AlertDialog {
    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Activity activity, Callback callback) {
        super(activity);
        setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " 隐私保护提示");
        setMessage("请阅读《隐私政策》和《用户协议》，同意后开始使用。");
        LinearLayout links = new LinearLayout(activity);
        String[] names = {"《隐私政策》", "《用户协议》"};
        for (int i = 0; i < names.length; i++) {
            TextView link = new TextView(activity);
            link.setText(names[i]);
            link.setTextColor(0xFF4FC3F7);
            link.setPadding(48, 24, 24, 24);
            link.setOnClickListener(i == 0 ? v -> callback.onYinsi() : v -> callback.onXieyi());
            links.addView(link);
        }
        setView(links);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> callback.onYes());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> callback.onNo());
    }
}
