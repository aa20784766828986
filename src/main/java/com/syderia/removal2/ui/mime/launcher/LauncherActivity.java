/*
 * Drives app start-up. A timer counts down on the main thread, and when it completes, the
 * privacy-consent check runs. Without stored consent, a dialog asks for it: accepting starts the
 * third-party SDK, calls the presenter and stores the consent, and declining exits the app. toMain
 * initializes the event manager, whose callback shows the splash in the container and then opens
 * MainActivity and finishes this screen.
 */
package com.syderia.removal2.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.syderia.removal2.R;
import com.syderia.removal2.common.App;
import com.syderia.removal2.databinding.ActivityLauncherBinding;
import com.syderia.removal2.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {
    /**
     * Set in onSubscribe. Disposing it in onDestroy stops the timer, so permissionsCheck does not
     * run after the screen is gone.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        // Short splash countdown, then check privacy consent
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        // interval emits 0, 1, 2 at one-second steps, starting immediately, so
                        // this yields 2, 1, 0. take(3) then completes right after the 0, about two
                        // seconds after start.
                        return (int) (2 - increaseTime);
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        countdown = d;
                    }

                    // The counted values are ignored; only completion matters.
                    @Override
                    public void onNext(@NonNull Integer integer) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // observeOn delivers completion on the main thread, so the dialog can be
                        // shown from here.
                        permissionsCheck();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdown.dispose();
    }

    @Override
    public void initView() {

    }


    @Override
    public void bindEvent() {
        // Returning true consumes each touch on the mask while the event manager reports its web
        // status. Otherwise the touch is left to the mask view's normal handling.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (VTBEventMgr.getInstance().statWebStatus())
                    return true;
                return false;
            }
        });
    }



    @Override
    public void onClickCallback(View view) {
    }


    /**
     * MainActivity is opened only from the splash's finish callback, and finish() keeps the
     * launcher off the back stack.
     */
    private void start() {
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Consent stored by an earlier onYes skips the dialog and goes straight to the presenter.
     */
    private void permissionsCheck() {
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                // Storing the flag makes the next launch skip the dialog.
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining exits the whole app and stores nothing, so the dialog reappears on the
                // next launch.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                // The privacy page also gets the channel and privacy extras, which the agreement
                // page in onXieyi does not.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "某某软件工作室");
                intent.putExtra("replayAppName", "小蓝去水印");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "某某软件工作室");
                intent.putExtra("replayAppName", "小蓝去水印");
                startActivity(intent);
            }
        });
        // A dialog cannot be shown on a finishing activity because its window is going away, so it
        // is skipped then.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void toMain() {
        // The splash starts only after the event manager has finished initializing with the app
        // channel.
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
