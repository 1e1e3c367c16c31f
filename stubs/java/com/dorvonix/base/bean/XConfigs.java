// Stand-in for the app maker's SDK config bean handed to XCM.init.
package com.dorvonix.base.bean;

public class XConfigs {
    public String appSource;
    public String appChannel;
    public String appPackage;
    public String appVersion;
    public String clazzName;
    public boolean debug;
}
