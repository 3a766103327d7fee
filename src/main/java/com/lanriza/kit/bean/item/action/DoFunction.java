package com.lanriza.kit.bean.item.action;

import android.content.Context;

import com.lanriza.kit.bean.item.ItemData;

/**
 * What a click on an item does, with an optional interceptor run first.
 */
public abstract class DoFunction {
    private ActionInterceptor interceptor;

    public abstract void perform(Context context, ItemData itemData);

    public ActionInterceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(ActionInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
