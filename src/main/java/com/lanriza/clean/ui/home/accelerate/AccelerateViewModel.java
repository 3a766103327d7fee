/*
 * Computes RAM usage when created and posts it on the bus under "phone_accelerate_scan_change".
 * scanAccelerateList then builds the app list off the main thread and posts it under
 * "phone_accelerate_scan_list".
 */
package com.lanriza.clean.ui.home.accelerate;

import android.content.Context;

import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class AccelerateViewModel extends BaseViewModel {
    protected Context mContext =Utils.getApplicationByReflection();
    private  AccelerateTotal mAccelerateTotal;
    public AccelerateViewModel() {
        mAccelerateTotal=new AccelerateTotal();
        long ramTotalSize=   DeviceUtil.getRAMTotalMemorySize(mContext);
        long ramAvalibleSize= DeviceUtil.getRAMAvaialbeMemorySize(mContext);
        long ramUsedSize=ramTotalSize-ramAvalibleSize;
        mAccelerateTotal.setRamTotalSize(ramTotalSize);
        mAccelerateTotal.setRamUsedSize(ramUsedSize);
        // The percentage is rounded to one decimal, half up. For example, 6 GB total with 2 GB
        // available gives 66.666…, which is stored as 66.7.
        double dPersent= (ramUsedSize*100.0)/ramTotalSize;
        Logger.d("persent=="+dPersent);
        BigDecimal bigDecimal = new BigDecimal(dPersent);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        mAccelerateTotal.setPersent(bigDecimal.doubleValue());
        getLiveDataBus().with("phone_accelerate_scan_change").postValue(new MGEvent(0, mAccelerateTotal));
    }

    public void scanAccelerateList() {
        Observable.just(mContext)
                .map(new Function<Context, List<AccelerateInfo>>() {
                    @Override
                    public List<AccelerateInfo> apply(Context context) {
                        return AccelerateMgr.getAccelerateList(context);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AccelerateInfo>>() {
            @Override
            public void accept(List<AccelerateInfo> data) {
                getLiveDataBus().with("phone_accelerate_scan_list").postValue(new MGEvent(0, data));
            }
        });
    }
}
