// Stand-in for the ad SDK's entry point: its servers cannot be reached, so it does nothing.
package com.ad.core.sdk;

import android.app.Activity;
import android.content.Context;

public class AdSdk {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void start(Context context, String appId, String appName) {
    }

    public static void initWithKey(Context context, String appId, String appKey) {
    }

    public static void initWithName(Context context, String appId, String appName) {
    }

    public static void onConfigLoaded(Activity activity) {
    }
}
