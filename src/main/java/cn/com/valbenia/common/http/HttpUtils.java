package cn.com.valbenia.common.http;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import cn.com.valbenia.common.base.rx.BaseObserver;

/**
 * Runs a request of HttpService off the main thread and hands its answer to the observer on the
 * main thread.
 */
public class HttpUtils {

    public static <T> void loadData(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Same as loadData, for the calls whose caller keeps no handle on the request. */
    public static <T> void getData(Observable<T> observable, BaseObserver<T> observer) {
        loadData(observable, observer);
    }
}
