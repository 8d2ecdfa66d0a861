package cn.com.valbenia.common.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.valbenia.common.base.TUtil;
import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;

/**
 * A fragment of the MVP kind: makes the presenter and model its type arguments name in onCreate,
 * before its view is made, and hands the presenter this fragment and the model.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseFrameFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment {

    public P mPresenter;
    public M mModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.setContext(getActivity());
            mPresenter.setVM(this, mModel);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
