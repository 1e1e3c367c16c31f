// Stand-in for the app maker's SDK network/util setup: the context goes to Blankj utilcode, the config is kept.
package com.dorvonix.ok;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.dorvonix.ok.yapi.BuConfig;

public class XokUtils {
    private static volatile BuConfig config;

    public static void setContext(Application app) {
        Utils.init(app);
    }

    public static void setConfig(BuConfig buConfig) {
        config = buConfig;
    }
}
