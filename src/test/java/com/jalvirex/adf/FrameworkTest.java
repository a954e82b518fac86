/*
 * Tests framework classes directly under Robolectric with CoreApplication as the application. It
 * checks that the scheduler hands a message to the main thread together with the activity, that
 * HttpRequest.post form-encodes its parameters, and that DefaultResults parses the errorNo,
 * errorInfo and results envelope, including for an unreachable host and for malformed or empty
 * answers. A com.sun HttpServer on a free local port answers the posts.
 */
package com.jalvirex.adf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class FrameworkTest {

	/**
	 * transferAction(3, ...) must reach onMain on the main looper's thread with the activity as
	 * its context; the second transfer, which has no callback, must not replace or break that
	 * delivery.
	 */
	@Test
	public void schedulerTaskReachesMessageCallBackOnMainThreadWithTheActivity() throws Exception {
		BasicActivity activity = Robolectric.buildActivity(BasicActivity.class).setup().get();
		final AtomicReference<Object[]> got = new AtomicReference<Object[]>();
		final CallBack.MessageCallBack onMain = new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle data) {
				got.set(new Object[] { context, what, data.getString("k"), Thread.currentThread() });
			}
		};
		CoreApplication app = (CoreApplication) RuntimeEnvironment.getApplication();
		app.getScheduler().start(new CallBack.SchedulerCallBack() {
			@Override
			public void handler(MessageAction action) {
				Bundle data = new Bundle();
				data.putString("k", "v");
				action.transferAction(3, data, onMain);
				action.transferAction(4, null, null);
			}
		}).get();
		// get() only waits for the scheduled task; the delivery is posted to the main looper,
		// which must be idled before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(activity, got.get()[0]);
		assertEquals(3, got.get()[1]);
		assertEquals("v", got.get()[2]);
		assertSame(Looper.getMainLooper().getThread(), got.get()[3]);
	}

	@Test
	public void postSendsFormAndResultsReadEnvelopeAndRows() throws Exception {
		// Port 0 lets the OS choose a free port; the handler sends every decoded form pair back as
		// a results row with name and value.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			StringBuilder rows = new StringBuilder();
			// The body is split on & before decoding, which proves that post percent-encoded the &
			// inside a value.
			for (String pair : body.toString("UTF-8").split("&")) {
				String[] kv = pair.split("=", 2);
				rows.append(rows.length() > 0 ? "," : "").append("{\"name\":\"").append(URLDecoder.decode(kv[0], "UTF-8"))
						.append("\",\"value\":\"").append(URLDecoder.decode(kv[1], "UTF-8")).append("\"}");
			}
			byte[] out = ("{\"errorNo\":0,\"errorInfo\":\"\",\"results\":[" + rows + "]}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		try {
			Parameter param = new Parameter();
			// funcid is added twice, and the rows show the second value replacing the first in
			// place: funcid stays the first row and only two rows come back.
			param.addParameter("funcid", "205005");
			param.addParameter("login_id", "张三&1");
			param.addParameter("funcid", "205024");
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cgi-bin/common/Common?";
			DefaultResults results = new DefaultResults(new String(new HttpRequest().post(url, param), "UTF-8"));
			assertEquals(0, results.errorCode());
			assertEquals(2, results.size());
			assertEquals("funcid", results.getString("name"));
			// getInteger parses the string value, so "205024" comes back as 205024.
			assertEquals(Integer.valueOf(205024), results.getInteger("value"));
			// The cursor starts on the first row; next() moves forward and returns false once past
			// the last row.
			assertEquals(true, results.next());
			assertEquals("张三&1", results.getString("value"));
			assertEquals(false, results.next());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void postToNothingGivesNullAndBadAnswersGiveAnErrorCode() throws Exception {
		// Binding the server and then stopping it leaves a port with no listener, so post gets a
		// connection failure.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		int port = server.getAddress().getPort();
		server.stop(0);
		// An unreachable host makes post return null instead of throwing.
		assertNull(new HttpRequest().post("http://127.0.0.1:" + port + "/cgi-bin/common/Common?", new Parameter()));
		DefaultResults bad = new DefaultResults("<html>");
		assertEquals(0, bad.size());
		assertEquals(true, bad.errorCode() != 0);
		// A null results array still parses: errorNo is kept, size is 0 and getString returns
		// null.
		DefaultResults empty = new DefaultResults("{\"errorNo\":-2,\"errorInfo\":\"x\",\"results\":null}");
		assertEquals(-2, empty.errorCode());
		assertEquals(0, empty.size());
		assertNull(empty.getString("name"));
	}
}
