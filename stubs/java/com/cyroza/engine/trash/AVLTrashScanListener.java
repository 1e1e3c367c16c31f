// Stand-in for the outside trash/memory engine SDK: scan progress and result, called on the main thread.
package com.cyroza.engine.trash;

public interface AVLTrashScanListener<T> {

    /** scanAppTrash: bytes of one more junk file found (an increment); scanTrash: the running total. */
    void onProcess(long size);

    void onScanStart();

    void onScanFinish(int code, T result);
}
