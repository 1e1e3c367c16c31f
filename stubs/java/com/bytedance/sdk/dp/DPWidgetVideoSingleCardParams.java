/*
 * Setters store each value in its same-named field, returning this.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the ByteDance content SDK's DPWidgetVideoSingleCardParams: keeps what it is given. */
public class DPWidgetVideoSingleCardParams {
    public String adVideoCardInnerCodeId;
    public String nativeAdVideoCardInnerCodeId;

    public DPWidgetVideoSingleCardParams adVideoCardInnerCodeId(String adVideoCardInnerCodeId) {
        this.adVideoCardInnerCodeId = adVideoCardInnerCodeId;
        return this;
    }

    public DPWidgetVideoSingleCardParams nativeAdVideoCardInnerCodeId(String nativeAdVideoCardInnerCodeId) {
        this.nativeAdVideoCardInnerCodeId = nativeAdVideoCardInnerCodeId;
        return this;
    }
}
