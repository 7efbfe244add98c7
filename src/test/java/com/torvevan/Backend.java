package com.torvevan;

import android.os.Looper;

import com.torvevan.api.ServiceClient;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import stubserver.RestServer;
import stubserver.xmpp.XmppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the REST and chat stand-ins on free loopback ports, once per test class loader, and points the
 * app at them through its settings; waits for the app's asynchronous work while running the main looper.
 */
public final class Backend {

    private static RestServer sRest;
    private static XmppServer sChat;

    private Backend() {}

    public static synchronized RestServer start() throws Exception {
        if (sRest == null) {
            sRest = new RestServer(0);
            sRest.start();
            sChat = new XmppServer(0, sRest.getStore(), "xmpp.example");
            sChat.start();
            System.setProperty("torvevan.api.url", "http://127.0.0.1:" + sRest.getPort() + "/");
            System.setProperty("torvevan.xmpp.host", "127.0.0.1");
            System.setProperty("torvevan.xmpp.port", String.valueOf(sChat.getPort()));
        }
        return sRest;
    }

    /** Waits until the app's requests to the stand-in are answered and their callbacks have run. */
    public static void waitForRequests() throws Exception {
        Field retrofit = ServiceClient.class.getDeclaredField("mRetrofit");
        retrofit.setAccessible(true);
        OkHttpClient client = (OkHttpClient) ((Retrofit) retrofit.get(ServiceClient.getInstance())).callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after 20 seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
