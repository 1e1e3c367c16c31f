// Stand-in for the app maker's SDK base Application: tracks every activity in XIActivityUtil.
package com.dorvonix.base.xbase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorvonix.base.utils.XIActivityUtil;

public class XBaseApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // A new application starts with no activities (under Robolectric, earlier tests' ones may linger).
        XIActivityUtil.INSTANCE.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                XIActivityUtil.INSTANCE.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                XIActivityUtil.INSTANCE.removeActivity(activity);
            }
        });
    }
}
