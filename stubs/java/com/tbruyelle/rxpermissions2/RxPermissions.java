// Stand-in for RxPermissions (RxJava 2): asks through the activity and emits one combined Permission.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/** requestEachCombined emits one Permission, granted only if every permission is granted, then completes. */
public class RxPermissions {
    static final String TAG = "RxPermissionsFragment";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return request(permissions);
    }

    private Observable<Permission> request(String... permissions) {
        String name = TextUtils.join(", ", permissions);
        if (allGranted(permissions)) {
            return Observable.just(new Permission(name, true, false));
        }
        // Asked when subscribed; the answer comes back through the activity to a headless fragment.
        return Observable.create(emitter -> {
            RxPermissionsFragment fragment = new RxPermissionsFragment();
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            fragment.request(permissions, (granted, rationale) -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(new Permission(name, granted, rationale));
                    emitter.onComplete();
                }
            });
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
