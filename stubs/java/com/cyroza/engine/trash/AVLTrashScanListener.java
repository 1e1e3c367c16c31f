// Stand-in for the outside trash/memory engine SDK: scan progress and result, called on the main thread.
package com.cyroza.engine.trash;

public interface AVLTrashScanListener<T> {

    /** Bytes of one more junk file found (an increment, not a running total). */
    void onProcess(long size);

    void onScanStart();

    void onScanFinish(int code, T result);
}
