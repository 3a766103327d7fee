package com.lanriza.clean.ui.home.safety_inspection;

import android.app.Application;

import com.lanriza.clean.Config;
import com.lanriza.clean.entity.BatteryInfo;
import com.lanriza.clean.smasher.BatteryFetcher;
import com.lanriza.clean.smasher.BatteryInfoCallback;
import com.lanriza.clean.ui.home.safety_inspection.bean.DeviceRoot;
import com.lanriza.clean.ui.home.safety_inspection.bean.ISecurity;
import com.lanriza.clean.ui.home.safety_inspection.bean.OverCharging;
import com.lanriza.clean.ui.home.safety_inspection.bean.ThreatsType;
import com.lanriza.clean.ui.home.safety_inspection.bean.USBDebug;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.livedatas.SingleLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one list of detected threats, fed by securityScan and by battery callbacks. The
 * constructor registers with BatteryFetcher, so release() must be called to unregister.
 */
public class SafeftyInspectionViewModel extends BaseViewModel implements BatteryInfoCallback{
    SingleLiveData<List<ISecurity>> mLiveData = new SingleLiveData<>();
    /**
     * The same list instance is posted every time, so observers holding it see later additions and
     * removals in place.
     */
    List<ISecurity> securityList = new ArrayList<>();

    public SafeftyInspectionViewModel() {
        BatteryFetcher.get().init(this);
    }

    public SingleLiveData<List<ISecurity>> getLiveData() {
        return mLiveData;
    }

    /**
     * The checks run on an io thread; the list is changed and the sorted list posted on the main
     * thread (where the battery callback and the adapter use it), even when nothing changed.
     */
    public void securityScan() {
        Observable.create((ObservableEmitter<boolean[]> emitter) -> {
            Application app = Utils.getApplicationByReflection();
            emitter.onNext(new boolean[]{DeviceUtil.isRoot(),
                    DeviceUtil.usbStatus(app) && !Config.get().getSecurityConfig().getIsUsbIgnore()});
        }) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
            //add device root
            if (found[0] && !contains(ThreatsType.DeviceRoot)) {
                securityList.add(new DeviceRoot());
            }
            //add usb debug
            if (found[1]) {
                if (!contains(ThreatsType.USBDebug)) {
                    securityList.add(new USBDebug());
                }
            } else {
                if (contains(ThreatsType.USBDebug)){
                    removeSecurity(ThreatsType.USBDebug);
                }
            }
            postData();
        });

    }

    private boolean contains(ThreatsType type) {
        for (ISecurity iSecurity : securityList) {
            if (iSecurity.getType() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first match is removed. The contains checks before each add keep every threat to at
     * most one entry.
     */
    private void removeSecurity(ThreatsType type){
        Iterator<ISecurity> iterator = securityList.iterator();
        while (iterator.hasNext()) {
            ISecurity security = iterator.next();
            if (security.getType() == type) {
               iterator.remove();
               break;
            }
        }
    }

    private void postData() {
        // Sorting by enum ordinal gives a fixed display order, whatever order the threats were
        // found in.
        Collections.sort(securityList, (o1, o2) -> Integer.compare(o1.getType().ordinal(), o2.getType().ordinal()));
        // Set at once on the main thread, so the adapter holding this list is told of each change
        // before it can lay out again.
        mLiveData.setValue(securityList);
    }

    @Override
    public void callback(BatteryInfo info) {
        // Counts as overcharging only at a level of exactly 100 while charging, unless ignored in
        // config. Data is posted only when the list actually changes.
        if (info.level == 100 && info.isCharing && !Config.get().getSecurityConfig().getIsOverchargingIgnore()) {
            if (!contains(ThreatsType.OverCharing)) {
                securityList.add(new OverCharging());
                postData();
            }
        } else {
            if (contains(ThreatsType.OverCharing)){
                removeSecurity(ThreatsType.OverCharing);
                postData();
            }
        }
    }

    public void release() {
        BatteryFetcher.get().release(this);
    }
}
