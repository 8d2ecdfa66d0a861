package cn.com.torrovo.common.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.torrovo.data.init.ImgAdvertInfoObj;

/**
 * What the main screen shares with its tab pages (one per activity): whether the account has
 * deposited, the banner of the trade tabs, the login status (-1 after a reset of the account) and the
 * index of the tab shown.
 */
public class MainViewModel extends ViewModel {
    private final MutableLiveData<Boolean> isDeposited = new MutableLiveData<>();
    private final MutableLiveData<ImgAdvertInfoObj> bannerData = new MutableLiveData<>();
    private final MutableLiveData<Integer> loginStatus = new MutableLiveData<>();
    private int showFragmentIndex;

    public MutableLiveData<Boolean> isDeposited() {
        return isDeposited;
    }

    public MutableLiveData<ImgAdvertInfoObj> getBannerData() {
        return bannerData;
    }

    public MutableLiveData<Integer> getLoginStatus() {
        return loginStatus;
    }

    public int getShowFragmentIndex() {
        return showFragmentIndex;
    }

    public void setShowFragmentIndex(int showFragmentIndex) {
        this.showFragmentIndex = showFragmentIndex;
    }
}
