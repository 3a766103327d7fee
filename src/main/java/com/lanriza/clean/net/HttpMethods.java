/*
 * Every call goes through one lazily created instance. Each public method asks service() for the
 * current HttpService, builds its request and passes it to call() together with the endpoint path.
 * service() re-reads the base URL from Config each time, so a changed setting takes effect on the
 * next request without any reset.
 */
package com.lanriza.clean.net;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.lanriza.clean.Config;
import com.lanriza.clean.entity.net.VipInfo;
import com.lanriza.kit.bean.item.UpdateInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls the app server: one method per HttpService endpoint. Each reply is unwrapped by
 * HttpResultFunc on an io thread and handed to the ZSubscriber on the main thread.
 */
public class HttpMethods {
    /**
     * Media type of every body built by body(); the utf-8 charset sets how the JSON text is
     * encoded.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Synchronized creation means concurrent first calls still share one instance.
     */
    private static HttpMethods sInstance;
    /**
     * The URL that mService was built for. It stays null until the first service() call, so that
     * call always builds.
     */
    private String mBaseUrl;
    private HttpService mService;

    public static synchronized HttpMethods getInstance() {
        if (sInstance == null) {
            sInstance = new HttpMethods();
        }
        return sInstance;
    }

    /**
     * The service for the configured base URL, rebuilt when the setting changes.
     */
    private synchronized HttpService service() {
        String baseUrl = Config.get().getFlavors().getBaseUrl();
        // On the first call mBaseUrl is null and equals returns false, so the service is built.
        // Later calls rebuild only when the configured URL differs from the cached one.
        if (!baseUrl.equals(mBaseUrl)) {
            mService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(HttpService.class);
            // Recorded only after build and create succeed, so a rejected URL leaves the old pair
            // in place and is tried again on the next call.
            mBaseUrl = baseUrl;
        }
        return mService;
    }

    public void checkUpdate(String packageName, int versionCode, ZSubscriber<UpdateInfo> subscriber) {
        // The path goes only to HttpResultFunc; the request URL itself comes from the HttpService
        // declaration.
        call(service().requestApkInfo(packageName, versionCode), "/cm/service/check/app", subscriber);
    }

    public void getVipInfo(String account, ZSubscriber<List<VipInfo>> subscriber) {
        call(service().requestVipInfo(account), "/cm/service/get/vip", subscriber);
    }

    /**
     * Sends the purchase as Google Play signed it, with the account of this device.
     */
    public void submitOrder(Purchase purchase, ZSubscriber<String> subscriber) {
        RequestBody body = body("account", Config.get().getDeviceId(),
                "originalJson", purchase.getOriginalJson(), "signature", purchase.getSignature());
        call(service().submitOrder(body), "/cm/service/add/order", subscriber);
    }

    public void submitFeedback(String email, String content, ZSubscriber<Integer> subscriber) {
        call(service().submitFeedback(body("email", email, "content", content)), "/cm/service/add/feeback", subscriber);
    }

    private <T> void call(Observable<HttpResult<T>> request, String path, ZSubscriber<T> subscriber) {
        // subscribeOn runs both the request and this map on an io thread, and observeOn moves
        // results to the main thread. Anything thrown inside map reaches the subscriber's onError
        // there.
        request.map(new HttpResultFunc<T>(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * A JSON body from key, value pairs.
     */
    private static RequestBody body(String... keyValues) {
        JsonObject json = new JsonObject();
        // Arguments must come in key, value pairs. For submitOrder's six strings, i takes 0, 2 and
        // 4; an odd count would read past the end of the array.
        for (int i = 0; i < keyValues.length; i += 2) {
            // Gson stores a null value as JSON null, so a null email is sent as null rather than
            // dropped.
            json.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return RequestBody.create(JSON, json.toString());
    }
}
