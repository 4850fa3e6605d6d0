/*
 * Sends GET or form POST requests over HttpURLConnection and returns the reply body as UTF-8 text.
 * It returns null when an IOException occurs or the status is not 200.
 */
package com.eltelin.bajschool.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 访问服务端：请求失败时返回null
 */
public class HttpClientUtil {

	public String sendGet(String url) {
		try {
			return read((HttpURLConnection) new URL(url).openConnection());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 以表单提交params
	 */
	public String sendPost(String url, Map<String, String> params) {
		try {
			StringBuilder form = new StringBuilder();
			// Each key and value is URL-encoded as UTF-8 and the pairs are joined with '&', so
			// {a=1 2} gives a=1+2. A null value makes encode throw.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			// Writing and closing the body sends the request, and this must finish before read
			// asks for the response code.
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			return read(conn);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private String read(HttpURLConnection conn) throws IOException {
		try {
			// A non-200 reply gives null without its body being read, and disconnect in finally
			// runs on every path.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				body.write(buffer, 0, len);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
