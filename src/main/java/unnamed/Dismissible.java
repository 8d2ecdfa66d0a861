package unnamed;

/**
 * Exposes an action and a separate readiness query.
 */
public interface Dismissible extends io.reactivex.disposables.Disposable {
    void run();
    boolean isReady();

    /** As a subscription (mRxManager.add): disposing runs the action. */
    @Override
    default void dispose() {
        run();
    }

    @Override
    default boolean isDisposed() {
        return isReady();
    }
}
