/*
 * Builds a URL-encoded form from a Parameter, POSTs it with fixed timeouts and returns the whole
 * reply body as bytes. The charset comes from configuration section system, key CHARSET, and falls
 * back to UTF-8.
 */
package com.jalvirex.adf.invocation.http;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 以表单方式POST参数, 返回应答正文; 网络错误或非200应答返回null
 */
public class HttpRequest {

	/**
	 * Milliseconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 15000;

	public byte[] post(String url, Parameter params) {
		HttpURLConnection connection = null;
		try {
			String charset = ConfigStore.getConfigValue("system", "CHARSET");
			if (charset == null) {
				charset = "UTF-8";
			}
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (String name : params.getParameterNames()) {
					String value = params.getString(name);
					if (body.length() > 0) {
						body.append('&');
					}
					// Null values become empty strings; with a=1 and b="x y" the body is
					// a=1&b=x+y.
					body.append(URLEncoder.encode(name, charset)).append('=')
							.append(URLEncoder.encode(value == null ? "" : value, charset));
				}
			}
			byte[] form = body.toString().getBytes(charset);
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
			// The body is fully built first, so its byte length can be declared up front.
			connection.setFixedLengthStreamingMode(form.length);
			OutputStream out = connection.getOutputStream();
			out.write(form);
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				data.write(buffer, 0, n);
			}
			in.close();
			return data.toByteArray();
		} catch (Exception e) {
			// Any failure, including a bad URL or charset, is logged with the URL and reported as
			// null, the same as a non-200 reply.
			Logger.info(HttpRequest.class, "请求失败: " + url, e);
			return null;
		} finally {
			// Runs on every path, including the early returns.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
