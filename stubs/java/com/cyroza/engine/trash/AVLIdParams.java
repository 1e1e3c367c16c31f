// Stand-in for the outside trash/memory engine SDK: the device ids the app hands to the engine.
package com.cyroza.engine.trash;

import java.util.List;

public abstract class AVLIdParams {

    public abstract String getOaid();

    public abstract List<String> getImeiList();
}
