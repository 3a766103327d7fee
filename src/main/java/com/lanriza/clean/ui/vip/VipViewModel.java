/*
 * Holds the VIP plan list and drives Google Play subscription purchases. pay stores the product
 * id, creates a BillingManager with the shared billingUpdateListener and starts its connection.
 * Once setup finishes, the listener launches the subscription flow for the stored id. Each outcome
 * is logged to Logcat, appended to a file on external storage and reported as a Firebase event,
 * and each returned purchase is submitted to the server. onCleared destroys the current
 * BillingManager.
 */
package com.lanriza.clean.ui.vip;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.google.billing.BillingManager;
import com.google.billing.listener.BaseBillingUpdateListener;
import com.google.billing.listener.SimpleBillingUpdateListener;
import com.lanriza.clean.entity.Vip;
import com.lanriza.clean.entity.item.ItemFactory;
import com.lanriza.clean.firebase.FirebaseHelper;
import com.lanriza.clean.net.HttpMethods;
import com.lanriza.clean.net.ZSubscriber;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.utils.Logger;

import java.util.List;

public class VipViewModel extends BaseViewModel {
    private static final String TAG = "MG-Billing";
    private MutableLiveData<String> mText;
    private BillingManager billingManager;
    /**
     * Path of billing.log in the external storage root, built once in the constructor.
     */
    private String logFile;

    public VipViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");

        vipList = ItemFactory.createVipList();
        logFile = Environment.getExternalStorageDirectory().getPath()+"/billing.log";
    }

    public LiveData<String> getText() {
        return mText;
    }


    public void pay(Activity activity,String productId,Runnable runnable){
        // productId is stored before the connection starts, because onBillingClientSetupFinished
        // reads this field to launch the flow.
        this.productId = productId;
        // Each call creates a new manager and overwrites the field, so onCleared destroys only the
        // most recent one.
        billingManager = new BillingManager(activity,billingUpdateListener);
        billingManager.startServiceConnection(runnable);
        Logger.fileAppend(logFile,"发起购买"+productId+"\n");
        FirebaseHelper.logEvent("purchase","ACTION","CallPay");
    }
    private String productId;
    BaseBillingUpdateListener billingUpdateListener = new SimpleBillingUpdateListener(){

        @Override
        public void onBillingClientSetupFinished() {
            Logger.fileAppend(logFile,"onBillingClientSetupFinished\n");
            Log.e(TAG,"onBillingClientSetupFinished");
            // The listener exists before pay first runs, hence the null check on billingManager.
            if (billingManager!=null){
                // The product is launched with type "subs", that is, as a subscription.
                billingManager.launchBillingFlow(productId, "subs");
            }
            FirebaseHelper.logEvent("purchase","ACTION","onBillingClientSetupFinished");
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            // A null or empty list does nothing. Otherwise every purchase is logged and sent
            // through submitOrder, and the server's reply is reported to Firebase.
            if (purchases!=null&&purchases.size()>0){
                Log.e(TAG,"购买成功返回");
                Logger.fileAppend(logFile,"购买成功返回\n");
                for (Purchase purchase : purchases) {
                    Log.e(TAG,"购买成功："+purchase.toString());
                    Logger.fileAppend(logFile,purchase.toString()+"\n");
                    FirebaseHelper.logEvent("purchase","ACTION","onPurchasesUpdated","Purchase",purchase.toString());
                    HttpMethods.getInstance().submitOrder(purchase, new ZSubscriber<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            FirebaseHelper.logEvent("purchase","ACTION","Purchase",purchase.toString(),"submitToServer","result",s);
                        }
                    });
                }
            }
        }

        @Override
        public void onPurchasesCancel() {
            Log.e(TAG,"取消购买");
            Logger.fileAppend(logFile,"取消购买\n");
            FirebaseHelper.logEvent("purchase","ACTION","onPurchasesCancel");
        }

        @Override
        public void onPurchasesFailure(int code, String msg) {
            String message = "购买失败[code："+code+",message："+msg+"]";
            Log.e(TAG,message);
            Logger.fileAppend(logFile,message+"\n");
            FirebaseHelper.logEvent("purchase","ACTION","onPurchasesFailure","errorCode",code,"message",msg);
        }

    };

    @Override
    protected void onCleared() {
        super.onCleared();
        if (billingManager!=null){
            billingManager.destroy();
        }
    }

    /**
     * Built once by ItemFactory in the constructor. getVipList returns this same list, which
     * VipFragment indexes by selectPosition.
     */
    private final List<Vip> vipList;

    public List<Vip> getVipList() {
        return vipList;
    }
}
