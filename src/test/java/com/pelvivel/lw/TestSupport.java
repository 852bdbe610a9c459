/*
 * Starts the local business server as a child JVM when nothing answers on port 8080. Seeds
 * comments through the real request code. Drives Robolectric's paused main looper until a
 * condition holds, so that posted callbacks run.
 */
package com.pelvivel.lw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvivel.lw.module.business.BusinessCallback;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoCommentData;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Runs stubs/BusinessServer.java for the tests, unless one already listens on localhost:8080, and
 * waits for answers that come back through Robolectric's paused main looper.
 */
public final class TestSupport {

    private static Process process;

    public static synchronized void startServer() throws Exception {
        if (listening()) {
            return;
        }
        // Runs the single-file source with the same Java as the tests; its output goes to a log
        // file.
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/BusinessServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/business-server.log")).start();
        // Ends the child process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls up to 300 times at 100 ms, about 30 s, then returns even if nothing is listening
        // yet.
        for (int i = 0; i < 300 && !listening(); i++) {
            Thread.sleep(100);
        }
    }

    public static synchronized void stopServer() throws Exception {
        process.destroy();
        // Waits for the process to exit, so later requests meet a stopped server.
        process.waitFor();
    }

    private static boolean listening() {
        // A successful connect means something is listening; the socket is closed at once.
        try (Socket ignored = new Socket("localhost", 8080)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Publishes the comments one after another, so the newest is the last given. */
    public static void seed(String videoId, String... comments) {
        AtomicInteger done = new AtomicInteger();
        for (String comment : comments) {
            BusinessRequest.publishVideoComment(videoId, comment, new BusinessCallback<SmallVideoCommentData.CommentData>() {
                @Override
                public void onSuccess(SmallVideoCommentData.CommentData data) {
                    done.incrementAndGet();
                }

                @Override
                public void onFailure(Exception e) {
                    throw new AssertionError(e);
                }
            });
            // Callbacks run only when the main looper is idled, so done has not moved yet, and
            // this is its value after this publish.
            int expected = done.get() + 1;
            idleUntil(() -> done.get() == expected);
        }
    }

    public static void idleUntil(BooleanSupplier condition) {
        // Up to 400 rounds of 25 ms, about 10 s; each round runs whatever the worker threads have
        // posted.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle, so work posted just as the condition turned true also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
