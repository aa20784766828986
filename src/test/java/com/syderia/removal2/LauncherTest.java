package com.syderia.removal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import com.syderia.removal2.ui.mime.launcher.LauncherActivity;
import com.syderia.removal2.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /** Lets the main looper run, as work from other threads arrives, until done (at most 10 s). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static LauncherActivity start() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idleUntil(() -> launcher.isFinishing() || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return launcher;
    }

    private static String next(LauncherActivity launcher) {
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void consentIsAskedOnceThenMainOpens() throws Exception {
        LauncherActivity launcher = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup links = (ViewGroup) shadowOf(dialog).getView();
        links.getChildAt(0).performClick();
        assertEquals("privacy", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));
        links.getChildAt(1).performClick();
        assertEquals(UserPrivacyOrAgreementActivity.PRIVACY.agreement.name(), shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));

        LauncherActivity second = start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), next(second));
    }

    @Test
    public void declineClosesTheAppAndStoresNothing() throws Exception {
        LauncherActivity launcher = start();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
    }
}
