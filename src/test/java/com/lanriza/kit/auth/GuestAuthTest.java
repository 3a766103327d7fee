/*
 * Checks that GuestAuth.login signs in anonymously and passes the signed-in user to
 * onLoginSuccess. Only that callback records anything, so a failure or a cancel shows up as a null
 * at the first assertion.
 */
package com.lanriza.kit.auth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.lanriza.clean.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GuestAuthTest {

    @Test
    public void signsInAnonymouslyAndCallsBackWithUser() {
        AtomicReference<FirebaseUser> signedIn = new AtomicReference<>();
        GuestAuth auth = new GuestAuth();
        auth.init(Robolectric.buildActivity(MainActivity.class).setup().get());
        auth.setCallback(new AuthResultCallback<FirebaseUser>() {
            @Override
            public void onLoginSuccess(FirebaseUser data) {
                signedIn.set(data);
            }

            @Override
            public void onLoginFail(int code, String msg) {
            }

            @Override
            public void onLogoutSuccess(String msg) {
            }

            @Override
            public void onLogoutFail(int code, String msg) {
            }

            @Override
            public void onCancel(String cancelMsg) {
            }
        });
        auth.login();
        // Runs the messages queued on the main looper, where the sign-in task delivers its
        // completion; without this the callback has not run and the reference is still null.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(signedIn.get());
        // The callback must get the very object FirebaseAuth holds as its current user, not just
        // any user.
        assertSame(FirebaseAuth.getInstance().getCurrentUser(), signedIn.get());
    }
}
