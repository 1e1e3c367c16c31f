/*
 * Forwards call(uri, method, arg, extras) to the content resolver of the context held by
 * ApplicationContextManager, which must be set before the first call.
 */
package app.prefs.client;

import android.net.Uri;
import android.os.Bundle;

import com.cyroza.modules.lib_ctxmgr.ApplicationContextManager;

/** Sends a provider call through the application's content resolver. */
public final class PreferenceCaller {
    public static final PreferenceCaller instance = new PreferenceCaller();

    public final Bundle call(Uri uri, String method, String arg, Bundle extras) {
        return ApplicationContextManager.Companion.getInstance().getContext().getContentResolver()
                .call(uri, method, arg, extras);
    }
}
