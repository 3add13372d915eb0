/*
 * Sends one real HTTP request through the app's Retrofit setup and checks which listener method
 * ReqDataDisRect3 chooses. A local HttpServer serves a JSON body, Request.Companion builds the
 * client and a NodeService, and the test polls the main looper until a listener method writes its
 * outcome. Each listener method writes a different string, so the final assertion shows which path
 * ran.
 */
package com.lib.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lib.request.services.NodeService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A JSON answer fetched with ReqDataDisRect3 as its callback reaches the listener's onNodes. */
@RunWith(RobolectricTestRunner.class)
public class ReqDataDisRect3Test {

    @Test
    public void successfulResponseReachesOnNodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] json = "{\"version\":\"3\",\"nodes\":[\"a\",\"b\"]}".getBytes();
        // Port 0 lets the system pick a free port, which is read back into the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.json", ex -> {
            ex.sendResponseHeaders(200, json.length);
            ex.getResponseBody().write(json);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // A one-element array lets the anonymous listener and the lambdas write a result.
        final String[] result = {null};
        Request.Callback<String> listener = new Request.Callback<String>() {
            @Override public void onNodes(ArrayList<String> nodes) { result[0] = "nodes " + nodes; }
            @Override public void onCachedNodes(ArrayList<String> nodes) { }
            @Override public void onRawResponse(String response) { result[0] = "raw"; }
            @Override public void onError(Throwable error) { result[0] = "error " + error; }
        };
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // A crash on a background thread becomes the result instead of passing silently. The old
        // handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> result[0] = "crash " + e);
        try {
            NodeService service = Request.Companion.getRetrofit(Request.Companion.createHttpClient(app), base)
                    .create(NodeService.class);
            service.fetchFile(base + "list.json").enqueue(new ReqDataDisRect3(app, "list.json", listener, String.class));
            // The loop polls at most 2500 times 20 ms, about 50 s. Idling the main looper runs
            // callbacks posted to the main thread.
            for (int i = 0; i < 2500 && result[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
            server.stop(0);
        }
        // The "nodes" array ["a","b"] arrives as a list whose toString is "[a, b]".
        assertEquals("nodes [a, b]", result[0]);
    }
}
