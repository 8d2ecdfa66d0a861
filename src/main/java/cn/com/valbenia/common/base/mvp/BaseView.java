package cn.com.valbenia.common.base.mvp;

import android.app.Activity;

/**
 * What every screen offers its presenter: the loading dialog and the hosting activity.
 */
public interface BaseView {

    void showNetDialog();

    void hideNetDialog();

    Activity getAc();
}
