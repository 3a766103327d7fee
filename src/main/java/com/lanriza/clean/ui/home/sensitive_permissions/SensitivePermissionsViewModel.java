/*
 * Loads the two lists for the sensitive-permission screen as soon as it is constructed: apps with
 * their permission lists, and background apps, both from PermissionsMgr. Each load runs on the
 * RxJava io scheduler and is delivered on the main thread into its own SingleLiveData, so the two
 * lists may arrive in either order.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import com.lanriza.clean.utils.PermissionsMgr;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.bean.LocalAppBean;
import com.lanriza.kit.livedatas.SingleLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SensitivePermissionsViewModel extends BaseViewModel {
    private SingleLiveData<List<SensitivePerAppInfo>> mLiveData = new SingleLiveData<>();
    private SingleLiveData<List<LocalAppBean>> mLiveDataBackApp = new SingleLiveData<>();
    public SensitivePermissionsViewModel(){
        // The empty string only starts the chain; map ignores it and does the work.
        Observable.just("")
                .map(p ->  PermissionsMgr.getPermissionList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mLiveData.postValue(list);
                });

        Observable.just("")
                .map(p ->  PermissionsMgr.getBackgroundApp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mLiveDataBackApp.postValue(list);
                });
    }

    public SingleLiveData<List<SensitivePerAppInfo>> getLiveData() {
        return mLiveData;
    }

    public SingleLiveData<List<LocalAppBean>> getLiveDataBackApp() {
        return mLiveDataBackApp;
    }
}
