/*
 * Receives login and logout outcomes from auth providers, with D as the login data.
 */
package com.lanriza.kit.auth;

public interface AuthResultCallback<D> {
    void onLoginSuccess(D data);
    void onLoginFail(int code, String msg);
    void onLogoutSuccess(String msg);
    void onLogoutFail(int code, String msg);
    void onCancel(String cancelMsg);
}
