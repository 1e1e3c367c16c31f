// Stand-in for the app maker's SDK network config bean.
package com.dorvonix.ok.yapi;

public class BuConfig {
    private final boolean debug;

    public BuConfig(boolean debug) {
        this.debug = debug;
    }
}
