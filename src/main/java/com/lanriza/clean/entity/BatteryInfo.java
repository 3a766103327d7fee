/*
 * Holds one battery reading in public fields and renders it as text for debug logging. getPrint
 * writes each field except isCharing as a name>value line, and print sends that text to Logger.d.
 */
package com.lanriza.clean.entity;

import com.lanriza.kit.utils.Logger;

public class BatteryInfo {
    public String temperature;
    public String voltage;
    public int level;
    public int trace;
    public int scale;
    public String health;
    public String technology;
    public String status;
    public String plugged;
    public boolean isCharing;


    public String getPrint() {
        return "temperature>" + temperature
                + "\nvoltage>" + voltage
                + "\nlevel>" + level
                + "\ntrace>" + trace
                + "\nscale>" + scale
                + "\nhealth>" + health
                + "\ntechnology>" + technology
                + "\nstatus>" + status
                + "\nplugged>" + plugged;
    }

    public void print() {
        Logger.d("BatteryInfo print: " + getPrint());
    }
}
