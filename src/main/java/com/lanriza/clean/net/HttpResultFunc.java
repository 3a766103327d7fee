/*
 * Turns an HttpResult from a request into its data. First it copies the server timestamp into the
 * returned beans, then logs the result as JSON with the full URL, and throws ApiException when the
 * result is not a success.
 */
package com.lanriza.clean.net;

import com.google.gson.Gson;
import com.lanriza.clean.Config;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.ReflectionUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * des:对结果进行过滤
 */
public class HttpResultFunc<T> implements Function<HttpResult<T>, T> {

    private String url;

    public HttpResultFunc(String url) {
        // Full URL, used only in the log line.
        this.url = Config.get().getFlavors().getBaseUrl() + url;
    }

    /**
     * 请求失败时抛出ApiException，成功时返回data
     */
    @Override
    public T apply(HttpResult<T> httpResult) {
        Gson gson = new Gson();
        invokeServerTimestampValue(httpResult);
        String json = gson.toJson(httpResult);
        Logger.e( "%s 请求结果：%s", url, json);
        if (!httpResult.isSuccess()) {
            throw new ApiException(httpResult.getErrorCode(), httpResult.getMessage());
        }
        return httpResult.getData();
    }

    private void invokeServerTimestampValue(HttpResult httpResult) {
        // Sets serverTimestamp on each list element, or on a single body. Any exception is
        // ignored, so it never fails the request, but in a list it skips the elements after the
        // one that failed.
        try {
            Object body = httpResult.getData();
            if (body instanceof List) {
                List list = (List) body;
                if (list.size() > 0) {
                    for (Object bean : list) {
                        ReflectionUtils.setField(bean.getClass(), "serverTimestamp", bean, httpResult.getTimestamp());
                    }
                }
            } else if (null != body) {
                ReflectionUtils.setField(body.getClass(), "serverTimestamp", body, httpResult.getTimestamp());
            }
        } catch (Exception e) {
        }
    }
}
