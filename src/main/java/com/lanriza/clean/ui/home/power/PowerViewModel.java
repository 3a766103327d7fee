/*
 * Keeps a stored list of apps the user picked for power saving, each stamped with the time it was
 * picked, and uses it to hide those apps from the recently running app list for one hour.
 * requestRunningApp loads recent apps on an io thread, filters them on the main thread, and posts
 * the result on the live data bus. getSelectedApps stamps the checked apps and appends them
 * through putList. getSpList reads the list from shared preferences under "power_saving_list" and
 * drops expired entries, so every read and every write prunes.
 */
package com.lanriza.clean.ui.home.power;

import android.app.Activity;

import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.ui.home.accelerate.SpSpeedInfo;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.bean.LocalAppBean;
import com.lanriza.kit.livedatas.LocalAppDataProvider;
import com.lanriza.kit.utils.SharedPreferencesUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PowerViewModel extends BaseViewModel {

    public void requestRunningApp(Activity activity) {
        // The application instance only starts the chain. The map ignores it and does the real
        // lookup on the io thread chosen by subscribeOn.
        Observable
                .just(BaseApplication.getInstance()).map((app) -> {
            // TimeUnit converts seven hours to 25,200,000 ms, and that span is passed to the
            // lookup.
            return LocalAppDataProvider.getInstance().getRecentlyRunningApp(TimeUnit.HOURS.toMillis(7));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    // Only PowerSavingActivity gets the filtered list. Any other activity receives
                    // every recent app.
                    if(activity instanceof PowerSavingActivity) {
                        List<SpSpeedInfo> speedInfoList = getSpList();
                        if (list != null && speedInfoList != null) {
                            // The explicit iterator allows removal while walking the list.
                            // Removing inside a for-each would throw
                            // ConcurrentModificationException.
                            Iterator<LocalAppBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                LocalAppBean next = iterator.next();
                                for (SpSpeedInfo spSpeedInfo : speedInfoList) {
                                    if (next.getPackageName().equals(spSpeedInfo.getPackageName())) {
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Posted even when list is null, so observers of this key must handle a null
                    // payload.
                    getLiveDataBus().with("home_recently_running_app_list").postValue(new MGEvent(0, list));
                });
    }


    /**
     * Every checked app gets the same timestamp, so a batch expires together one hour later. Only
     * the new batch is returned, not the whole stored list.
     */
    public List<SpSpeedInfo> getSelectedApps(List<LocalAppBean> models) {
        List<SpSpeedInfo> list = new ArrayList<>();
        long currentTimeMillis = System.currentTimeMillis();
        for (LocalAppBean model : models) {
            if (model.isCheck())
                list.add(new SpSpeedInfo(model.getAppName(), model.getPackageName(), currentTimeMillis));
        }
        putList(list);
        return list;
    }


    /**
     * getSpList first drops expired entries, so a write also prunes. New entries are appended as
     * they are, so a package picked twice is stored twice.
     */
    private void putList(List<SpSpeedInfo> list) {
        List<SpSpeedInfo> spList = getSpList();
        if (spList != null) {
            spList.addAll(list);
            SharedPreferencesUtils.putList("power_saving_list", spList);
        } else {
            SharedPreferencesUtils.putList("power_saving_list", list);
        }
    }

    /**
     * Static so other classes can read it without a view model. The result may be null when
     * nothing was stored, which is why every caller here checks.
     */
    public static List<SpSpeedInfo> getSpList() {
        List<SpSpeedInfo> list = SharedPreferencesUtils.getList("power_saving_list");
        long currentTimeMillis = System.currentTimeMillis();
        if (list != null && !list.isEmpty()) {
            boolean isModify = false;
            Iterator<SpSpeedInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                // The comparison is strict. An entry stamped 3,600,000 ms ago is kept, and one
                // stamped 3,600,001 ms ago is removed.
                SpSpeedInfo next = iterator.next();
                // entries older than one hour expire
                if (((currentTimeMillis - next.getSpeedTimeStamp()) > 3600000L)) {
                    iterator.remove();
                    isModify = true;
                }
            }
            // Preferences are rewritten only when an entry expired, which avoids a write on every
            // read.
            if (isModify) {
                SharedPreferencesUtils.putList("power_saving_list", list);
            }
        }
        return list;

    }
}
