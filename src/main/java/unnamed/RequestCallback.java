package unnamed;

/**
 * Observer of one request of the MVP models: the presenter registers the handle in onSubscribe,
 * handles the answer in onNext; a failure tells the user as the older BaseObserver does. The
 * handle is also kept here (set by RxHelper.subscribe), so the model can return it.
 */
public abstract class RequestCallback<T> extends BaseObserver<T> {

    @Override
    public abstract void onNext(T t);
}
