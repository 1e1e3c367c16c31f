/*
 * Setters store each value in its same-named field, returning this.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the ByteDance content SDK's DPWidgetGridParams: keeps what it is given. */
public class DPWidgetGridParams {
    public int mCardStyle;
    public String adGridCodeId;
    public String adDrawCodeId;
    public String nativeAdDrawCodeId;

    public DPWidgetGridParams adGridCodeId(String adGridCodeId) {
        this.adGridCodeId = adGridCodeId;
        return this;
    }

    public DPWidgetGridParams adDrawCodeId(String adDrawCodeId) {
        this.adDrawCodeId = adDrawCodeId;
        return this;
    }

    public DPWidgetGridParams nativeAdDrawCodeId(String nativeAdDrawCodeId) {
        this.nativeAdDrawCodeId = nativeAdDrawCodeId;
        return this;
    }
}
