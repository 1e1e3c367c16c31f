// Stand-in for the app maker's SDK rewarded/full-screen video ad: plays nothing and closes at once.
package com.dorvonix.gd.video;

import android.app.Activity;

import com.dorvonix.base.bean.XPositionBean;
import com.dorvonix.gd.listener.XCallBack;

public class XV {
    private final XCallBack callBack;

    public XV(Activity activity, XPositionBean positionBean, boolean flag, XCallBack callBack) {
        this.callBack = callBack;
    }

    public void request() {
        callBack.onClose();
    }
}
