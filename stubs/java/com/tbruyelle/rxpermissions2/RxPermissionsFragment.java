// Stand-in for RxPermissions' headless fragment: makes one permission request and reports the combined answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    interface Result {
        void onResult(boolean granted, boolean shouldShowRationale);
    }

    private Result result;

    void request(String[] permissions, Result result) {
        this.result = result;
        requestPermissions(permissions, REQUEST_CODE);
    }

    /** Granted only if there are answers and every one is a grant; rationale if any refused one asks for it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0;
        boolean rationale = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        Result callback = result;
        result = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback != null) {
            callback.onResult(granted, rationale);
        }
    }
}
