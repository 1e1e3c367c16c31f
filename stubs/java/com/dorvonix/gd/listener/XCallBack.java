// Stand-in for the app maker's SDK video-ad callback.
package com.dorvonix.gd.listener;

public interface XCallBack {
    void onClose();

    void onPlaying();
}
