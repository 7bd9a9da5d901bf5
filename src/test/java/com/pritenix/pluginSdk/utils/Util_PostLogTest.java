package com.pritenix.pluginSdk.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class Util_PostLogTest {

	/**
	 * Each Robolectric test gets its own application instance.
	 */
	private final Application context = RuntimeEnvironment.getApplication();
	private final List<String> posts = new ArrayList<String>();
	private HttpServer server;
	/**
	 * Written on the test thread and read on the server's handler thread.
	 */
	private volatile int answer = 200;

	@Before
	public void setUp() throws Exception {
		// As in an app that uses this old plugin: it targets an SDK before 24, where canPost's
		// MODE_WORLD_WRITEABLE settings are still allowed, and holds READ_PHONE_STATE for the IMEI
		// (Robolectric's TelephonyManager asks its own switch, not the granted permissions).
		context.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.M;
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(true);

		// Port 0 lets the system pick a free port, which url() reads back, so runs do not clash.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Each post adds one entry to posts, so retries can be counted.
		server.createContext("/start_stats", exchange -> {
			InputStream in = exchange.getRequestBody();
			String form = new String(in.readAllBytes(), "UTF-8");
			// The handler runs on the server's threads while the test thread reads the list.
			synchronized (posts) {
				posts.add(form);
			}
			// The body never changes; only the status code follows answer.
			byte[] body = "{\"status\":\"1\"}".getBytes("UTF-8");
			exchange.sendResponseHeaders(answer, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void tearDown() {
		// Stops at once, without waiting for open exchanges.
		server.stop(0);
	}

	private String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/start_stats";
	}

	/** Waits for the log threads started so far to end. */
	private void awaitPosting() throws InterruptedException {
		// Finds the log threads among all live threads by type. The 10-second join limit keeps a
		// hung post from hanging the test; the count check then fails.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof Util_PostLog) {
				thread.join(10000);
			}
		}
	}

	@Test
	public void startLogPostsAppAndDeviceFields() throws Exception {
		Util_PostLog.postBaseLog(context, url());
		awaitPosting();

		assertEquals(1, posts.size());
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : posts.get(0).split("&")) {
			// The limit of 2 keeps a value that contains "=" whole. A pair without "=" would fail
			// on nameValue[1].
			String[] nameValue = pair.split("=", 2);
			fields.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
		}
		assertEquals(context.getPackageName(), fields.get("appPackname"));
		assertEquals(Locale.getDefault().getLanguage(), fields.get("language"));
		assertEquals("normalApp", fields.get("startType"));
	}

	@Test
	public void serverErrorIsRetriedFourTimes() throws Exception {
		// Every post is answered with 500 from here on.
		answer = 500;
		Util_PostLog.postBaseLog(context, url());
		awaitPosting();

		// Four posts in total are expected when every answer is 500.
		assertEquals(4, posts.size());
	}
}
