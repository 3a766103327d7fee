/*
 * Anonymous sign-in through Firebase Auth: login ignores its parameters and reports either the
 * current Firebase user or the failure message to the callback.
 */
package com.lanriza.kit.auth;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class GuestAuth extends MGFirebaseAuth {
    @Override
    public void login(Object... loginParam) {
        // Relies on mAuth, mActivity and mLoginCallback from the base class. The listener is tied
        // to mActivity, so it is removed if that activity stops before sign-in completes.
        mAuth.signInAnonymously()
                .addOnCompleteListener(mActivity, task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d("MGAuth", "signInAnonymously:success");
                        // Reads the signed-in user from the shared FirebaseAuth instance, not from
                        // the task result.
                        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

                        mLoginCallback.onLoginSuccess(user);
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w("MGAuth", "signInAnonymously:failure", task.getException());
                        Toast.makeText(mActivity, "Authentication failed.",
                                Toast.LENGTH_SHORT).show();
                        // The failure code passed here is always 0.
                        mLoginCallback.onLoginFail(0, task.getException().getMessage());
                    }

                });

    }

    /**
     * Anonymous sign-in has no activity-result step, so this stays empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
