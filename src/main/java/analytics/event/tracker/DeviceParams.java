/*
 * Holds the device and app descriptors that Tracker.init validates and hands to the
 * EventDispatcher. Its string fields start as empty strings rather than null, which lets Tracker
 * compare appId and sdkVersion to "" to detect unset values. Its numeric fields and price stay
 * null until assigned. The fields are public, so callers can assign them directly as well as
 * through the few setters.
 */
package analytics.event.tracker;

import java.math.BigDecimal;

public final class DeviceParams {
    /**
     * Must be non-empty before Tracker.init accepts this object; otherwise init throws a parameter
     * error.
     */
    public String appId = "";
    /**
     * Also required by Tracker.init; an empty value is rejected the same way as an empty appId.
     */
    public String sdkVersion = "";
    public String model = "";
    public String appKey = "";
    public String brand = "";
    public String osVersion = "";
    public String deviceId = "";
    public String channel = "";
    public String language = "";
    public String carrier = "";
    public String timeZone = "";
    /**
     * These boxed fields have no default, so a getter returns null until the field is assigned.
     */
    public Integer screenWidth;
    public Integer screenHeight;
    public Integer density;
    public Integer networkType;
    /**
     * Has no setter, so it is set by direct field assignment and is null otherwise.
     */
    public BigDecimal price;

    public final String getTimeZone() {
        return this.timeZone;
    }

    public final void setSdkVersion(String str) {
        this.sdkVersion = str;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final void setModel(String str) {
        this.model = str;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final Integer getDensity() {
        return this.density;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final void setAppId(String str) {
        this.appId = str;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final Integer getNetworkType() {
        return this.networkType;
    }

    public final BigDecimal getPrice() {
        return this.price;
    }

    public final Integer getScreenHeight() {
        return this.screenHeight;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final Integer getScreenWidth() {
        return this.screenWidth;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getCarrier() {
        return this.carrier;
    }

    public final String getChannel() {
        return this.channel;
    }
}
