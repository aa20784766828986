/*
 * Screen opened from RepairActivity's help icon; it shows the activity_repair_help layout, and its
 * only action is closing itself when ivHelpBack2 is tapped.
 */
package com.syderia.removal2.ui.mime.repair;

import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BaseActivity;
import com.syderia.removal2.R;
import com.syderia.removal2.databinding.ActivityRepairHelpBinding;
import com.syderia.removal2.ui.mime.main.MainContract;

public class RepairHelpActivity extends BaseActivity<ActivityRepairHelpBinding, MainContract.Presenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_repair_help);
    }

    @Override
    public void initView() {
        // The back image is wired here directly rather than through onClickCallback, which is left
        // empty.
        binding.ivHelpBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
