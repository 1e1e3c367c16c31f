/*
 * Setters store each argument in the public field of the same name and return this, so a chain
 * after obtain fills them; fields never set stay null.
 */
package com.bytedance.sdk.dp;

/** Stand-in for the ByteDance content SDK's DPWidgetNewsParams: keeps what it is given. */
public class DPWidgetNewsParams {
    public String adNewsListCodeId;
    public String adRelatedCodeId;
    public String adNewsFirstCodeId;
    public String adNewsSecondCodeId;
    public String adVideoFirstCodeId;
    public String adVideoSecondCodeId;
    public String adNewsDrawCodeId;
    public String adNewsDrawNativeCodeId;
    public IDPNewsListener listener;
    public IDPAdListener adListener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams adNewsListCodeId(String adNewsListCodeId) {
        this.adNewsListCodeId = adNewsListCodeId;
        return this;
    }

    public DPWidgetNewsParams adRelatedCodeId(String adRelatedCodeId) {
        this.adRelatedCodeId = adRelatedCodeId;
        return this;
    }

    public DPWidgetNewsParams adNewsFirstCodeId(String adNewsFirstCodeId) {
        this.adNewsFirstCodeId = adNewsFirstCodeId;
        return this;
    }

    public DPWidgetNewsParams adNewsSecondCodeId(String adNewsSecondCodeId) {
        this.adNewsSecondCodeId = adNewsSecondCodeId;
        return this;
    }

    public DPWidgetNewsParams adVideoFirstCodeId(String adVideoFirstCodeId) {
        this.adVideoFirstCodeId = adVideoFirstCodeId;
        return this;
    }

    public DPWidgetNewsParams adVideoSecondCodeId(String adVideoSecondCodeId) {
        this.adVideoSecondCodeId = adVideoSecondCodeId;
        return this;
    }

    public DPWidgetNewsParams adNewsDrawCodeId(String adNewsDrawCodeId) {
        this.adNewsDrawCodeId = adNewsDrawCodeId;
        return this;
    }

    public DPWidgetNewsParams adNewsDrawNativeCodeId(String adNewsDrawNativeCodeId) {
        this.adNewsDrawNativeCodeId = adNewsDrawNativeCodeId;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetNewsParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
