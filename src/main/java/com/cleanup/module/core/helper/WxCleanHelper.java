package com.cleanup.module.core.helper;

import com.cyroza.engine.trash.AVLAppTrashInfo;
import com.cyroza.engine.trash.AVLTrashSet;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one in-memory store of scan results: a screen writes what it found and the next screen
 * (clean, count-down, finish) reads it, under the names each caller uses. Sizes are formatted
 * strings like "12.5 MB"; before any scan they read "0 MB".
 */
public class WxCleanHelper {

    private static final WxCleanHelper INSTANCE = new WxCleanHelper();

    public static WxCleanHelper getInstance() {
        return INSTANCE;
    }

    // Home scan: per-app results and their total (also the deep-scan total).
    // Written on the main thread, iterated by the clean thread, hence copy-on-write.
    private final List<AVLAppTrashInfo> trashList = new CopyOnWriteArrayList<>();
    private String totalSize = "0 MB";

    // Deep scan result.
    private AVLTrashSet trashSet;

    // WeChat scan result and its size.
    private AVLAppTrashInfo wxTrashInfo;
    private String cacheSize = "0 MB";

    // Home screen temperature and the cooling screen's temperature.
    private double batteryTem;
    private double temperature;

    // Battery saver result: picked once per run, 10..40 minutes.
    private final int extendedMinutes = 10 + new Random().nextInt(31);

    private WxCleanHelper() {
    }

    public List<AVLAppTrashInfo> getTrashList() {
        return trashList;
    }

    public List<AVLAppTrashInfo> getTrashInfoList() {
        return trashList;
    }

    /** A null info (a package that had nothing) is not kept. */
    public void addTrash(AVLAppTrashInfo info) {
        if (info != null) {
            trashList.add(info);
        }
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getClearSize() {
        return totalSize;
    }

    public String getCleanedJunk() {
        return totalSize;
    }

    public String getDeepCleanedJunk() {
        return totalSize;
    }

    public AVLTrashSet getTrashSet() {
        return trashSet;
    }

    public void setTrashSet(AVLTrashSet trashSet) {
        this.trashSet = trashSet;
    }

    public void saveTrashInfo(AVLAppTrashInfo info) {
        wxTrashInfo = info;
    }

    public AVLAppTrashInfo getWxPath() {
        return wxTrashInfo;
    }

    public void setCacheSize(String cacheSize) {
        this.cacheSize = cacheSize;
    }

    public String getWxSize() {
        return cacheSize;
    }

    public String getWeChatCleanedJunk() {
        return cacheSize;
    }

    public double getBatteryTem() {
        return batteryTem;
    }

    public void setBatteryTem(double batteryTem) {
        this.batteryTem = batteryTem;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public int getExtendedMinutes() {
        return extendedMinutes;
    }
}
