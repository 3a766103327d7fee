/*
 * ViewModel that holds one LiveData string, set once in the constructor to fixed text, and exposes
 * it through getText as LiveData, which has no public setter.
 */
package com.lanriza.clean.ui.me;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MeViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public MeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
