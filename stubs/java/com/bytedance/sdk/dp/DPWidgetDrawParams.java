/*
 * Setters store their arguments in the public fields and return this, so calls chain after obtain.
 */
package com.bytedance.sdk.dp;

import android.view.View;

/** Stand-in for the ByteDance content SDK's DPWidgetDrawParams: keeps what it is given. */
public class DPWidgetDrawParams {
    public String adCodeId;
    public String nativeAdCodeId;
    public int adOffset;
    public boolean hideClose;
    public View.OnClickListener closeListener;
    public IDPDrawListener listener;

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

    public DPWidgetDrawParams adOffset(int adOffset) {
        this.adOffset = adOffset;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        this.hideClose = hideClose;
        this.closeListener = closeListener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
