/*
 * Sends log messages to a swappable printer held in a static field, running String.format only
 * when arguments are passed. Debug and info output depend on whether the app package carries the
 * debuggable flag. That flag is read once through the application context and cached in a static
 * field. Error output is printed whatever the flag says, and a null printer silences all three
 * levels.
 */
package app.logging;

import common.util.log.printer.DefaultLogPrinter;
import common.util.log.printer.LogPrinter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.cyroza.modules.lib_ctxmgr.ApplicationContextManager;

public final class Logger {
    /**
     * Can be replaced at runtime; when it is null, debug, error and info all return without
     * printing.
     */
    public static LogPrinter delegate = new DefaultLogPrinter();
    /**
     * Cache for isDebuggable: null means the package flags have not been read yet.
     */
    public static Boolean debuggable;

    public static final Logger instance = new Logger();

    /**
     * Whether the application is built debuggable; the result is cached after the first lookup.
     */
    public final boolean isDebuggable() {
        Boolean cached = debuggable;
        if (cached != null) {
            return cached.booleanValue();
        }
        // If the lookup throws, the result stays false and that false is cached too, so debug and
        // info stay silent for the rest of the process unless debuggable is reset.
        boolean isDebug = false;
        try {
            ApplicationContextManager.Companion contextManager = ApplicationContextManager.Companion;
            PackageManager packageManager = contextManager.getInstance().getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(contextManager.getInstance().getContext().getPackageName(), 0);
            // A nonzero result of masking with FLAG_DEBUGGABLE means the installed package is
            // marked debuggable.
            isDebug = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable ignored) {
        }
        Boolean result = Boolean.valueOf(isDebug);
        debuggable = result;
        return result.booleanValue();
    }

    public static final void debug(String tag, String format, Object... args) {
        if (instance.isDebuggable()) {
            LogPrinter printer = delegate;
            if (printer != null) {
                // With no arguments the text is passed through untouched, so debug("T", "100%")
                // prints "100%" instead of making String.format throw on the bare '%'.
                if (args.length != 0) {
                    format = String.format(format, args);
                }
                printer.debug(tag, format);
            }
        }
    }

    /**
     * Unlike debug and info, errors do not depend on the debuggable flag.
     */
    public static final void error(String tag, String format, Object... args) {
        LogPrinter printer = delegate;
        if (printer != null) {
            if (args.length != 0) {
                format = String.format(format, args);
            }
            printer.error(tag, format);
        }
    }

    public static final void info(String tag, String format, Object... args) {
        if (instance.isDebuggable()) {
            LogPrinter printer = delegate;
            if (printer != null) {
                if (args.length != 0) {
                    format = String.format(format, args);
                }
                printer.info(tag, format);
            }
        }
    }
}
