package cn.com.valbenia.common.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.valbenia.common.base.rx.RxManager;

/**
 * Holds a screen's view and model, set by the screen when it creates the presenter, and the
 * subscriptions it starts, disposed of in onDestroy.
 */
public abstract class BasePresenter<M, V> {

    private Context context;
    public M mModel;
    public V mView;
    public RxManager mRxManager = new RxManager();

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    public void openActivity(Class<? extends Activity> toActivity) {
        openActivity(toActivity, null);
    }

    /** Opens a screen from the screen this presenter belongs to. */
    public void openActivity(Class<? extends Activity> toActivity, Bundle parameter) {
        Intent intent = new Intent(context, toActivity);
        if (parameter != null) {
            intent.putExtras(parameter);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void onDestroy() {
        mRxManager.clear();
    }
}
