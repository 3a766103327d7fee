package com.lanriza.clean.net;

import com.lanriza.kit.utils.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives the result of one HttpMethods call on the main thread: the value goes to accept
 * (through next, the SubscriberOnNextListener side), an error to the ErrorConsumer, which by
 * default only logs it.
 */
public abstract class ZSubscriber<T> implements Observer<T>, SubscriberOnNextListener<T> {
    private final ErrorConsumer errorConsumer;

    public ZSubscriber() {
        this(new ErrorConsumer() {
            @Override
            public void onError(Throwable e) {
                Logger.e("request failed: %s", e);
            }
        });
    }

    public ZSubscriber(ErrorConsumer errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    /**
     * Takes one value; what it throws goes to the error path.
     */
    public abstract void accept(T t) throws Throwable;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        next(t);
    }

    @Override
    public void next(T t) {
        try {
            accept(t);
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        errorConsumer.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
