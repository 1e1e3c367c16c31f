/*
 * Entry point for sending analytics events. The constructor runs init, which validates
 * DeviceParams, registers the application context, and wires a new EventDispatcher to the uploader
 * singleton, a fresh configuration and the device params before starting UploadManager. track then
 * checks the initialized flag and the event id and passes each event to the dispatcher. Every
 * failure is rethrown unchanged through rethrow, so callers see the original exception type.
 */
package analytics.event.tracker;

import android.app.Application;

import com.cyroza.modules.lib_ctxmgr.ApplicationContextManager;
import com.cyroza.modules.lib_eventtrack.AVLConfiguration;
import com.cyroza.modules.lib_exception.AVLNotInitializedException;
import com.cyroza.modules.lib_exception.AVLParameterErrorException;

import app.logging.Logger;
import app.analytics.event.report.UploadManager;

import sdk.internal.event.upload.dispatch.EventDispatcher;
import sdk.internal.event.upload.dispatch.EventUploader;

public final class Tracker {
    public EventDispatcher dispatcher;
    public AVLConfiguration configuration;
    public DeviceParams deviceParams;
    public boolean initialized;
    public final String tag;

    public Tracker(Application application, DeviceParams deviceParams, String channel) {
        this.tag = Tracker.class.getSimpleName();
        init(application, deviceParams);
        // A non-empty channel replaces the upload URL on the configuration that init just created;
        // an empty one keeps that configuration's default.
        if (!"".equals(channel)) {
            if (this.configuration != null) {
                this.configuration.setUploadUrl(channel);
            }
        }
    }

    public final void init(Application application, DeviceParams deviceParams) {
        try {
            // Validation happens before any field is assigned, so a rejected DeviceParams leaves
            // the tracker unmodified and uninitialized.
            if ("".equals(deviceParams.getAppId())) {
                throw new AVLParameterErrorException("APP ID must be set!");
            } else if ("".equals(deviceParams.getSdkVersion())) {
                throw new AVLParameterErrorException("SDK Version must be set!");
            } else {
                this.deviceParams = deviceParams;
                // The context is registered before the other components are built; EventInfo's
                // constructor reads it from the same manager.
                ApplicationContextManager.Companion.getInstance().setContext(application);
                Logger.debuggable = Boolean.FALSE;
                this.configuration = new AVLConfiguration();
                EventDispatcher eventDispatcher = new EventDispatcher();
                this.dispatcher = eventDispatcher;
                eventDispatcher.uploader = EventUploader.INSTANCE;
                eventDispatcher.configuration = this.configuration;
                eventDispatcher.deviceParams = this.deviceParams;
                UploadManager.Companion.init(application);
                // Set last, so if any wiring step throws, track keeps rejecting events as not
                // initialized.
                this.initialized = true;
            }
        } catch (Throwable throwable) {
            // rethrow never returns. Its return type only lets this statement compile, and the
            // original throwable propagates unwrapped.
            throw rethrow(throwable);
        }
    }

    public final void track(EventInfo eventInfo) {
        try {
            if (!this.initialized) {
                throw new AVLNotInitializedException("Not have been initialized!");
            } else if (eventInfo.getEventId() == null) {
                throw new AVLParameterErrorException("Event ID must be set!");
            } else {
                Logger.info(this.tag, "track id: " + eventInfo.getEventId());
                if (this.dispatcher != null) {
                    this.dispatcher.dispatch(eventInfo, this.configuration);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
