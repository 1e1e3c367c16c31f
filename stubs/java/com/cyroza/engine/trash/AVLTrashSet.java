// Stand-in for the outside trash/memory engine SDK: the junk found on the whole device.
package com.cyroza.engine.trash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AVLTrashSet {

    private final long totalSize;
    private final List<String> paths;

    public AVLTrashSet(long totalSize, List<String> paths) {
        this.totalSize = totalSize;
        this.paths = Collections.unmodifiableList(new ArrayList<>(paths));
    }

    public long getTotalSize() {
        return totalSize;
    }

    public List<String> getPaths() {
        return paths;
    }
}
