/*
 * Each LogPrinter level goes to the Log call of matching severity (debug to d, info to i, error to
 * e), with tag and message unchanged.
 */
package common.util.log.printer;

import android.util.Log;

/** Prints to Android's log. */
public class DefaultLogPrinter implements LogPrinter {
    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
