/*
 * Home-screen fragment that lists entries stored through Paper and launches the editing flows from
 * image buttons. The function buttons ask for storage permission (iv_fun1 also asks for camera),
 * open a one-item EasyPhotos picker and pass the picked path to RepairActivity,
 * VideoRemoveWaterMarkActivity or EditorActivity. Two of them first pass a gate in VTBUserVipUtil
 * or wait for a VTBEventMgr event. The list field, the adapter and the empty label share one
 * state: onResume reloads the list from storage, and the clear button empties both storage and
 * adapter. initView must run before onResume, because onResume feeds the adapter that initView
 * builds.
 */
package com.syderia.removal2.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.picture_editor.EditorActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.modulepay.util.VTBUserVipUtil;
import com.syderia.removal2.R;
import com.syderia.removal2.databinding.FraMainOneBinding;
import com.syderia.removal2.entitys.MineData;
import com.syderia.removal2.ui.adapter.MineDataAdapter;
import com.syderia.removal2.ui.mime.main.MineActivity;
import com.syderia.removal2.ui.mime.repair.RepairActivity;
import com.syderia.removal2.ui.mime.video.VideoRemoveWaterMarkActivity;
import com.syderia.removal2.utils.GlideEngine;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the fra_main_one layout through FraMainOneBinding; the presenter type is the plain
 * BasePresenter, and none is created here.
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    /**
     * Entries read from Paper under MINE_DATA_KEY; reassigned in onResume and on clear, and
     * checked by the clear branch to pick which toast to show.
     */
    private List<MineData> mineData;
    private MineDataAdapter mineDataAdapter;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        // The adapter starts from whatever mineData holds now; its rows are replaced by
        // addAllAndClear in onResume and on clear.
        mineDataAdapter = new MineDataAdapter(mContext, mineData, R.layout.mine_data_info);
        binding.rvMineData.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvMineData.setAdapter(mineDataAdapter);
        // The express event is attached to container5 only when isVip returns true.
        if (VTBUserVipUtil.isVip())
            VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }

    @Override
    public void bindEvent() {
        // The layout's click-handler variable points at onClickCallback, so each view wired to it
        // in the layout is dispatched by id through the switch below.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        //        我的数据
        mineData = Paper.book().read("MINE_DATA_KEY", new ArrayList<>());
        if (mineData.size() > 0) {
            binding.tvDataNull.setVisibility(View.GONE);
        } else binding.tvDataNull.setVisibility(View.VISIBLE);
        // addAllAndClear replaces the adapter's rows with the list just read.
        mineDataAdapter.addAllAndClear(mineData);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_fun1:
                // Two paths lead to startBitmap: when needShowVip is true,
                // useFunctionWithFirstFree must also return true; otherwise startBitmap runs from
                // the common event's eventFinish callback.
                if (VTBUserVipUtil.needShowVip()) {
                    if (VTBUserVipUtil.useFunctionWithFirstFree(mContext)) {
                        startBitmap();
                    }
                } else {
                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            startBitmap();
                        }
                    });
                }
                break;
            case R.id.iv_fun2:
                // Same gate as iv_fun1, ending in startVideo.
                if (VTBUserVipUtil.needShowVip()) {
                    if (VTBUserVipUtil.useFunctionWithFirstFree(mContext)) {
                        startVideo();
                    }
                } else {
                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            startVideo();
                        }
                    });
                }

                break;
            case R.id.iv_mine:
                skipAct(MineActivity.class);
                break;
            case R.id.cl_deleter:
                // Clearing writes an empty list to storage and to the adapter; when nothing is
                // stored, only a toast is shown.
                if (mineData.size() > 0) {
                    mineData = new ArrayList<>();
                    Paper.book().write("MINE_DATA_KEY", new ArrayList<>());
                    mineDataAdapter.addAllAndClear(mineData);
                    ToastUtils.showShort("清除成功");
                } else {
                    ToastUtils.showShort("无数据");
                }
                // Runs in both branches, since the list is empty afterwards either way.
                binding.tvDataNull.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_fun3:
                // Only storage permission is requested here, and the picked image goes to
                // EditorActivity rather than RepairActivity.
                XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, true,
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allPermissionsGranted) {
                                if (allPermissionsGranted) {
                                    EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                            .setCount(1)
                                            .setFileProviderAuthority("com.llxyd.xlqsy.fileProvider")
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // scanFile turns the picked file path into a content
                                                    // Uri; the editor starts only if the scan returns
                                                    // one, and otherwise the empty result is just
                                                    // logged.
                                                    MediaScannerConnection.scanFile(mContext, new String[]{photos.get(0).path}, null, (s, uri) -> {
                                                        if (uri != null) {
                                                            Intent intent = new Intent(mContext, EditorActivity.class);
                                                            intent.putExtra("com.lib.picture_editor.InputUri", uri);
                                                            // The Uri travels under EditorActivity's InputUri
                                                            // extra key, and the result comes back under request
                                                            // code 1.
                                                            startActivityForResult(intent, 1);
                                                        } else
                                                            LogUtil.e("-------------------", "uri为空");
                                                    });
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_fun4:
                // Unlike iv_fun2, this button calls startVideo directly, with no VTBUserVipUtil or
                // event gate.
                startVideo();
                break;
            default:
                break;
        }
    }


    /**
     * Asks for storage and camera permissions, then opens a one-photo album; this is the only
     * picker here created with its second flag set to true.
     */
    private void startBitmap() {
        XXPermissionManager.requestPersmissionsWithoutRepeat(this, true,
                true, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allPermissionsGranted) {
                        if (allPermissionsGranted) {
                            EasyPhotos.createAlbum(mContext, true, false, new GlideEngine())
                                    .setCount(1)
                                    .setFileProviderAuthority("com.llxyd.xlqsy.fileProvider")
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            // setCount(1) limits the pick to one photo, so index 0
                                            // is the choice; RepairActivity reads it back from the
                                            // "path" bundle key.
                                            String path = photos.get(0).path;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("path", path);
                                            skipAct(RepairActivity.class, bundle);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Same permission flow as startBitmap, but storage only, and the picker shows videos only
     * through setVideo(true).onlyVideo().
     */
    private void startVideo() {
        XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, true,
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allPermissionsGranted) {
                        // A refused permission ends the flow silently, with no picker opened.
                        if (!allPermissionsGranted) return;
                        EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                .setCount(1)
                                .setFileProviderAuthority("com.llxyd.xlqsy.fileProvider")
                                .setVideo(true).onlyVideo()
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        // The chosen video's file path is passed to the watermark
                                        // screen through its static starter.
                                        VideoRemoveWaterMarkActivity.goVideoRemoveWaterMarkActivity(mContext, photos.get(0).path);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
            }
        }
    });


}
