/*
 * Builds a main-thread countdown that emits time, time-1 and so on down to 0, the first value at
 * once and then one per second; countdown(3) emits 3, 2, 1, 0 over three seconds, and a negative
 * time emits only 0.
 */
package cn.com.valbenia.common.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RxCountDown {

    public static Observable<Integer> countdown(int time) {
        if (time < 0) time = 0;
        // The anonymous Function can capture only an effectively final local, which is why the
        // clamped value is copied.
        final int countTime = time;

        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(time + 1);
    }
}
