// Stand-in for the outside trash/memory engine SDK: running-apps query callbacks, called on the main thread.
package com.cyroza.engine.trash;

import java.util.List;

public interface AVLRunningAppsListener {

    void onQueryStart();

    void onQueryResult(String packageName);

    void onQueryFinish(List<String> packageNames);

    void onQueryFailed(int errorCode);
}
