package com.lanriza.kit.livedatas;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus: one MutableLiveData per key, the same instance for both forms of with. A key
 * keeps its last value, so a new observer gets it at once.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, MutableLiveData<Object>> mBus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> liveData = mBus.get(key);
        if (liveData == null) {
            liveData = new Channel<>();
            mBus.put(key, liveData);
        }
        return (MutableLiveData<T>) (MutableLiveData<?>) liveData;
    }

    /**
     * Every value posted from a background thread reaches the observers, in order (a plain
     * postValue keeps only the last one posted before the main thread runs, e.g. losing the tick
     * of a scan step that ends just before the next).
     */
    private static class Channel<T> extends MutableLiveData<T> {
        @Override
        public void postValue(T value) {
            new Handler(Looper.getMainLooper()).post(() -> setValue(value));
        }
    }
}
