package com.lanriza.kit.auth;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Base of the Firebase sign-in providers: holds the FirebaseAuth instance, the host activity and
 * the callback; subclasses implement login and onActivityResult.
 */
public abstract class MGFirebaseAuth implements IAuth<FirebaseUser> {
    protected FirebaseAuth mAuth;
    protected Activity mActivity;
    protected AuthResultCallback<FirebaseUser> mLoginCallback;

    @Override
    public void init(Activity activity, Object... params) {
        mActivity = activity;
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void setCallback(AuthResultCallback<FirebaseUser> callback) {
        mLoginCallback = callback;
    }

    @Override
    public void logout() {
        mAuth.signOut();
        if (mLoginCallback != null) {
            mLoginCallback.onLogoutSuccess("signed out");
        }
    }

    @Override
    public void release() {
        mActivity = null;
        mLoginCallback = null;
    }
}
