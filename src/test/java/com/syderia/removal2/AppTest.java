/*
 * Robolectric tests that drive the app's screens: setUp initialises Paper, grants storage and
 * camera permissions and writes a sample PNG under DCIM. Helpers build activities, run the main
 * looper, pop started intents and drag rectangles on the RectView. The tests then check toasts,
 * opened screens, the Paper list of saved results and the pixels of repaired pictures and video
 * frames. The picture repair test serves a local RepairServer and points VUrl.HOST at it.
 */
package com.syderia.removal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.syderia.removal2.common.App;
import com.syderia.removal2.common.VUrl;
import com.syderia.removal2.entitys.MineData;
import com.syderia.removal2.ui.mime.launcher.LauncherActivity;
import com.syderia.removal2.ui.mime.main.MainActivity;
import com.syderia.removal2.ui.mime.main.MineActivity;
import com.syderia.removal2.ui.mime.repair.RepairActivity;
import com.syderia.removal2.ui.mime.video.VideoRemoveWaterMarkActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.modulepay.activity.VipActivity;
import com.viterbibi.module_user.activity.login.LoginActivity;
import com.viterbibi.module_user.activity.userinfo.UserInfoActivity;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.android.AndroidSequenceEncoder;
import org.jcodec.common.AndroidUtil;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Picture;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;
import repairserver.RepairServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final App app = App.getInstance();

    @Before
    public void setUp() throws Exception {
        // Called directly because App.onCreate skips it while no consent is stored, and the tests
        // read and write Paper.
        app.initThirdSdk();
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // This PNG is what the picture pickers offer when the tests tap item 0.
        write(new File(Environment.getExternalStorageDirectory(), "DCIM/shot.png"));
    }

    /** Gray, 96 x 80, white 20 x 20 watermark at (40, 30). */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(96, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF808080);
        int[] white = new int[400];
        Arrays.fill(white, 0xFFFFFFFF);
        // With stride 20 the block lands at columns 40 to 59 and rows 30 to 49.
        bitmap.setPixels(white, 0, 20, 40, 30, 20, 20);
        return bitmap;
    }

    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the file decodes back to exactly these pixels for the per-pixel
            // checks.
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s; each round runs queued main-looper work so
        // results posted from io threads arrive. On timeout it returns quietly and leaves the
        // failure to the caller's assertions.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static LauncherActivity launch() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Done when the launcher is finishing or a dialog is showing, whichever the stored consent
        // leads to.
        idleUntil(() -> launcher.isFinishing() || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return launcher;
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // Each call pops one started intent; if none was started, the null intent throws on
        // getComponent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ActivityController<MainActivity> home() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    private static int rows(Activity main) {
        return ((RecyclerView) main.findViewById(R.id.rv_mine_data)).getAdapter().getItemCount();
    }

    private static List<MineData> saved() {
        return Paper.book().read("MINE_DATA_KEY", new ArrayList<>());
    }

    /** Taps a home button, picks the only file listed and opens the screen that starts. */
    private static <T extends Activity> T pick(int button, Class<T> screen) {
        MainActivity main = home().get();
        main.findViewById(button).performClick();
        // Taps the first entry of the picker dialog; the intent this starts then builds the target
        // screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        T activity = Robolectric.buildActivity(screen, next(main, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Drags over the picture's pixels (35, 25) to (right, 55), shown at scale view pixels each. */
    private static void mark(View view, float scale, int right) {
        // Down sets the start corner and up sets the end, e.g. scale 2 and right 65 give view
        // points (70, 50) and (130, 110), a 30x30 picture-pixel rectangle at (35, 25).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 35 * scale, 25 * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, right * scale, 55 * scale, 0));
    }

    @Test
    public void consentIsAskedUntilGivenThenMainOpens() throws Exception {
        // A launcher destroyed right after setup must show no dialog, even after 3 s of waiting.
        Robolectric.buildActivity(LauncherActivity.class).setup().destroy();
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining kills the process and stores no consent.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()) && !SharedPreferencesUtil.getArgeePrivacy(app));

        LauncherActivity launcher = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's view holds the privacy link as child 0 and the agreement link as child 1.
        ViewGroup links = (ViewGroup) shadowOf(dialog).getView();
        links.getChildAt(0).performClick();
        assertEquals("privacy", next(launcher, UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
        links.getChildAt(1).performClick();
        assertEquals("agreement", next(launcher, UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
        // Accepting stores consent, opens the main screen and finishes the launcher.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing() && SharedPreferencesUtil.getArgeePrivacy(app));

        // With consent stored the third launch goes straight to main, so only the two earlier
        // dialogs were shown.
        next(launch(), MainActivity.class);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void savedResultsAreListedAndCleared() throws Exception {
        File file = write(new File(app.getCacheDir(), "result.png"));
        MainActivity.saveDataList(file.getPath());
        // This entry's file does not exist, so the home list is expected to show one row only.
        MainActivity.saveDataList(file.getPath() + ".missing");
        MainActivity main = home().get();
        View row = ((RecyclerView) main.findViewById(R.id.rv_mine_data)).getChildAt(0);
        assertEquals(1, rows(main));
        assertEquals("result.png", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), ((TextView) row.findViewById(R.id.tv_date)).getText().toString());

        // Clearing empties both the adapter and Paper and shows the empty text; a second clear,
        // with nothing left, gets a different toast.
        main.findViewById(R.id.cl_deleter).performClick();
        assertEquals("清除成功", getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_data_null).getVisibility());
        assertEquals(0, rows(main) + saved().size());
        main.findViewById(R.id.cl_deleter).performClick();
        assertEquals("无数据", getTextOfLatestToast());
    }

    @Test
    public void markedWatermarkIsRepairedAndSaved() throws Exception {
        // Port 0 takes a free port; HOST is static, so getXiuFu now reaches this server, and the
        // value stays for later tests until one of them changes it.
        HttpServer server = RepairServer.start(0);
        VUrl.HOST = "http://localhost:" + server.getAddress().getPort();
        try {
            RepairActivity repair = pick(R.id.iv_fun1, RepairActivity.class);
            View nextButton = repair.findViewById(R.id.tv_next), rect = repair.findViewById(R.id.rv_jump);
            nextButton.performClick();
            assertEquals("请先标注", getTextOfLatestToast());
            // Marks picture pixels 35 to 64 by 25 to 54 at 2 view pixels each, which covers the
            // whole white block.
            mark(rect, 2, 65);
            nextButton.performClick();
            idleUntil(() -> rect.getBackground() != null);
            Bitmap shown = ((BitmapDrawable) rect.getBackground()).getBitmap(), original = picture();
            // Inside the marked square every pixel must come back gray; outside it every pixel
            // must equal the original.
            for (int x = 0; x < 96; x++) {
                for (int y = 0; y < 80; y++) {
                    boolean inside = x >= 35 && x < 65 && y >= 25 && y < 55;
                    assertEquals(inside ? 0xFF808080 : original.getPixel(x, y), shown.getPixel(x, y));
                }
            }
            mark(rect, 2, 65);
            nextButton.performClick();
            assertEquals("该照片已经经过处理", getTextOfLatestToast());
            // Back saves the shown picture as a .jpg file, records it in the Paper list and
            // finishes.
            repair.findViewById(R.id.tv_back).performClick();
            assertEquals("保存成功", getTextOfLatestToast());
            assertTrue(repair.isFinishing() && saved().get(0).path.endsWith(".jpg") && new File(saved().get(0).path).isFile());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableServerSaysTheRepairFailed() throws Exception {
        // Port 1 is expected to refuse the connection, so the presenter's error path toasts.
        VUrl.HOST = "http://localhost:1";
        RepairActivity repair = pick(R.id.iv_fun1, RepairActivity.class);
        mark(repair.findViewById(R.id.rv_jump), 2, 65);
        repair.findViewById(R.id.tv_next).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(getTextOfLatestToast().startsWith("处理失败"));
    }

    @Test
    public void markedRegionIsFilledInEveryVideoFrame() throws Exception {
        File input = new File(Environment.getExternalStorageDirectory(), "in.mp4");
        // Three identical 96x80 frames at 25 fps make the input, each with the white block.
        AndroidSequenceEncoder encoder = AndroidSequenceEncoder.createSequenceEncoder(input, 25);
        for (int i = 0; i < 3; i++) {
            encoder.encodeImage(picture());
        }
        encoder.finish();
        VideoRemoveWaterMarkActivity video = pick(R.id.iv_fun4, VideoRemoveWaterMarkActivity.class);
        video.findViewById(R.id.tv_next).performClick();
        assertEquals("请先标注", getTextOfLatestToast());
        // 320 / 96 matches the video screen's scale when the screen is 320 pixels wide; after
        // truncation the rectangle covers roughly columns 34 to 48 and rows 24 to 53, the block's
        // left part but not column 55.
        mark(video.findViewById(R.id.rv_jump), 320 / 96f, 50);
        video.findViewById(R.id.tv_next).performClick();
        idleUntil(video::isFinishing);

        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(new File(saved().get(0).path)));
        int frames = 0;
        for (Picture picture; (picture = grab.getNativeFrame()) != null; frames++) {
            Bitmap frame = AndroidUtil.toBitmap(picture);
            // the marked left half of the watermark is filled, its right half is kept
            assertTrue((frame.getPixel(45, 40) & 0xFF) < 0xE0 && (frame.getPixel(55, 40) & 0xFF) > 0xE0);
        }
        // The output keeps all three input frames.
        assertEquals(3, frames);
    }

    @Test
    public void unreadableVideoSaysSoAndCloses() {
        // The path names no file, so initView's frame grab fails.
        Intent intent = new Intent().putExtra("path", new File(app.getCacheDir(), "none.mp4").getPath());
        assertTrue(Robolectric.buildActivity(VideoRemoveWaterMarkActivity.class, intent).setup().get().isFinishing());
        assertEquals("无法读取该视频", getTextOfLatestToast());
    }

    @Test
    public void editedPictureJoinsTheList() throws Exception {
        ActivityController<MainActivity> controller = home();
        MainActivity main = controller.get();
        // Picking item 0 here is expected to hand the DCIM picture to the media scanner.
        main.findViewById(R.id.iv_fun3).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String picked = new File(Environment.getExternalStorageDirectory(), "DCIM/shot.png").getPath();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(picked));
        // A cancelled result must add nothing, while an OK result with filePath adds that picture;
        // pausing and resuming main reloads the list to one row.
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("filePath", picked));
        controller.pause().resume();
        assertEquals(1, rows(main));
    }

    private static Intent click(Activity activity, int id, Class<?> screen) {
        // Clicks the view with that id and returns the intent it started, asserting its target
        // screen.
        activity.findViewById(id).performClick();
        return next(activity, screen);
    }

    @Test
    public void mineRowsOpenTheirScreensAndSignInShowsTheNickname() {
        MainActivity main = home().get();
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class, click(main, R.id.iv_mine, MineActivity.class)).setup();
        MineActivity mine = controller.get();
        TextView name = mine.findViewById(R.id.tv_name_user);
        assertEquals("点击登录", name.getText().toString());
        click(mine, R.id.vip, VipActivity.class);
        // The terms and privacy rows open the same screen, with type agreement and privacy.
        assertEquals("agreement", click(mine, R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
        assertEquals("privacy", click(mine, R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
        click(mine, R.id.ll_mine_about_us, AboutActivity.class);
        click(mine, R.id.ll_mine_message, FeedbackActivity.class);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, click(mine, R.id.clLogin, LoginActivity.class)).setup().get();
        // The login page's first child is used as the name field, and its second as the button
        // that signs in.
        ViewGroup page = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) page.getChildAt(0)).setText("Ann");
        page.getChildAt(1).performClick();
        controller.pause().resume();
        assertEquals("Ann", name.getText().toString());
        click(mine, R.id.clLogin, UserInfoActivity.class);
        mine.findViewById(R.id.iv_title_back).performClick();
        assertTrue(mine.isFinishing());

        // Starting home again is expected to reset a stored VIP_PAY of 1 to 0.
        SharedPreferencesUtil.putInt(app, "VIP_PAY", 1);
        home();
        assertEquals(0, SharedPreferencesUtil.getInt(app, "VIP_PAY", 1));
    }

    /** The README's start example, not run by the tests; it prints what shows. */
    @RunWith(RobolectricTestRunner.class)
    public static class StartApp {
        @Test
        public void start() throws Exception {
            // Prints the launcher's class and title and, if a dialog is up, its title, message and
            // both button labels; nothing is asserted.
            LauncherActivity launcher = launch();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("screen: " + launcher.getLocalClassName() + " [" + launcher.getTitle() + "]");
            System.out.println(dialog == null ? "no dialog" : "dialog: " + shadowOf(dialog).getTitle() + " [" + shadowOf(dialog).getMessage() + "] ["
                    + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "] [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
        }
    }
}
