/*
 * Keeps a process-wide list of open activities so that they can be finished by instance, by class,
 * or all but one class. Activities must be registered with addActivity to be found.
 */
package com.misaza.dailydazhou.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName AppManager
 * @Deccription 管理打开的Activity
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes the activity from the list and finishes it if it is still running.
     */
    public void killActivity(Activity activity) {
        activities.remove(activity);
        // Skips finish on an activity that is already finishing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void killActivity(Class<?> cls) {
        // Iterates over a copy, because killActivity removes from activities and changing the list
        // inside the loop would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only; subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                killActivity(activity);
            }
        }
    }

    public void killAllActivityExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                killActivity(activity);
            }
        }
    }
}
