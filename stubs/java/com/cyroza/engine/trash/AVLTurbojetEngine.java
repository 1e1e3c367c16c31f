// Stand-in for the outside trash/memory engine SDK: scans and cleans junk files on shared storage.
package com.cyroza.engine.trash;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AVLTurbojetEngine {

    /** How deep the whole-device walk goes below external storage. */
    private static final int MAX_DEPTH = 8;

    private static volatile Context appContext;

    private AVLTurbojetEngine() {
    }

    /** Keeps the application context; may be called again. */
    public static int init(AVLTurbojetConfig config) {
        Context context = config.context;
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return 0;
    }

    /** Scans one app's cache folder on shared storage: Android/data/<pkg>/cache. */
    public static void scanAppTrash(final String packageName, final AVLTrashScanListener<AVLAppTrashInfo> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            main.post(listener::onScanStart);
            Set<String> paths = new LinkedHashSet<>();
            long total = 0;
            if (packageName != null) {
                total = collectAll(appCacheDir(packageName), paths, main, listener);
            }
            final AVLAppTrashInfo info = new AVLAppTrashInfo(packageName, total, new ArrayList<>(paths));
            main.post(() -> listener.onScanFinish(0, info));
        }, "avl-app-trash-scan").start();
    }

    /**
     * Scans every Android/data/x/cache folder plus *.tmp, *.log and .thumbnails files under external storage;
     * onProcess gets the running total found so far.
     */
    public static void scanTrash(final AVLTrashScanListener<AVLTrashSet> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final long[] found = {0};
        final AVLTrashScanListener<AVLTrashSet> running = new AVLTrashScanListener<AVLTrashSet>() {
            public void onProcess(long size) { found[0] += size; listener.onProcess(found[0]); }
            public void onScanStart() { listener.onScanStart(); }
            public void onScanFinish(int code, AVLTrashSet set) { listener.onScanFinish(code, set); }
        };
        new Thread(() -> {
            main.post(listener::onScanStart);
            Set<String> paths = new LinkedHashSet<>();
            long total = 0;
            File root = Environment.getExternalStorageDirectory();
            File[] apps = new File(root, "Android/data").listFiles();
            if (apps != null) {
                for (File app : apps) {
                    total += collectAll(new File(app, "cache"), paths, main, running);
                }
            }
            total += collectJunk(root, 0, false, paths, main, running);
            final AVLTrashSet set = new AVLTrashSet(total, new ArrayList<>(paths));
            main.post(() -> listener.onScanFinish(0, set));
        }, "avl-trash-scan").start();
    }

    /** Deletes the files recorded in info; returns the bytes freed. */
    public static long cleanTrash(AVLAppTrashInfo info) {
        return info == null ? 0 : delete(info.getPaths());
    }

    /** Deletes the files recorded in set; returns the bytes freed. */
    public static long cleanTrash(AVLTrashSet set) {
        return set == null ? 0 : delete(set.getPaths());
    }

    /** Null until init was called. */
    public static AVLMemoryManager getAVLMemoryManager() {
        Context context = appContext;
        return context == null ? null : new AVLMemoryManager(context);
    }

    private static File appCacheDir(String packageName) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
    }

    /** Every file below dir. */
    private static long collectAll(File dir, Set<String> paths, Handler main, AVLTrashScanListener<?> listener) {
        return collectJunk(dir, 0, true, paths, main, listener);
    }

    /** Files below dir that are junk (all of them when inJunkDir), at most MAX_DEPTH levels down. */
    private static long collectJunk(File dir, int depth, boolean inJunkDir, Set<String> paths,
                                    Handler main, AVLTrashScanListener<?> listener) {
        File[] files = depth > MAX_DEPTH ? null : dir.listFiles();
        if (files == null) {
            return 0;
        }
        long total = 0;
        for (File f : files) {
            if (f.isDirectory()) {
                total += collectJunk(f, depth + 1, inJunkDir || f.getName().equals(".thumbnails"), paths, main, listener);
            } else if (inJunkDir || isJunkFile(f.getName())) {
                if (paths.add(f.getAbsolutePath())) {
                    final long len = f.length();
                    total += len;
                    main.post(() -> listener.onProcess(len));
                }
            }
        }
        return total;
    }

    private static boolean isJunkFile(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".tmp") || lower.endsWith(".log");
    }

    private static long delete(List<String> paths) {
        long freed = 0;
        for (String path : paths) {
            File f = new File(path);
            long len = f.length();
            if (f.isFile() && f.delete()) {
                freed += len;
            }
        }
        return freed;
    }
}
