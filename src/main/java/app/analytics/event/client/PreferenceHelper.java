package app.analytics.event.client;

import android.content.Context;

/** The event log level kept in the tracker's preferences (0 when none is stored). */
public final class PreferenceHelper {
    public static final PreferenceHelper instance = new PreferenceHelper();

    public final int getLogLevel(Context context) {
        return context.getSharedPreferences("event_track_data", Context.MODE_PRIVATE).getInt("log_level", 0);
    }
}
