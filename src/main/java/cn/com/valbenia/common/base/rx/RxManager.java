package cn.com.valbenia.common.base.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects the subscriptions of one screen, so they are all disposed of when the screen goes.
 */
public class RxManager {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    public void clear() {
        compositeDisposable.clear();
    }
}
