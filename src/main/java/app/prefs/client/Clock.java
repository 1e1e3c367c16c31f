/*
 * Gives the current wall-clock time in whole seconds.
 */
package app.prefs.client;

public final class Clock {
    public static final Clock instance = new Clock();

    public final long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
