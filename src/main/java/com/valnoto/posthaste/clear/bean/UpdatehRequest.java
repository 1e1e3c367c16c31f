package com.valnoto.posthaste.clear.bean;

/**
 * Body of the update request {appSource, channelName, configKey}. Java bean so that Kotlin callers
 * may use both property syntax and the setters.
 */
public class UpdatehRequest {

    private String appSource;
    private String channelName;
    private String configKey;

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
}
