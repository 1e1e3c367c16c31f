/*
 * Each accessor packs the file name, key and value or default into a Bundle and calls a named
 * method on the preference provider's URI through PreferenceCaller. Readers then unpack
 * EXTRA_VALUE from the returned Bundle. Failures are rethrown in debuggable builds. In other
 * builds, writes are dropped without notice and reads fall back to the caller's default.
 */
package app.prefs.client;

import android.os.Bundle;

import com.cyroza.modules.lib_ctxmgr.ApplicationContextManager;
import com.cyroza.modules.lib_utils.PreferenceProvider;

import app.logging.Logger;

/**
 * Reads and writes the values of one preference file through the preference content provider.
 */
public final class RemotePreferences {
    /**
     * Selects the provider-side preference file and is sent as EXTRA_FILE_NAME with every request.
     */
    public final String fileName;

    public RemotePreferences(String fileName) {
        this.fileName = fileName;
    }

    public final void putLong(String key, long value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_FILE_NAME", this.fileName);
            bundle.putString("EXTRA_KEY", key);
            bundle.putLong("EXTRA_VALUE", value);
            // The provider URI is resolved from the application context on every call, so a
            // failure to get the context is caught and handled like any other provider failure.
            PreferenceCaller.instance.call(PreferenceProvider.Companion.getUri(ApplicationContextManager.Companion.getInstance().getContext()), "METHOD_PUT_LONG", null, bundle);
        } catch (Throwable e) {
            // Provider failures only surface in debuggable builds
            if (Logger.instance.isDebuggable()) {
                throw e;
            }
        }
    }

    public final long getLong(String key, long defaultValue) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_FILE_NAME", this.fileName);
            bundle.putString("EXTRA_KEY", key);
            // The default travels with the request and is also used locally when the reply Bundle
            // is null.
            bundle.putLong("EXTRA_DEFAULT_VALUE", defaultValue);
            Bundle result = PreferenceCaller.instance.call(PreferenceProvider.Companion.getUri(ApplicationContextManager.Companion.getInstance().getContext()), "METHOD_GET_LONG", null, bundle);
            if (result != null) {
                // Bundle.getLong with a default returns defaultValue when the reply has no long
                // under EXTRA_VALUE.
                return result.getLong("EXTRA_VALUE", defaultValue);
            }
            return defaultValue;
        } catch (Throwable e) {
            if (Logger.instance.isDebuggable()) {
                throw e;
            }
            // Outside debuggable builds a failed call lands here and returns the caller's default.
            return defaultValue;
        }
    }

    public final void putString(String key, String value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_FILE_NAME", this.fileName);
            bundle.putString("EXTRA_KEY", key);
            bundle.putString("EXTRA_VALUE", value);
            PreferenceCaller.instance.call(PreferenceProvider.Companion.getUri(ApplicationContextManager.Companion.getInstance().getContext()), "METHOD_PUT_STRING", null, bundle);
        } catch (Throwable e) {
            if (Logger.instance.isDebuggable()) {
                throw e;
            }
        }
    }

    public final String getString(String key, String defaultValue) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_FILE_NAME", this.fileName);
            bundle.putString("EXTRA_KEY", key);
            // A null defaultValue is allowed, and in that case getString can return null.
            bundle.putString("EXTRA_DEFAULT_VALUE", defaultValue);
            Bundle result = PreferenceCaller.instance.call(PreferenceProvider.Companion.getUri(ApplicationContextManager.Companion.getInstance().getContext()), "METHOD_GET_STRING", null, bundle);
            if (result != null) {
                String string = result.getString("EXTRA_VALUE", defaultValue);
                // Bundle.getString with a default already substitutes defaultValue for a missing
                // or null entry. So string is null here only when defaultValue is itself null, and
                // both paths then return defaultValue.
                if (string != null) {
                    return string;
                }
            }
            return defaultValue;
        } catch (Throwable e) {
            if (Logger.instance.isDebuggable()) {
                throw e;
            }
            // Outside debuggable builds a failed call lands here and returns the caller's default.
            return defaultValue;
        }
    }
}
