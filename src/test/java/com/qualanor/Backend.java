package com.qualanor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in (stubs/backend.py) once per test JVM on a free port, and points the
 * app at it: BaseConstants.BASE_URL for the backend, the JVM's HTTP proxy for the absolute
 * directions URL.
 */
public final class Backend {

    private static int port;

    public static synchronized int start() throws IOException {
        if (port == 0) {
            Process process = new ProcessBuilder("python3", "stubs/backend.py", "0")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            port = Integer.parseInt(reader.readLine().substring("PORT ".length()));
            Thread drain = new Thread(() -> reader.lines().forEach(line -> { }));
            drain.setDaemon(true);
            drain.start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        }
        BaseConstants.BASE_URL = "http://127.0.0.1:" + port + "/";
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Idles the main looper until done holds (at most 10 s), as the stand-in's answers arrive. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
