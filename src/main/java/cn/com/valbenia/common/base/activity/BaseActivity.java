/*
 * Base screen that ties each activity to the app-wide stack in ActivityManagerUtil from onCreate
 * until onDestroy, applies the stored light or dark choice, and sets up Firebase analytics and,
 * when the SDK is ready, a Facebook event logger. The first setContentView call drives the init
 * hooks in their fixed order. A lazily built progress dialog and an RxManager belong to the screen
 * and are torn down in onDestroy, before it leaves the stack.
 */
package cn.com.valbenia.common.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import cn.com.valbenia.common.Constants;
import cn.com.valbenia.common.base.rx.RxManager;
import cn.com.valbenia.common.utils.ActivityManagerUtil;
import cn.com.valbenia.util.MmkvDb;

/**
 * Every screen of the app: it is kept in ActivityManagerUtil's stack, shows the stored theme,
 * runs initParam, initView, initData and initListener once its layout is set, and offers the
 * loading dialog, screen opening and the screen's subscriptions (disposed of when it goes).
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private final RxManager rxManager = new RxManager();
    private Dialog netDialog;
    /** Analytics of the screen's events. */
    public FirebaseAnalytics mFirebaseAnalytics;
    /** App events of the screen; set once the Facebook SDK is initialized. */
    public AppEventsLogger logger;
    private boolean initialized;
    /** This screen, as the context its subclasses read. */
    protected Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode is set on the delegate before super.onCreate so the first inflation already
        // uses it; any stored value other than THEME_DARK, or no value at all (default
        // THEME_LIGHT), gives day mode.
        getDelegate().setLocalNightMode(MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT) == Constants.THEME_DARK
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        ActivityManagerUtil.getInstance().addActivity(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The logger stays null when the SDK is not initialized, so code that reads it must check
        // for null.
        if (FacebookSdk.isInitialized()) {
            logger = AppEventsLogger.newLogger(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        init();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        init();
    }

    private void init() {
        // Guards against a second setContentView call, so the hooks run only once per screen.
        if (initialized) {
            return;
        }
        initialized = true;
        initParam();
        initView();
        initData();
        initListener();
    }

    public void initParam() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    public Context getContext() {
        return this;
    }

    public Activity getAc() {
        return this;
    }

    public RxManager getRxManager() {
        return rxManager;
    }

    public void openActivity(Class<? extends Activity> toActivity) {
        openActivity(toActivity, null);
    }

    public void openActivity(Class<? extends Activity> toActivity, Bundle parameter) {
        Intent intent = new Intent(this, toActivity);
        if (parameter != null) {
            intent.putExtras(parameter);
        }
        startActivity(intent);
    }

    /**
     * The result comes back to this screen's onActivityResult with requestCode.
     */
    public void openActivity(Class<? extends Activity> toActivity, Bundle parameter, int requestCode) {
        Intent intent = new Intent(this, toActivity);
        if (parameter != null) {
            intent.putExtras(parameter);
        }
        startActivityForResult(intent, requestCode);
    }

    /** The loading dialog shown while a request runs. */
    public void showNetDialog() {
        // A dialog cannot be shown on a finishing or destroyed window, so the call is dropped
        // then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Built once and reused. The ProgressBar is its only content, and the transparent window
        // background leaves just the spinner visible. Touches outside do not close it, but the
        // back key still can, since cancelable stays at its default.
        if (netDialog == null) {
            netDialog = new Dialog(this);
            netDialog.setContentView(new ProgressBar(this));
            netDialog.setCanceledOnTouchOutside(false);
            if (netDialog.getWindow() != null) {
                netDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Repeated calls while it is showing do not stack dialogs, so one hideNetDialog closes it
        // however many shows came before.
        if (!netDialog.isShowing()) {
            netDialog.show();
        }
    }

    public void hideNetDialog() {
        if (netDialog != null && netDialog.isShowing()) {
            netDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog first so it does not outlive its window. Then the screen's
        // subscriptions are disposed of, and the screen leaves the stack before the framework
        // teardown runs.
        hideNetDialog();
        rxManager.clear();
        ActivityManagerUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
