/*
 * Holds one process-wide log level, starting at Android's DEBUG level and read or written through
 * static accessors.
 */
package app.download.stream;

import android.util.Log;

public class SdkSettings {
    public static int logLevel = Log.DEBUG;
    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int logLevel) {
        SdkSettings.logLevel = logLevel;
    }
}
