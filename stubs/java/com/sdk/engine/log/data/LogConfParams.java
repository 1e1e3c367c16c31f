package com.sdk.engine.log.data;

/** Stand-in for the log SDK's settings bean: whether it logs in debug, and where it uploads. */
public class LogConfParams {
    private boolean logDebug;
    private String logUrl;

    public void setLogDebug(boolean logDebug) {
        this.logDebug = logDebug;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }
}
