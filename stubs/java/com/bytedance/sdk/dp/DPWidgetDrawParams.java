package com.bytedance.sdk.dp;

/** Stand-in for the ByteDance content SDK's DPWidgetDrawParams: keeps what it is given. */
public class DPWidgetDrawParams {
    public String adCodeId;
    public String nativeAdCodeId;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
        return this;
    }

    public DPWidgetDrawParams nativeAdCodeId(String nativeAdCodeId) {
        this.nativeAdCodeId = nativeAdCodeId;
        return this;
    }
}
