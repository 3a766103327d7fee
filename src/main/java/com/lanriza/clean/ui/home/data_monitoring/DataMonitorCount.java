package com.lanriza.clean.ui.home.data_monitoring;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The apps that used data in one monitoring period, with the period's title and byte total.
 */
public class DataMonitorCount implements Serializable {
    private final String monitorTitle;
    private final List<DataMonitorInfo> monitorInfoList = new ArrayList<>();
    private long totalSize;

    public DataMonitorCount(String monitorTitle) {
        this.monitorTitle = monitorTitle;
    }

    public String getMonitorTitle() {
        return monitorTitle;
    }

    /**
     * The live list; callers sort it in place.
     */
    public List<DataMonitorInfo> getMonitorInfoList() {
        return monitorInfoList;
    }

    /**
     * Adds the app and its bytes to the period total.
     */
    public void addDataMonitorInfo(DataMonitorInfo info) {
        monitorInfoList.add(info);
        totalSize += info.getDataMonitorSize();
    }

    public long getTotalSize() {
        return totalSize;
    }
}
