// Stand-in for the app maker's ad/config SDK entry point (XCM); its config server cannot be reached here.
package com.dorvonix.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorvonix.base.bean.XConfigs;
import com.dorvonix.base.bean.XPositionBean;
import com.dorvonix.base.xok.XOkCallBack;

/** Ads stay off: both switches are false unless something sets them. */
public class XCM {
    public static boolean isShow = false;
    public static boolean isTagApp = false;

    private static XConfigs configs;

    public static boolean getIsShow() {
        return isShow;
    }

    public static boolean isTagApp() {
        return isTagApp;
    }

    public static void init(XConfigs xConfigs) {
        configs = xConfigs;
    }

    public static void initAntian() {
    }

    /** No server: the request fails at once, reported on the main thread as error then finish. */
    public static void reqFirstSerConfig(XOkCallBack callBack, boolean flag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callBack.error();
            callBack.finish();
        });
    }

    /** Hands its argument back unchanged (no decoder here). */
    public static String decode(String s) {
        return s;
    }

    public static XPositionBean getPositionDetailBean(String position) {
        return new XPositionBean(position);
    }

    public static void deviceActive() {
    }

    public static boolean isBjFileExistx() {
        return false;
    }

    public static boolean isMarker() {
        return false;
    }

    public static void writeBjFilex(Context context) {
    }

    public static void reqReport(String s) {
    }
}
