/*
 * Creates a DeviceInfo as soon as it is built, stores it in Config, and posts it as MGEvent data
 * on "storage_used_change". HomeFragment casts that data back to DeviceInfo to refresh storage.
 */
package com.lanriza.clean.ui.home;

import com.lanriza.clean.Config;
import com.lanriza.clean.entity.DeviceInfo;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.kit.base.BaseViewModel;

public class HomeViewModel extends BaseViewModel {


    public HomeViewModel() {
        scanDeviceUsedChange();
    }

    public void scanDeviceUsedChange() {
        DeviceInfo deviceInfo =new DeviceInfo();
        Config.get().setDeviceInfo(deviceInfo);
        getLiveDataBus().with("storage_used_change").postValue(new MGEvent(0, deviceInfo));
    }
}
