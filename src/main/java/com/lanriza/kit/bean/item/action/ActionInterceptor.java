package com.lanriza.kit.bean.item.action;

import com.lanriza.kit.bean.item.ItemData;

/**
 * Runs before an item's action. Returning true stops the click there; the interceptor may run
 * next later to carry on.
 */
public interface ActionInterceptor {
    boolean intercept(ItemData master, Runnable next);
}
