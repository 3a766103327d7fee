/*
 * Runs image scans, compression and deletion through RxJava and reports through SingleLiveData
 * fields. mLiveData carries grouped scan results, mImagesLiveData the compressible images, and
 * mCountLiveData the compression progress. The deletion notifier is created per request: callers
 * call setNotifyerLiveData, observe getNotifyerLiveData, and then call deleteImages.
 */
package com.lanriza.clean.ui.home.garbage;

import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.entity.image.IImageResults;
import com.lanriza.clean.entity.image.ImageResultsScanner;
import com.lanriza.clean.smasher.ImageCompressLevel;
import com.lanriza.clean.smasher.ImageCompresser;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.livedatas.SingleLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class PhotoViewModel extends BaseViewModel {
    SingleLiveData<List<IImageResults<FileData>>> mLiveData = new SingleLiveData<>();
    SingleLiveData<List<FileData>> mImagesLiveData = new SingleLiveData<>();
    SingleLiveData<Integer> mCountLiveData = new SingleLiveData<>();

    public SingleLiveData<List<IImageResults<FileData>>> getLiveData() {
        return mLiveData;
    }

    public SingleLiveData<List<FileData>> getImagesLiveData() {
        return mImagesLiveData;
    }

    public SingleLiveData<Integer> getCountLiveData() {
        return mCountLiveData;
    }


    /**
     * Null until setNotifyerLiveData runs. Each call replaces the instance, so observers
     * registered on an earlier one no longer hear later values.
     */
    SingleLiveData mNotifyerLiveData;

    public void setNotifyerLiveData() {
        mNotifyerLiveData = new SingleLiveData();
    }

    public SingleLiveData<Integer> getNotifyerLiveData() {
        return mNotifyerLiveData;
    }

    public void scannImageResults() {
        // The emitted empty string only starts the chain. map ignores it and runs the scan on the
        // io scheduler, and the result is posted to mLiveData.
        Observable.just("")
                .map(s -> new ImageResultsScanner().scannImagesResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> mLiveData.postValue(results));
    }

    public void scannCanCompressImages() {
        Observable.just("")
                .map(s -> new ImageResultsScanner().scannCanCompressImageDatas())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> mImagesLiveData.postValue(results));
    }

    public void compressImages(boolean isSave, List<FileData> fileData, ImageCompressLevel compressLevel) {
        Observable observable = Observable.create(e -> {
            // Progress counts from 1 and is posted after each file, including files that no longer
            // exist. Example: three files post 1, 2 and 3.
            int count = 1;
            for (FileData data : fileData) {
                if (data.getData().exists()) {
                    boolean compressed = ImageCompresser.compress(data.getData().getPath(), compressLevel);
                    // When isSave is false, the file at the path is deleted once its compressed
                    // copy was written; a file that could not be compressed is kept.
                    if (!isSave && compressed) {
                        data.getData().delete();
                    }
                }
                mCountLiveData.postValue(count);
                count++;
            }
        }
        );
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


    public void deleteImages(IImageResults<FileData> imageResults) {
        Observable observable = Observable.create(e -> {
            // clean changes the lists the screen shows, so it runs on the main thread and the
            // notifier refreshes the screen in the same step (off it, a layout pass in between
            // finds the lists changed behind the adapter's back).
            imageResults.clean();
            getNotifyerLiveData().setValue(null);
        }
        );
        observable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

}
