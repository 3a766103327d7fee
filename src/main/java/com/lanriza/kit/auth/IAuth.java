package com.lanriza.kit.auth;

import android.app.Activity;
import android.content.Intent;

/**
 * Sign-in provider contract. Callers forward onActivityResult from the hosting Activity.
 */
public interface IAuth<D> {
    /**
     * @param params
     *  0 EmailAuth 密码邮箱登录
     *  Activity
     *  String email
     *  String password
     *
     *  1 GoogleDemoAuth
     *  Activity
     */
    void init(Activity activity, Object... params);

    void setCallback(AuthResultCallback<D> callback);

    /**
     * GuestAuth ignores loginParam.
     */
    void login(Object... loginParam);
    void logout();
    void release();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
