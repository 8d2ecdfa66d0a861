package cn.com.valbenia.common.base.rx;

import unnamed.AppContextProvider;
import cn.com.valbenia.R;
import cn.com.valbenia.common.utils.LogUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.page.common.InterruptRequestException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: keeps its Disposable (read by the models right after subscribing),
 * hands it to onHandleSubscribe so the presenter can register it, and tells the user when the
 * request failed (not when a presenter ended the chain itself by InterruptRequestException).
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private Disposable disposable;

    public Disposable getDisposable() {
        return disposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        onHandleSubscribe(d);
    }

    protected abstract void onHandleSubscribe(Disposable d);

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        LogUtil.e("BaseObserver", String.valueOf(e));
        if (AppContextProvider.getApp() != null && !(e instanceof InterruptRequestException)) {
            ToastUtils.showToast(AppContextProvider.getApp().getString(R.string.network_interrupted_please_check));
        }
    }

    @Override
    public void onComplete() {
    }
}
