/*
 * Retrofit endpoints for update checks, VIP info, products, orders and feedback. Each returns an
 * Observable of HttpResult, the type HttpResultFunc unwraps. GETs pass query parameters. POSTs
 * send a RequestBody built by the caller. Each path begins with "/", so Retrofit resolves it from
 * the host root.
 */
package com.lanriza.clean.net;

import com.lanriza.clean.entity.net.ProductInfo;
import com.lanriza.clean.entity.net.VipInfo;
import com.lanriza.kit.bean.item.UpdateInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpService {
    //获取更新信息
    @GET("/cm/service/check/app")
    Observable<HttpResult<UpdateInfo>> requestApkInfo(@Query("pkg") String packageName, @Query("versionCode") int versionCode);


    //获取VIP信息
    @GET("/cm/service/get/vip")
    Observable<HttpResult<List<VipInfo>>> requestVipInfo(@Query("account") String accoutId);

    /**
     * Takes a request body built by the caller and returns a list of ProductInfo.
     */
    @POST("/cm/service/get/product")
    Observable<HttpResult<List<ProductInfo>>> requestProductList(@Body RequestBody requestBody);

    //下单
    @POST("/cm/service/add/order")
    Observable<HttpResult<String>> submitOrder(@Body RequestBody requestBody);

    //提交意见
    @POST("/cm/service/add/feeback")
    Observable<HttpResult<Integer>> submitFeedback(@Body RequestBody requestBody);

}
