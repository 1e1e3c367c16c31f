package app.core.ad.platform.content.settings;

import app.core.ad.platform.content.config.AdCodeConfig;

/** The ad code config in force; null until one is loaded. */
public class AdSettingsHolder {
    public static AdCodeConfig adCodeConfig;
}
