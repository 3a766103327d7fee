/*
 * Starts a local server through TestSupport and asks HttpMethods to check for an update for
 * com.lanriza.clean at version 2. The server's error answer must reach the ZSubscriber's
 * ErrorConsumer as an ApiException with code 1 and message "no update", and it must not reach
 * accept.
 */
package com.lanriza.clean.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanriza.clean.TestSupport;
import com.lanriza.kit.bean.item.UpdateInfo;
import com.lanriza.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HttpMethodsTest {

    @Test
    public void serverErrorReachesCallerAsApiException() throws Exception {
        StubServer server = TestSupport.startServer();
        // The callbacks may run on another thread, so results pass through AtomicReferences that
        // the wait condition polls.
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<UpdateInfo> data = new AtomicReference<>();
        HttpMethods.getInstance().checkUpdate("com.lanriza.clean", 2, new ZSubscriber<UpdateInfo>(new ErrorConsumer() {
            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        }) {
            @Override
            public void accept(UpdateInfo updateInfo) {
                data.set(updateInfo);
            }
        });
        // Waits up to 10 seconds for either callback; the server is stopped only afterwards, so it
        // stays up for the whole request.
        TestSupport.waitFor(() -> error.get() != null || data.get() != null, 10000);
        server.stop();
        // If the wait timed out, error is still null and this instanceof check fails.
        assertTrue(error.get() instanceof ApiException);
        assertEquals(1, ((ApiException) error.get()).getCode());
        assertEquals("no update", error.get().getMessage());
    }
}
