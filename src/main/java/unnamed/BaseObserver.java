package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Observer of one request of the newer version's MVP models. Its subscription (getDisposable) is
 * set when the request starts (RxHelper sets it even where a presenter overrides onSubscribe), so a
 * model can return it at once; a reply goes to onSuccess, a failed request tells the user as the
 * older BaseObserver does.
 */
public abstract class BaseObserver<T> extends cn.com.valbenia.common.base.rx.BaseObserver<T> {

    private Disposable disposable;

    @Override
    public Disposable getDisposable() {
        return disposable;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    protected void onHandleSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected void onSuccess(T t) {
    }
}
