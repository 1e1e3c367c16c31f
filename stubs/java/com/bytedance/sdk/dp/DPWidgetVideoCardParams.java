/*
 * Setters store each value in its same-named field and return this.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the ByteDance content SDK's DPWidgetVideoCardParams: keeps what it is given. */
public class DPWidgetVideoCardParams {
    public String adVideoCardCodeId;
    public String adVideoCardInnerCodeId;
    public String nativeAdVideoCardInnerCodeId;

    public DPWidgetVideoCardParams adVideoCardCodeId(String adVideoCardCodeId) {
        this.adVideoCardCodeId = adVideoCardCodeId;
        return this;
    }

    public DPWidgetVideoCardParams adVideoCardInnerCodeId(String adVideoCardInnerCodeId) {
        this.adVideoCardInnerCodeId = adVideoCardInnerCodeId;
        return this;
    }

    public DPWidgetVideoCardParams nativeAdVideoCardInnerCodeId(String nativeAdVideoCardInnerCodeId) {
        this.nativeAdVideoCardInnerCodeId = nativeAdVideoCardInnerCodeId;
        return this;
    }
}
