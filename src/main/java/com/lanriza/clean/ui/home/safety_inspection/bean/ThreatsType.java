/*
 * Names each kind of safety-check finding; each ISecurity returns one.
 */
package com.lanriza.clean.ui.home.safety_inspection.bean;

public enum ThreatsType {
    RealTimeProtection,
    DeviceRoot,
    USBDebug,
    WifiDisabled,
    OverCharing
}
