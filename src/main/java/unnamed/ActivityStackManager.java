package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.com.valbenia.common.utils.ActivityManagerUtil;

/**
 * The stack of open screens, as the newer screens reach it: the one stack every screen joins
 * (ActivityManagerUtil), with closing by class.
 */
public class ActivityStackManager {

    private static final ActivityStackManager instance = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    private ActivityManagerUtil stack() {
        return ActivityManagerUtil.getInstance();
    }

    /** The open screens, oldest first. */
    public List<Activity> getActivityList() {
        return new ArrayList<>(stack().getActivityStack());
    }

    /** Closes every open screen of the given class. */
    public void finishActivity(Class<?> cls) {
        stack().finishActivity(cls);
    }

    public void closeActivity(Class<?> cls) {
        finishActivity(cls);
    }

    /** Closes the screens above the newest screen of the given class, which comes to the front. */
    public void backToActivity(Class<?> cls) {
        stack().finishOtherActivity(cls);
    }

    /** Closes every open screen not of the given class. */
    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : getActivityList()) {
            if (!activity.getClass().equals(cls)) {
                stack().finishActivity(activity);
            }
        }
    }
}
