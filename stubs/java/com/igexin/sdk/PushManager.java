// Stand-in for the Getui push SDK's manager: its servers cannot be reached, so it does nothing.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    /** The app looks this up by reflection. */
    public void registerPushActivity(Context context, Class<?> activityClass) {
    }
}
