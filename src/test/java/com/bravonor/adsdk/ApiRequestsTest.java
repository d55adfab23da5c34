/*
 * Posts through ApiRequests.postRequest4 to a local backend server, then to the same address after
 * it stops, checking that the reply reaches onReqSuccess and the connection error reaches
 * onReqFailed.
 */
package com.bravonor.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravonor.adsdk.api.ApiRequests;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.api.util.ApiHttpClient;
import com.sun.net.httpserver.HttpServer;

import kjbackend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    private String answer;

    private void post(HttpServer server) throws InterruptedException {
        System.setProperty(ApiHttpClient.BASE_URL_PROPERTY, "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/");
        answer = null;
        ApiRequests.postRequest4("{\"a\":\"b&c\"}", new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                answer = "success " + result;
            }

            @Override
            public void onReqFailed(String errorMsg) {
                answer = "failed " + errorMsg;
            }
        });
        // Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper each time so
        // callbacks posted there run; answer stays null on timeout.
        for (int i = 0; i < 1000 && answer == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void backendReplyReachesOnReqSuccessAndNoServerReachesOnReqFailed() throws Exception {
        // Port 0 lets the server pick a free port.
        HttpServer server = BackendServer.start(0);
        try {
            post(server);
            // The expected reply holds the path, request type 4 and the raw JSON params, with the
            // '&' unescaped.
            assertEquals("success {\"path\":\"/api/\",\"type\":\"4\",\"params\":\"{\\\"a\\\":\\\"b&c\\\"}\"}", answer);
        } finally {
            server.stop(0);
        }
        // Same address after stop(0), so nothing listens and the connection is refused.
        post(server);
        assertTrue(answer, answer.startsWith("failed java.net.ConnectException"));
    }
}
