/*
 * Sends every Throwable from an Rx stream to the subclass's onError.
 */
package com.lanriza.clean.net;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * des: 用来做rx请求错误分发
 */
public abstract class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Throwable {
        onError(throwable);
    }

    public abstract void onError(Throwable e);
}
