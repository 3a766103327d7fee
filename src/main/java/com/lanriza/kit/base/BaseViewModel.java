package com.lanriza.kit.base;

import androidx.lifecycle.ViewModel;

import com.lanriza.kit.livedatas.LiveDataBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseViewModel extends ViewModel {

    /**
     * The app-wide bus, the same as LiveDataBus.get(); usable in constructors.
     */
    public LiveDataBus getLiveDataBus() {
        return LiveDataBus.get();
    }

    /**
     * The first BaseViewModel type argument found in the generic superclasses of type, or null when
     * it is used raw.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> Class<VM> typeArgument(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superclass).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<VM>) argument;
                    }
                }
            }
        }
        return null;
    }
}
