/*
 * Hosts the main screen: a ViewPager2 of fragments kept in step with tab radio buttons, each side
 * updating the other without looping. On each resume it may re-fetch user info to clear the stored
 * VIP_PAY flag. The static saveDataList appends a file record to a list persisted with Paper, and
 * onActivityResult feeds it a returned path. goHomeActivity brings this screen back to the front
 * from another context.
 */
package com.syderia.removal2.ui.mime.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.modulenet.listener.TokenErrorBackListener;
import com.viterbi.modulepay.util.VTBUserVipUtil;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.model.RequestInfoModel;
import com.viterbibi.module_user.utils.UserInfoUtils;
import com.syderia.removal2.R;
import com.syderia.removal2.databinding.ActivityMainBinding;
import com.syderia.removal2.entitys.MineData;
import com.syderia.removal2.ui.mime.main.fra.OneMainFragment;

import io.paperdb.Paper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {
    /**
     * Indexed by page position, since onPageSelected looks buttons up by position, so their order
     * must match mFragmentList.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        mFragmentList.add(oneFra);
        radiobuttons.add(binding.rbOne);
        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
        // The off-screen page limit follows the number of registered buttons.
        binding.mainPage.setOffscreenPageLimit(radiobuttons.size());
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached while checking so setChecked does not fire
                // onCheckedChanged and call setCurrentItem again from inside the page callback. It
                // is restored right after.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        // The event manager's first event is started only for VIP users.
        if (VTBUserVipUtil.isVip()) {
            VTBEventMgr.getInstance().statEventFirst(this);
        }
    }

    /**
     * Shared by every tab button; it maps rb_one to page 0, rb_two to 1 and rb_my to 2.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Events from the button being unchecked are ignored, so each tab switch changes the
            // page once.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                }
            }
        }
    };
    @Override
    public void networkstateChange(boolean connected) {
    }
    @Override
    public void bindEvent() {
        oneFra = OneMainFragment.newInstance();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("onActivityResult", "requestCode:" + requestCode + "\tresultCode:" + resultCode);
        // Only a successful result carrying a non-empty filePath extra is recorded.
        if (resultCode == RESULT_OK) {
            String videoPath = data.getStringExtra("filePath");
            if (videoPath != null && !videoPath.isEmpty()) {
                saveDataList(videoPath);
                Log.i("saveDataList", videoPath);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a set VIP_PAY flag is retried until a request succeeds.
        if (VTBUserVipUtil.needShowVip()) {
            checkVipStatus();
        }
    }
    public static void saveDataList(String videoPath) {
        // Reads the whole list under MINE_DATA_KEY, defaulting to an empty list, and writes it all
        // back. Repeated paths are not checked, so saving one twice adds two entries.
        List<MineData> list = Paper.book().read("MINE_DATA_KEY", new ArrayList<>());
        File file = new File(videoPath);
        // A path such as /sdcard/a.mp4 that names a regular file adds an entry named a.mp4; a
        // missing path or a directory changes nothing.
        if (file.isFile()) {
            // The date is stored as four-digit year, month and day separated by dots.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
            list.add(new MineData(file.getName(), sdf.format(Calendar.getInstance().getTime()), videoPath));
            Paper.book().write("MINE_DATA_KEY", list);
        }
    }
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    public static void goHomeActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity on the back stack, closing the
        // activities above it instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private void checkVipStatus() {
        int VIP_PAY = SharedPreferencesUtil.getInt(this, "VIP_PAY", 0);
        UserInfoEntity userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity();
        // The request is made only while VIP_PAY is 1 and a user is logged in, using that user's
        // token.
        if (VIP_PAY == 1 && userInfoEntity != null) {
            RequestInfoModel.getUserInfo(this, userInfoEntity.getToken(), new TokenErrorBackListener<UserInfoEntity>() {
                @Override
                public void tokenError(int code, String message) {

                }

                @Override
                public void onHandlerStart() {

                }

                @Override
                public void onSuccess(UserInfoEntity data) {
                    // Clearing the flag stops later resumes from asking again. Token errors and
                    // failures leave it at 1, so the next resume retries.
                    SharedPreferencesUtil.putInt(MainActivity.this, "VIP_PAY", 0);
                }

                @Override
                public void onFailed(String message) {

                }
            });
        }
    }
}
