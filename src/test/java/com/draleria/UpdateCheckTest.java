/*
 * Runs the update check against an HttpServer on a free local port, whose base address is saved in
 * default shared preferences under OTAUtils.UPDATE_ADDRESS_KEY. The server answers version.txt
 * with the given version and update.apk with the build, or with 404 when there is none, and counts
 * build requests. Each test starts CheckVersion as a thread, joins it, then pumps the main looper
 * until the result shows. Three cases are covered: a newer version reaches the installer through a
 * content URI holding the same bytes, a missing build shows the error toast, and version 1 fetches
 * nothing.
 */
package com.draleria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.draleria.ota.OTAUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The update check against an update server on 127.0.0.1 that publishes a version and, when
 * given, the build from stubs/ota.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a fresh instance per test, so this count starts at zero in each test.
     */
    private final AtomicInteger buildRequests = new AtomicInteger();
    private HttpServer server;

    private void serve(String version, byte[] build) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the saved address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version.txt", exchange -> send(exchange, version.getBytes()));
        server.createContext("/update.apk", exchange -> {
            buildRequests.incrementAndGet();
            if (build == null) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            } else {
                send(exchange, build);
            }
        });
        server.start();
        // commit writes synchronously, so the address is in place before the check thread reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(OTAUtils.UPDATE_ADDRESS_KEY, "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        // HttpServer treats a length of 0 as unknown and would switch to chunked encoding, so a
        // zero-length body would not get a Content-Length of 0.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @After
    public void stopServer() {
        // Waits 0 seconds for open exchanges before stopping.
        server.stop(0);
    }

    private void checkVersion() throws InterruptedException {
        OTAUtils.CheckVersion check = new OTAUtils.CheckVersion(app);
        check.start();
        // join only waits for the background thread; work it posts to the main looper still runs
        // only when the looper is idled.
        check.join();
    }

    // runs what the download posts to the main thread until done, for ten seconds at most
    static void awaitMainThread(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds; done is tested before each sleep, so the loop
        // ends as soon as the result appears.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Robolectric runs posted main-thread tasks only when the looper is idled explicitly.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] build = Files.readAllBytes(Paths.get("stubs/ota/update.apk"));
        serve("2", build);
        checkVersion();
        Intent[] installer = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in an array the
        // lambda can write to.
        awaitMainThread(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertNotNull(installer[0]);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("content://com.draleria.FileProvider/ota/update.apk", installer[0].getData().toString());
        assertTrue((installer[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue((installer[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Reading through the content resolver confirms the provider serves the downloaded file
        // byte for byte.
        try (InputStream in = app.getContentResolver().openInputStream(installer[0].getData())) {
            assertArrayEquals(build, in.readAllBytes());
        }
    }

    @Test
    public void missingBuildToastsTheError() throws Exception {
        // A null build makes update.apk answer 404 once version 2 prompts a download.
        serve("2", null);
        checkVersion();
        awaitMainThread(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // The failed download must not start an installer.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sameVersionDownloadsNothing() throws Exception {
        serve("1", new byte[] {1});
        checkVersion();
        // A single idle runs anything the check posted, so a started activity would show up below.
        shadowOf(Looper.getMainLooper()).idle();

        // Even with a one-byte build available, no request reached update.apk.
        assertEquals(0, buildRequests.get());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
