package com.lanriza.kit.base;

/**
 * Registered on a BaseActivity through addActivityLifecycleCallbacks; told when it is destroyed.
 */
public interface ActivityLifecycleCallbacks {
    void onActivityDestroyed();
}
