// Stand-in for the app maker's SDK activity stack: the activities XBaseApp tracks, in creation order.
package com.dorvonix.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class XIActivityUtil {
    public static final XIActivityUtil INSTANCE = new XIActivityUtil();

    private final List<Activity> activities = new ArrayList<>();

    private XIActivityUtil() {
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently added tracked activity of exactly this class that is not destroyed, or null. */
    public Activity getActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == cls && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** Forgets every tracked activity without finishing it. */
    public void clear() {
        activities.clear();
    }

    /** Finishes every tracked activity and forgets them all. */
    public void popAllActivity() {
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
