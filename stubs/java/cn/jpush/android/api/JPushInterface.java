// Stand-in for the JPush SDK's entry point: its servers cannot be reached, so it does nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setDefaultPushNotificationBuilder(CustomPushNotificationBuilder builder) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
    }
}
