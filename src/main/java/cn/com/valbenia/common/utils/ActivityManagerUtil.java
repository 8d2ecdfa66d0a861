package cn.com.valbenia.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open screens: every BaseActivity adds itself when created and is removed when
 * destroyed, so screens can close others by class.
 */
public class ActivityManagerUtil {

    private static final ActivityManagerUtil instance = new ActivityManagerUtil();

    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManagerUtil getInstance() {
        return instance;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The screen in front, or null when none is open. */
    public Activity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** The screen under the current one, or null when there is none. */
    public Activity getSecondActivity() {
        return activityStack.size() < 2 ? null : activityStack.get(activityStack.size() - 2);
    }

    /** Closes the current screen. */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes every open screen of the given class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /** Closes the screens opened on top of the newest screen of the given class. */
    public void finishOtherActivity(Class<?> cls) {
        int index = -1;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        List<Activity> above = new ArrayList<>(activityStack.subList(index + 1, activityStack.size()));
        for (Activity activity : above) {
            finishActivity(activity);
        }
    }
}
