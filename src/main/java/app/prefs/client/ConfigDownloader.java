/*
 * Copies the body of a URL into a file on a new thread per start() call, then passes the callback
 * the failure, or null on success. Set the callback before start(); it runs on that worker thread.
 */
package app.prefs.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a URL to a file on a background thread, then reports to its callback. */
public final class ConfigDownloader {
    public interface Callback {
        void onFinished(Throwable e);
    }

    private final String url;
    private final File dest;
    private Callback callback;

    public ConfigDownloader(String url, File dest) {
        this.url = url;
        this.dest = dest;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        new Thread(() -> {
            Throwable error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    // Any status other than 200 fails before dest is opened, so an existing file
                    // keeps its content.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    // Opening dest truncates earlier content; both streams close before the
                    // finally block disconnects.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                        byte[] buf = new byte[4096];
                        int count;
                        while ((count = in.read(buf)) != -1) {
                            out.write(buf, 0, count);
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Throwable e) {
                error = e;
            }
            if (callback != null) {
                callback.onFinished(error);
            }
        }, "ConfigDownloader").start();
    }
}
