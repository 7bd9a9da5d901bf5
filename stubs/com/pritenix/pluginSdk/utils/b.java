// Stand-in for the ad plugin SDK's HTTP helper (com.pritenix.pluginSdk.utils.b), called by
// Util_PostLog to post its logs.
package com.pritenix.pluginSdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

class b {

	/**
	 * Posts the parameters to url as a url-encoded form and returns the answer's body, or "" when
	 * the post fails or is not answered with 200.
	 */
	static String a(String url, List<NameValuePair> params) {
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair param : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				String value = param.getValue() == null ? "" : param.getValue();
				form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			byte[] body = form.toString().getBytes("UTF-8");
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				connection.setFixedLengthStreamingMode(body.length);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return "";
				}
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream answer = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					answer.write(buffer, 0, n);
				}
				in.close();
				return answer.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			return "";
		}
	}
}
