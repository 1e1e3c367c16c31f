// Stand-in for the app maker's SDK config-request callback.
package com.dorvonix.base.xok;

public interface XOkCallBack {
    default void success() {
    }

    default void error() {
    }

    default void finish() {
    }
}
