// Stand-in for the outside trash/memory engine SDK: lists running apps and kills background ones via ActivityManager.
package com.cyroza.engine.trash;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AVLMemoryManager {

    public static final int ERROR_QUERY = -1;

    private final Context context;

    AVLMemoryManager(Context context) {
        this.context = context;
    }

    /** Lists running apps' package names on a background thread; with excludeSelf this app is left out. */
    public void getRunningApps(final AVLRunningAppsListener listener, final boolean excludeSelf) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            main.post(listener::onQueryStart);
            Set<String> packages = new LinkedHashSet<>();
            try {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager().getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        if (process.pkgList != null && process.pkgList.length > 0) {
                            Collections.addAll(packages, process.pkgList);
                        } else if (process.processName != null) {
                            packages.add(process.processName.split(":")[0]);
                        }
                    }
                }
            } catch (RuntimeException e) {
                main.post(() -> listener.onQueryFailed(ERROR_QUERY));
                return;
            }
            if (excludeSelf) {
                packages.remove(context.getPackageName());
            }
            final List<String> result = new ArrayList<>(packages);
            for (final String pkg : result) {
                main.post(() -> listener.onQueryResult(pkg));
            }
            main.post(() -> listener.onQueryFinish(result));
        }, "avl-running-apps").start();
    }

    /** Asks the system to kill each package's background processes; returns how many it asked, -1 if refused. */
    public int killAllProcesses(List<String> packageNames) {
        if (packageNames == null) {
            return 0;
        }
        ActivityManager am = activityManager();
        String self = context.getPackageName();
        int count = 0;
        try {
            for (String pkg : new ArrayList<>(packageNames)) {
                if (pkg == null || pkg.equals(self)) {
                    continue;
                }
                am.killBackgroundProcesses(pkg);
                count++;
            }
        } catch (SecurityException e) {
            return -1;
        }
        return count;
    }

    private ActivityManager activityManager() {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
