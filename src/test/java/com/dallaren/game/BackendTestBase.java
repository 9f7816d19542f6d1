package com.dallaren.game;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of tests against the backend stand-in: starts it once and points the JVM's HTTP proxy at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.shared();
    }

    /** Idles the main looper (Volley delivers there) until cond holds; fails after timeoutMs. */
    public static void await(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in " + timeoutMs + " ms");
            Thread.sleep(10);
        }
    }
}
