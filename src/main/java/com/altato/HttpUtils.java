/*
 * Fetches a URL's body as text using the Apache HTTP client. fetchUrl sends one GET and passes the
 * entity stream to readStreamToString, which joins the lines with newline terminators. The
 * client's connection manager is shut down whether or not the request fails.
 */
package com.altato;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpUtils {
	public static String readStreamToString(InputStream inputStream) {
		// Decodes with the platform default charset, and every line, including the last, gets a
		// trailing newline, so input "a\r\nb" yields "a\nb\n".
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder content = new StringBuilder();
		try {
			String nextLine;
			for (;;) {
				nextLine = reader.readLine();
				if (nextLine == null) {
					// We have read all lines in loop.
					break;
				}
				content.append(nextLine + "\n");
			}
		} catch (IOException e) {

        }finally {
			try {
				// Closes the caller's stream in every case, so the caller must not reuse it
				// afterwards.
				inputStream.close();
			} catch (IOException e) {}
		}

		return content.toString();
	}

	public static String fetchUrl(final String url) throws Exception {
		HttpClient httpClient = new DefaultHttpClient();
		try {
		HttpGet get = new HttpGet(url);
		HttpResponse response = httpClient.execute(get);
		HttpEntity entity = response.getEntity();

		// Stays empty when the response carries no entity.
		String content = "";

		if (entity != null) {
			InputStream is = entity.getContent();
			content = readStreamToString(is);
			get.abort();
		}

		return content;
		} finally {
			// Runs even when execute throws, releasing connections while the exception still
			// reaches the caller.
			httpClient.getConnectionManager().shutdown();
		}
	}
}
