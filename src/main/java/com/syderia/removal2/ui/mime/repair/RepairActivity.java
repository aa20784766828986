/*
 * Shows a picked image at a screen-fitting scale inside the rvJump marking view, converts the
 * marked rectangle back to pixel coordinates of the full image, and sends them with the file path
 * to the presenter. The scaling state set in initView (baseBitmap, screenWidth, multiple) is
 * reused by start, so initView must run before any tap on tv_next. After requestSuccess, the
 * returned bitmap is shown and kept in requestBitmap. Tapping tv_back then writes it to the
 * gallery and passes the saved path to MainActivity.saveDataList.
 */
package com.syderia.removal2.ui.mime.repair;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.syderia.removal2.R;
import com.syderia.removal2.common.VUrl;
import com.syderia.removal2.databinding.ActivityRepairBinding;
import com.syderia.removal2.ui.mime.jump.JumpContract;
import com.syderia.removal2.ui.mime.jump.JumpPresenter;
import com.syderia.removal2.ui.mime.main.MainActivity;
import com.syderia.removal2.utils.VTBTimeUtils;

public class RepairActivity extends WrapperBaseActivity<ActivityRepairBinding, JumpContract.Presenter> implements JumpContract.View {
    private String path;
    /**
     * baseBitmap is the decoded input and is read only for its size; requestBitmap stays null
     * until requestSuccess, then blocks a second request and supplies the image to save.
     */
    private Bitmap baseBitmap, requestBitmap;
    /**
     * multiple is a divisor in the wide-image branch and a multiplier in the narrow one; it stays
     * 1 when neither branch changes it.
     */
    private int screenWidth, multiple = 1;
    private String savePath;
    /**
     * Finishes the screen only when a started activity returns RESULT_OK with a data Intent.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_repair);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.deleter_text));
        this.setToolBarBg(null);
        // Full file path placed in the bundle by OneMainFragment.startBitmap.
        path = getIntent().getStringExtra("path");
        binding.tvNext.setText(getString(R.string.deleter_text));
        setToolBarBg(null);
        this.getImageViewLeft().setImageResource(R.mipmap.ic_handle_delete);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        binding.ivHelp.setOnClickListener(v -> skipAct(RepairHelpActivity.class));
        baseBitmap = BitmapFactory.decodeFile(path);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = binding.rvJump.getLayoutParams();
        // Wide case: a 2500 px image on a 1080 px screen gives 2500/1080 = 2, plus 1 = 3, so the
        // view is 833 px wide; at exactly 1080 px the +1 still halves it to 540.
        if (baseBitmap.getWidth() >= screenWidth) {
            // 如果宽度大于屏幕宽度 则计算一个倍数
            multiple = (baseBitmap.getWidth() / screenWidth) + 1;
            layoutParams.width = baseBitmap.getWidth() / multiple;
            layoutParams.height = baseBitmap.getHeight() / multiple;
        } else {
            // 如果图片宽度小于屏幕 则按照屏幕宽度来放大
            if ((screenWidth / baseBitmap.getWidth() > 1)) {
                multiple = (screenWidth / baseBitmap.getWidth()) - 1;
            }
            layoutParams.width = baseBitmap.getWidth() * multiple;
            layoutParams.height = baseBitmap.getHeight() * multiple;
        }
        binding.rvJump.setLayoutParams(layoutParams);
        //获取值
        binding.rvJump.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //获取view的高度
                int height = binding.rvJump.getMeasuredHeight();
                int width = binding.rvJump.getMeasuredWidth();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivJump.getLayoutParams();
                //让ImageView的尺寸与rvJump的尺寸相同
                layoutParams.width = width;
                layoutParams.height = height;
                binding.ivJump.setLayoutParams(layoutParams);
                // Once: setLayoutParams asks for a new layout, so staying would relayout every frame.
                binding.rvJump.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // Glide draws the input image into ivJump; the processed result is later drawn as rvJump's
        // background instead.
        Glide.with(mContext).load(path).into(binding.ivJump);
        // The presenter is created last, so start has one to call once tv_next is tapped.
        createPresenter(new JumpPresenter(this));
    }

    @Override
    public void bindEvent() {
        binding.tvNext.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        setRightImageOnClickListener();
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // isSubmit must report a marked area before any request is made; otherwise a toast
                // asks the user to mark first.
                if (!binding.rvJump.isSubmit()) {
                    ToastUtils.showShort("请先标注");
                    return;
                }
                start();
                break;
            case R.id.tv_back:
                XXPermissionManager.requestPersmissionsWithoutRepeat(this, false, true, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allPermissionsGranted) {
                        if (allPermissionsGranted) {
                            // Saves requestBitmap as a JPG named from
                            // VTBTimeUtils.currentDateParserLong(); an empty returned path counts
                            // as failure and keeps the screen open for another try.
                            savePath = VtbFileUtil.saveImageToGalleryJPG(mContext, requestBitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
                            if (!StringUtils.isEmpty(savePath)) {
                                ToastUtils.showShort("保存成功");
                                MainActivity.saveDataList(savePath);
                                finish();
                            } else ToastUtils.showShort("保存失败,请重试");
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            default:
        }
    }

    @Override
    public void networkstateChange(boolean isOpen) {

    }

    @Override
    public void requestSuccess(Bitmap bitmap) {
        // Kept for saving and for start's already-processed check; the marked rectangle is
        // cleared, and the controls switch from tv_next to the llButton row.
        this.requestBitmap = bitmap;
        binding.rvJump.setBackground(new BitmapDrawable(getResources(), bitmap));
        binding.ivJump.setVisibility(View.GONE);
        binding.rvJump.clearRect();
        ToastUtils.showShort("处理成功");
        binding.llButton.setVisibility(View.VISIBLE);
        binding.tvNext.setVisibility(View.GONE);
        showRightImage();
    }


    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    /**
     * Maps the rectangle from view pixels back to image pixels by inverting initView's scaling,
     * using the same width test so both sides take the same branch.
     */
    private void start() {
        if (requestBitmap != null) {
            ToastUtils.showShort("该照片已经经过处理");
            return;
        }
        int indexX = 0, indexY = 0, w = 0, h = 0;
        if (baseBitmap.getWidth() >= screenWidth) {
            // With multiple 3, a mark at view x 100 becomes image x 300.
            indexX = binding.rvJump.getIndexX() * multiple;
            indexY = binding.rvJump.getIndexY() * multiple;
            w = binding.rvJump.getW() * multiple;
            h = binding.rvJump.getH() * multiple;
            LogUtil.e("--------------", binding.rvJump.getIndexX() * multiple + "+===" + binding.rvJump.getIndexY() * multiple);
        } else {
            LogUtil.e("--------------", binding.rvJump.getIndexX() / multiple + "+" + binding.rvJump.getIndexY() / multiple);
            // With multiple 2, a mark at view x 100 becomes image x 50; integer division drops any
            // remainder.
            indexX = binding.rvJump.getIndexX() / multiple;
            indexY = binding.rvJump.getIndexY() / multiple;
            w = binding.rvJump.getW() / multiple;
            h = binding.rvJump.getH() / multiple;
        }
        // The URL from VUrl.getXiuFu, the original file path and the image-pixel rectangle go to
        // the presenter.
        presenter.requestXiuFu(VUrl.getXiuFu(), path, indexX, indexY, w, h);

    }
}
