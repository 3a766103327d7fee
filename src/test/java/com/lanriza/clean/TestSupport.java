package com.lanriza.clean;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanriza.server.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * What several tests need: the main looper run on until background work (Rx io threads) has
 * answered, and the server stand-in on a free port of this machine with the app pointed at it.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the server stand-in on a free port and points the app's base URL at it. */
    public static StubServer startServer() throws IOException {
        StubServer server = StubServer.start(0);
        System.setProperty("lanriza.base_url", server.getUrl());
        return server;
    }
}
