/*
 * Callback that receives each result value of type T.
 */
package com.lanriza.clean.net;

/**
 * des:对Subscriber回调的封装
 */

public interface SubscriberOnNextListener<T> {
    void next(T t);
}
