package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData of one-shot events: an observer hears the values set after it started observing, not
 * the last value set before (so a screen that comes back does not repeat an old "code sent").
 */
public class AppLiveData<T> extends MutableLiveData<T> {

    private int version = 0;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int start = version;
        super.observe(owner, value -> {
            if (version > start) {
                observer.onChanged(value);
            }
        });
    }
}
