package cn.com.valbenia.common.base.activity;

import android.os.Bundle;

import cn.com.valbenia.common.base.TUtil;
import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;

/**
 * A screen of the MVP kind: makes the presenter and model its type arguments name and hands the
 * presenter this screen (its view and context) and the model before the screen's own onCreate
 * code runs; the presenter's subscriptions go with the screen.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseFrameActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity {

    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.setContext(this);
            mPresenter.setVM(this, mModel);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
