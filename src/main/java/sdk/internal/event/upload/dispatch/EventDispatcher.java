/*
 * The event and deviceParams go into a map under the keys "event" and "device", and Gson turns the
 * map into one JSON string for the uploader. uploader is read on each call, so events dispatched
 * before it is assigned are dropped, not queued.
 */
package sdk.internal.event.upload.dispatch;

import android.text.TextUtils;

import com.cyroza.modules.lib_eventtrack.AVLConfiguration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import analytics.event.tracker.DeviceParams;
import analytics.event.tracker.EventInfo;

/** Hands a tracked event, with the device's parameters, to the uploader at the configured URL. */
public final class EventDispatcher {
    public EventUploader uploader;
    public AVLConfiguration configuration;
    public DeviceParams deviceParams;

    public final void dispatch(EventInfo eventInfo, AVLConfiguration configuration) {
        // The URL comes from the configuration argument, not from the field of the same name,
        // which dispatch never reads.
        if (configuration == null || TextUtils.isEmpty(configuration.uploadUrl) || uploader == null) {
            return;
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("event", eventInfo);
        payload.put("device", deviceParams);
        uploader.upload(configuration.uploadUrl, new Gson().toJson(payload));
    }
}
