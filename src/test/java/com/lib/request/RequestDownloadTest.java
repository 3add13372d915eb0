/*
 * Runs Request.Companion.downloadResource three times against a local HttpServer. The first
 * request is for a served path, the second is for a path with no handler, and the third is sent
 * after the server stops. Outcome records which callback fired. The await helper idles the main
 * looper until a callback arrives, so each request finishes before the next one starts.
 */
package com.lib.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A resource download through Request and NodeService lands in its file; an error status or an unreachable server reaches onFailure. */
@RunWith(RobolectricTestRunner.class)
public class RequestDownloadTest {

    /**
     * Only the final callback is recorded; progress reports are ignored.
     */
    static final class Outcome implements Request.DownloadCallback {
        /**
         * The field is volatile, so a write from the thread running the callback is seen by the
         * polling loop in await.
         */
        volatile String result;
        @Override public void onProgress(long progress, long total) { }
        /**
         * A successful download is reported here through onAlreadyDownloaded, which the test
         * records as "done".
         */
        @Override public void onAlreadyDownloaded() { result = "done"; }
        @Override public void onFailure() { result = "failed"; }
    }

    @Test
    public void downloadHandsFileToCallbackAndFailureReachesOnFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] data = "theme pack".getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res/pack.zip", ex -> {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        File file = new File(app.getFilesDir(), "pack.zip");
        Outcome ok = new Outcome();
        Request.Companion.downloadResource(app, base + "/res/pack.zip", file, ok);
        await(ok);
        assertEquals("done", ok.result);
        // The file must hold exactly the served bytes.
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // a server that answers an error status, so the body is null
        Outcome missing = new Outcome();
        // No handler matches /res/missing.zip, so HttpServer answers 404.
        Request.Companion.downloadResource(app, base + "/res/missing.zip", new File(app.getFilesDir(), "missing.zip"), missing);
        await(missing);
        assertEquals("failed", missing.result);
        // The server stops before the third request, so that request cannot connect.
        server.stop(0);

        Outcome failed = new Outcome();
        Request.Companion.downloadResource(app, base + "/res/other.zip", new File(app.getFilesDir(), "other.zip"), failed);
        await(failed);
        assertEquals("failed", failed.result);
    }

    /**
     * Polls about 50 s at most. If no callback fires, result stays null and the caller's
     * assertEquals fails.
     */
    private static void await(Outcome outcome) throws InterruptedException {
        for (int i = 0; i < 2500 && outcome.result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
