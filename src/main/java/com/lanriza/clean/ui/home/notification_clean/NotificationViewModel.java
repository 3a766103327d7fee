/*
 * Loads the installed apps off the main thread and publishes the list through a live data that the
 * settings screen observes.
 */
package com.lanriza.clean.ui.home.notification_clean;

import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.bean.LocalAppBean;
import com.lanriza.kit.livedatas.LocalAppDataProvider;
import com.lanriza.kit.livedatas.SingleLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class NotificationViewModel extends BaseViewModel {
    SingleLiveData<List<LocalAppBean>> localAppLiveData = new SingleLiveData<>();

    /**
     * The application is only a trigger item; the map step fetches all apps on the io scheduler.
     * The result is switched to the main thread before setValue, which LiveData requires to be
     * called there.
     */
    public void requestLocalAppList() {
        Flowable.just(BaseApplication.getInstance()).map(application -> LocalAppDataProvider.getInstance()
                .getAllApps()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(localAppBeans -> localAppLiveData.setValue(localAppBeans));
    }

    public SingleLiveData<List<LocalAppBean>> getLocalAppLiveData() {
        return localAppLiveData;
    }
}
