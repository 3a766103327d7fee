/*
 * App entry that adds the number of mobile-data bytes an app used in one period;
 * DataMonitorViewModel sets it, and the list shows it as text and as a progress share.
 */
package com.lanriza.clean.ui.home.data_monitoring;

import com.lanriza.kit.bean.LocalAppBean;

public class DataMonitorInfo extends LocalAppBean {
    private long dataMonitorSize;

    public long getDataMonitorSize() {
        return dataMonitorSize;
    }

    public void setDataMonitorSize(long dataMonitorSize) {
        this.dataMonitorSize = dataMonitorSize;
    }
}
