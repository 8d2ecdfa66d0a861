package unnamed;

/**
 * The stack of open screens under its other name: the same as ActivityStackManager.
 */
public class ActivityStack extends ActivityStackManager {

    private static final ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }
}
