// Stand-in for the outside trash/memory engine SDK: the junk found for one app.
package com.cyroza.engine.trash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AVLAppTrashInfo {

    private final String packageName;
    private final long size;
    private final List<String> paths;

    public AVLAppTrashInfo(String packageName, long size, List<String> paths) {
        this.packageName = packageName;
        this.size = size;
        this.paths = Collections.unmodifiableList(new ArrayList<>(paths));
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSize() {
        return size;
    }

    public List<String> getPaths() {
        return paths;
    }
}
