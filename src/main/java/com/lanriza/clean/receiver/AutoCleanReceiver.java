/*
 * Runs the daily auto-clean when its alarm is delivered. Each delivery first re-arms the alarm for
 * the next day. It then scans general garbage, but only if the app has no live activity. The scan
 * runs on an io thread, and the result, including every clean() call, is handled on the main
 * thread. The size found decides whether a notification is posted.
 */
package com.lanriza.clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanriza.clean.Config;
import com.lanriza.clean.CustomApplication;
import com.lanriza.clean.entity.garbage.GarbageSet;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.clean.entity.garbage.scan.ScannerGarbage;
import com.lanriza.clean.smasher.AutoCleanHelper;
import com.lanriza.clean.utils.NotificationHelper;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AutoCleanReceiver extends BroadcastReceiver {

    public AutoCleanReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("收到清理定时任务 开始执行");
        AutoCleanHelper.get().runAlarmTask();
        int count = CustomApplication.getInstance().getLifecycleCallbacks().count();
        Logger.d("live ActivityCount==" + count);
        // Any live activity of the app skips the scan; the alarm has already been re-armed either
        // way.
        if (count == 0) {
            autoClean();
        }
    }

    void autoClean() {
        ScannerGarbage scanner = new ScannerGarbage();

        Observable.just(GarbageType.General).map(garbageType -> scanner.scan(garbageType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            long autoCleanSize = 0;
            for (GarbageSet garbageSet : result) {
                // Size is summed even in scan-only mode, so the notification reports what was
                // found. Example: sets of 3 MB and 5 MB, both with isCleanNone() false, give 8 MB.
                if (!garbageSet.isCleanNone()) {
                    autoCleanSize += garbageSet.getCleanableSize();
                    if (AutoCleanHelper.get().isCleanable()) {
                        for (IGarbage garbage : garbageSet.getGarbageSet()) {
                            garbage.clean();
                        }
                    }
                }
            }
            Logger.d("auto garbageSets size>>" + Utils.bytes2kb(autoCleanSize) + " ,isCleanabel>>" + AutoCleanHelper.get().isCleanable());
            // The stored value is reset to 0 after every run. A zero total posts no notification,
            // and errors are only logged.
            Config.get().getGarbageScanResult().saveCleanGeneralGarbageInfo(0);
            if (autoCleanSize > 0)
                NotificationHelper.generateAutoCleanNotification(BaseApplication.getInstance(), autoCleanSize);
        }, e -> Logger.e("auto clean failed: %s", e));
    }
}
