/*
 * Serves the backup screens. scannBackupFiles scans every backup on an io thread and posts the
 * list to mLiveData. convert flattens backups into a LargeData of one type, and doFiles moves or
 * cleans chosen files on an io thread, posting a running count. The UI thread writes the cancel
 * flag and the worker loop reads it. setCountLiveData must run before doFiles, because doFiles
 * posts to getCountLiveData(), which is null until then.
 */
package com.lanriza.clean.ui.home.data_collation;

import android.content.Context;

import com.lanriza.clean.entity.backup.BackupData;
import com.lanriza.clean.entity.backup.BackupFileData;
import com.lanriza.clean.entity.backup.ScannerBackupFiles;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.utils.FileUtils;
import com.lanriza.clean.utils.ImHelper;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.livedatas.SingleLiveData;
import com.lanriza.kit.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DataViewViewModel extends BaseViewModel {

    SingleLiveData<List<BackupData>> mLiveData = new SingleLiveData<>();
    /**
     * Null until setCountLiveData runs, and replaced by each call, so observers must attach to the
     * current instance.
     */
    SingleLiveData<Integer> mCountLiveData;
    /**
     * Volatile so the io worker sees a cancel set on the UI thread.
     */
    volatile boolean cancel = false;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public SingleLiveData<List<BackupData>> getLiveData() {
        return mLiveData;
    }

    public void setCountLiveData() {
        mCountLiveData = new SingleLiveData<>();
    }

    public SingleLiveData<Integer> getCountLiveData() {
        return mCountLiveData;
    }

    /**
     * For each file, send mode moves it to the backup folder for its source package and type,
     * keeping its name; otherwise it is cleaned. After each file the count posts 1-based, so three
     * files post 1, 2 and 3. The cancel flag is checked before each file, and once it is set no
     * later file is touched and no more counts are posted.
     */
    public void doFiles(Context context, List<LargeFileData> files, LargeFileType type, boolean isSend) {
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            Logger.d("do files pre=="+cancel);
            int count=1;
            for (LargeFileData item : files) {
                if(cancel){
                    break;
                }
                String oldPath = item.getData().getPath();
                String path = ImHelper.getBackupPathForIm(context, item.getSourcePkg(), type.getKey()) + item.getData().getName();
                if (isSend) {
                    FileUtils.moveFile(oldPath, path);
                    Logger.d("move old="+oldPath+"\ntargetPath="+path);
                }else{
                    item.clean();
                }
                getCountLiveData().postValue(count);
                count++;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    /**
     * Walks every section and keeps each file whose type matches, wrapping it with its icon,
     * source package and app name. For example, two sections that each hold one IMAGE and one
     * VIDEO give, for IMAGE, a LargeData of that type with two files. An empty input gives an
     * empty LargeData.
     */
    public LargeData convert(List<BackupData> data, LargeFileType type) {
        List<LargeFileData> files = new ArrayList<>();
        for (BackupData item : data) {
            List<BackupFileData> backfiles = item.getData();
            for (BackupFileData backfile : backfiles) {
                if (backfile.getType() == type) {
                    LargeFileData largeFileData = new LargeFileData(backfile.getData(), backfile.getIcon());
                    largeFileData.setSourcePkg(backfile.getPkg());
                    largeFileData.setSourceTitle(backfile.getAppName());
                    files.add(largeFileData);
                }
            }
        }
        LargeData largeData = new LargeData(type);
        largeData.getData().addAll(files);
        return largeData;
    }


    /**
     * Runs on the caller's thread.
     */
    public BackupData scanSingleBackup(LargeFileType type) {
        return new ScannerBackupFiles().scanSingle(type);
    }

    public void scannBackupFiles() {
        // The empty-string item only triggers the map, so scanAll runs on an io thread; the list
        // is then posted from the main thread.
        Observable.just("").map(s -> new ScannerBackupFiles().scanAll()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(backupData -> mLiveData.postValue(backupData));
    }


}
