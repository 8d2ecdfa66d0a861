package unnamed;

/**
 * The stack of open screens under its other name: the same as ActivityStackManager.
 */
public class ActivityStack extends ActivityStackManager {

    private static final ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }

    /** Closes every open screen not of the given class (finishAllExcept). */
    public void finishAll(Class<?> cls) {
        finishAllExcept(cls);
    }

    /** Closes every open screen of the given class (finishActivity). */
    public void finish(Class<?> cls) {
        finishActivity(cls);
    }
}
