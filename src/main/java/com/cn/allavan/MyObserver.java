/*
 * Base RxJava observer that stores the subscription and routes subscribe and error events to
 * subclass hooks. Both hooks are gated by a state check on a fresh DefaultUtil. onNext is left to
 * subclasses, and completion does nothing.
 */
package com.cn.allavan;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class MyObserver<T> implements Observer<T> {

    public abstract void handleSubscribe(Disposable disposable);

    /**
     * 网络请求错误
     */
    public abstract void handleError();

    /**
     * Stored before the state check, so getDisposable returns it even when handleSubscribe is
     * skipped.
     */
    public Disposable d;

    public Disposable getDisposable() {
        return d;
    }


    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
        // handleSubscribe runs only when getCurrentState returns false.
        if (!new DefaultUtil().getCurrentState()) {
            handleSubscribe(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The same check gates errors. When it returns true, the error is dropped without printing
        // or calling handleError.
        if (!new DefaultUtil().getCurrentState()) {
            e.printStackTrace();
            handleError();
        }
    }

    @Override
    public void onComplete() {

    }
}
