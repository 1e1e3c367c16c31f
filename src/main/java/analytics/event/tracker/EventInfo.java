/*
 * Describes a single event that Tracker.track forwards to the dispatcher. Callers obtain a Builder
 * from EventInfo.Companion.newBuilder(), chain its setters and call build(). Construction stamps
 * startTime from the clock in seconds and seeds priority from the stored log level, so both hold
 * values even if the builder never sets them.
 */
package analytics.event.tracker;

import java.util.Map;

import com.cyroza.modules.lib_ctxmgr.ApplicationContextManager;

import app.prefs.client.Clock;
import app.analytics.event.client.PreferenceHelper;

public final class EventInfo {
    public static final Companion Companion = new Companion();
    /**
     * The id fields default to "", but eventId defaults to null, and Tracker.track rejects an
     * event whose eventId is null.
     */
    public String actionId = "";
    public String componentId = "";
    /**
     * Stays 0 unless a caller sets it; no clock value is filled in here.
     */
    public long eventTime;
    public String eventId;
    /**
     * Null unless set; the setter keeps the caller's map reference.
     */
    public Map<String, String> extraInfo;
    public int priority;
    public String pageId = "";
    /**
     * Evaluated when the object is constructed, so the Builder's eager instance records the time
     * newBuilder() was called, not the time build() was called.
     */
    public long startTime = Clock.instance.nowSeconds();

    public EventInfo() {
        int logLevel;
        // Any exception while resolving the shared context or reading the preference falls back to
        // priority 0, so constructing an event never fails on this lookup.
        try {
            logLevel = PreferenceHelper.instance.getLogLevel(ApplicationContextManager.Companion.getInstance()
                    .getContext());
        } catch (Exception unused) {
            logLevel = 0;
        }
        this.priority = logLevel;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final void setEventId(String str) {
        this.eventId = str;
    }

    public final long getEventTime() {
        return this.eventTime;
    }

    public final void setEventTime(long j) {
        this.eventTime = j;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long j) {
        this.startTime = j;
    }

    public final String getActionId() {
        return this.actionId;
    }

    public final void setActionId(String str) {
        this.actionId = str;
    }

    public final String getComponentId() {
        return this.componentId;
    }

    public final void setComponentId(String str) {
        this.componentId = str;
    }

    public final String getPageId() {
        return this.pageId;
    }

    public final void setPageId(String str) {
        this.pageId = str;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int i) {
        this.priority = i;
    }

    public final Map<String, String> getExtraInfo() {
        return this.extraInfo;
    }

    public final void setExtraInfo(Map<String, String> map) {
        this.extraInfo = map;
    }

    public static final class Builder {
        /**
         * Created eagerly with the Builder. build() returns this same instance every time, so
         * setter calls made after build() still change the returned event.
         */
        public EventInfo eventInfo = new EventInfo();

        public final Builder setEventId(String str) {
            this.eventInfo.setEventId(str);
            return this;
        }

        public final Builder setEventTime(long j) {
            this.eventInfo.setEventTime(j);
            return this;
        }

        public final Builder setStartTime(long j) {
            this.eventInfo.setStartTime(j);
            return this;
        }

        public final Builder setActionId(String str) {
            this.eventInfo.setActionId(str);
            return this;
        }

        public final Builder setComponentId(String str) {
            this.eventInfo.setComponentId(str);
            return this;
        }

        public final Builder setPageId(String str) {
            this.eventInfo.setPageId(str);
            return this;
        }

        public final Builder setExtraInfo(Map<String, String> map) {
            this.eventInfo.setExtraInfo(map);
            return this;
        }

        public final Builder setPriority(int i) {
            this.eventInfo.setPriority(i);
            return this;
        }

        public final EventInfo build() {
            return this.eventInfo;
        }
    }

    /**
     * A single static instance is exposed through EventInfo.Companion for calling newBuilder().
     */
    public static final class Companion {
        public Companion() {
        }

        public final Builder newBuilder() {
            return new Builder();
        }
    }
}
