/*
 * initView decodes the first frame of the video named by the path extra, sizes the RectView to
 * screen width at the frame's aspect ratio and stores scale. Next converts the drawn rectangle to
 * frame pixels and, on an io thread, passes every frame through toBitmap into a new MP4 in the
 * public Movies folder. The main thread then saves the path to the list and closes, or toasts the
 * error.
 */
package com.syderia.removal2.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.syderia.removal2.R;
import com.syderia.removal2.databinding.ActivityRepairBinding;
import com.syderia.removal2.ui.mime.main.MainActivity;
import com.syderia.removal2.ui.mime.repair.RepairHelpActivity;
import com.syderia.removal2.utils.VTBTimeUtils;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.android.AndroidSequenceEncoder;
import org.jcodec.common.AndroidUtil;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Picture;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * Shows the video's first frame on the repair screen's layout; a new MP4 gets the marked region
 * filled in every frame.
 */
public class VideoRemoveWaterMarkActivity extends BaseActivity<ActivityRepairBinding, BasePresenter> {
    private File video;
    /**
     * Frame pixels per view pixel: a 96-wide frame on a 320-pixel-wide screen gives 0.3.
     */
    private float scale;

    public static void goVideoRemoveWaterMarkActivity(Context context, String path) {
        context.startActivity(new Intent(context, VideoRemoveWaterMarkActivity.class).putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_repair);
    }

    @Override
    public void initView() {
        video = new File(getIntent().getStringExtra("path"));
        Bitmap frame;
        try (SeekableByteChannel channel = NIOUtils.readableChannel(video)) {
            // An x of -1 makes toBitmap only correct the colours; any failure here, a missing file
            // included, toasts and closes the screen before the layout is touched.
            frame = toBitmap(FrameGrab.createFrameGrab(channel).getNativeFrame(), -1, 0, 0, 0);
        } catch (Exception e) {
            ToastUtils.showShort("无法读取该视频");
            finish();
            return;
        }
        // Width is the screen width and height keeps the aspect ratio, e.g. a 96x80 frame at width
        // 320 gives scale 0.3 and height (int)(80 / 0.3) = 266.
        ViewGroup.LayoutParams layoutParams = binding.rvJump.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        scale = frame.getWidth() / (float) layoutParams.width;
        layoutParams.height = (int) (frame.getHeight() / scale);
        binding.rvJump.setBackground(new BitmapDrawable(getResources(), frame));
        binding.tvNext.setText(R.string.deleter_text);
    }

    @Override
    public void bindEvent() {
        binding.tvNext.setOnClickListener(this::onClickCallback);
        binding.ivHelp.setOnClickListener(v -> skipAct(RepairHelpActivity.class));
    }

    @Override
    public void onClickCallback(View view) {
        if (!binding.rvJump.isSubmit()) {
            ToastUtils.showShort("请先标注");
            return;
        }
        // View pixels back to frame pixels, each truncated: at scale 0.3 a 50x100 rectangle at
        // view (117, 83) becomes x 35, y 24, w 15, h 30.
        int x = (int) (binding.rvJump.getIndexX() * scale), y = (int) (binding.rvJump.getIndexY() * scale);
        int w = (int) (binding.rvJump.getW() * scale), h = (int) (binding.rvJump.getH() * scale);
        showLoadingDialog();
        Observable.fromCallable(() -> removeWaterMark(x, y, w, h))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    hideLoadingDialog();
                    MainActivity.saveDataList(path);
                    ToastUtils.showShort("处理成功，已保存到 " + path);
                    finish();
                }, e -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("处理失败：" + e.getMessage());
                });
    }

    private String removeWaterMark(int x, int y, int w, int h) throws Exception {
        File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), VTBTimeUtils.currentDateParserLong() + ".mp4");
        out.getParentFile().mkdirs();
        try (SeekableByteChannel channel = NIOUtils.readableChannel(video)) {
            FrameGrab grab = FrameGrab.createFrameGrab(channel);
            DemuxerTrackMeta meta = grab.getVideoTrack().getMeta();
            // Frame rate is total frames over total duration in seconds, rounded, e.g. 3 frames
            // over 0.12 s give 25.
            AndroidSequenceEncoder encoder = AndroidSequenceEncoder.createSequenceEncoder(out, (int) Math.round(meta.getTotalFrames() / meta.getTotalDuration()));
            Picture picture;
            // getNativeFrame returns null after the last frame, so every frame is filled and
            // encoded in order.
            while ((picture = grab.getNativeFrame()) != null) {
                encoder.encodeImage(toBitmap(picture, x, y, w, h));
            }
            encoder.finish();
        }
        return out.getPath();
    }

    /**
     * The frame, with the rectangle (none when x is -1) filled: each pixel blends the pixels
     * beside the rectangle in its row with those above and below it in its column.
     */
    private static Bitmap toBitmap(Picture picture, int x, int y, int w, int h) {
        Bitmap bitmap = AndroidUtil.toBitmap(picture);
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] px = new int[width * height];
        bitmap.getPixels(px, 0, width, 0, 0, width, height);
        // Swaps the lowest and third bytes and keeps alpha and green, e.g. 0xFF112233 becomes
        // 0xFF332211.
        for (int i = 0; i < px.length; i++) {
            // AndroidUtil.toBitmap swaps red and blue
            px[i] = (px[i] & 0xFF00FF00) | ((px[i] >> 16) & 0xFF) | ((px[i] & 0xFF) << 16);
        }
        if (x >= 0) {
            // Blends read only from this untouched copy, so filled pixels never feed into later
            // ones.
            int[] src = px.clone();
            // l, r, t and b are the column and row just outside the rectangle, clamped to the
            // bitmap, e.g. x 35 and w 15 in a 96-wide frame give l 34 and r 50.
            int l = Math.max(x - 1, 0), r = Math.min(x + w, width - 1), t = Math.max(y - 1, 0), b = Math.min(y + h, height - 1);
            for (int j = y; j < y + h; j++) {
                for (int i = x; i < x + w; i++) {
                    float fx = (i - l) / (float) Math.max(r - l, 1), fy = (j - t) / (float) Math.max(b - t, 1);
                    int color = 0;
                    // Each 8-bit channel at shifts 0, 8, 16 and 24, alpha included, is the average
                    // of the row blend between l and r and the column blend between t and b, e.g.
                    // 0x80 at l, 0xFF at r, fx 0.5 and 0x80 above and below give round((191.5 +
                    // 128) / 2) = 160.
                    for (int s = 0; s < 32; s += 8) {
                        float across = (src[j * width + l] >>> s & 0xFF) * (1 - fx) + (src[j * width + r] >>> s & 0xFF) * fx;
                        float down = (src[t * width + i] >>> s & 0xFF) * (1 - fy) + (src[b * width + i] >>> s & 0xFF) * fy;
                        color |= Math.round((across + down) / 2) << s;
                    }
                    px[j * width + i] = color;
                }
            }
        }
        return Bitmap.createBitmap(px, width, height, Bitmap.Config.ARGB_8888);
    }
}
