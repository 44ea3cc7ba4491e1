package com.jalsarex.blocklogyapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * The shared test helper. As a rule ({@code @Rule public TestBackend backend = new TestBackend();})
 * it starts the backend replacement on a free port of 127.0.0.1 for each test, with the store
 * fresh from data.json, and points the app at it (blocklogy.server). {@link #idleUntil} runs the
 * main looper until a condition holds; {@link Reply} is a RequestCallback that keeps the reply.
 */
public class TestBackend extends ExternalResource {

    public Backend server;

    @Override
    protected void before() throws Throwable {
        server = Backend.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Idles the main looper until the condition holds; fails after 10 seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("gave up waiting after 10 s");
    }

    /** Keeps what a RequestSender call answers: await() waits for it. */
    public static class Reply implements RequestCallback {
        public String response;
        public int requestCode = -1;
        public boolean failed;

        @Override
        public void onSuccess(String response, int requestCode) {
            this.response = response;
            this.requestCode = requestCode;
        }

        @Override
        public void onFailure(int requestCode) {
            this.failed = true;
            this.requestCode = requestCode;
        }

        public Reply await() {
            idleUntil(() -> requestCode != -1);
            return this;
        }
    }
}
