/*
 * Three severity levels, each taking a tag and a message; DefaultLogPrinter maps them onto
 * Android's Log.
 */
package common.util.log.printer;

public interface LogPrinter {
    void debug(String tag, String message);

    void info(String tag, String message);

    void error(String tag, String message);
}
