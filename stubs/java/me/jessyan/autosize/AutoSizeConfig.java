// Stand-in for AndroidAutoSize's config: no screen adaptation here, it only keeps the excluded activities.
package me.jessyan.autosize;

import java.util.HashSet;
import java.util.Set;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    /** The activities adaptation is turned off for. */
    public static class ExternalAdaptManager {
        private final Set<Class<?>> cancelAdaptActivities = new HashSet<>();

        public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
            cancelAdaptActivities.add(activityClass);
            return this;
        }
    }
}
