package cn.com.valbenia.common.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.valbenia.common.base.activity.BaseActivity;
import cn.com.valbenia.common.base.rx.RxManager;

/**
 * Every fragment of the app: shows the layout getContentView names (unless onCreateView is
 * overridden), runs initParam, initView, initData and initListener once the view exists, tells
 * onVisibleToUserChanged when it comes into or goes out of sight, and offers the hosting
 * screen's loading dialog, screen opening and the fragment's subscriptions.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    private final RxManager rxManager = new RxManager();
    private boolean visibleToUser;

    public int getContentView() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = getContentView();
        return layout != 0 ? inflater.inflate(layout, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    /** Selects the page at position and, unless inPosition is -1, its inner page; tabbed pages override it. */
    public void switchTab(int position, int inPosition) {
    }

    /**
     * Called when the fragment comes into sight (resumed while shown, or shown / selected while
     * resumed) or goes out of it; invokeInResumeOrPause tells whether onResume/onPause caused it.
     */
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
    }

    private void changeVisible(boolean visible, boolean invokeInResumeOrPause) {
        if (visible != visibleToUser) {
            visibleToUser = visible;
            onVisibleToUserChanged(visible, invokeInResumeOrPause);
        }
    }

    private boolean isShownToUser() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            changeVisible(true, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisible(false, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(isShownToUser(), false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisible(isShownToUser(), false);
    }

    public Activity getAc() {
        return getActivity();
    }

    public RxManager getRxManager() {
        return rxManager;
    }

    public void showNetDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showNetDialog();
        }
    }

    public void hideNetDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideNetDialog();
        }
    }

    public void openActivity(Class<? extends Activity> toActivity) {
        openActivity(toActivity, null);
    }

    public void openActivity(Class<? extends Activity> toActivity, Bundle parameter) {
        Intent intent = new Intent(requireContext(), toActivity);
        if (parameter != null) {
            intent.putExtras(parameter);
        }
        startActivity(intent);
    }

    public void openActivity(Class<? extends Activity> toActivity, Bundle parameter, int requestCode) {
        Intent intent = new Intent(requireContext(), toActivity);
        if (parameter != null) {
            intent.putExtras(parameter);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroy() {
        rxManager.clear();
        super.onDestroy();
    }
}
