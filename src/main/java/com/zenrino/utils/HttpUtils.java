/*
 * Fetches URLs on a shared pool of four threads and reports results through a Listener, either as
 * in-memory bytes or as a written file. Each call returns a new Request object, which the listener
 * receives back so the caller can match results to calls. Connections follow up to five 307
 * redirects by hand. The byte fetch can post its callbacks to the main thread through
 * MainThreadListenerWrapper. The file and image fetches call the listener on the worker thread.
 */
package com.zenrino.utils;

import com.google.common.base.Splitter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpUtils {
	/**
	 * This code is passed to onHttpUtilsRequestFailed when an IOException means no HTTP status is
	 * available.
	 */
	public static final int HTTP_REQUEST_FAILED = -1;
	private static final int MAX_307_REDIRECTS = 5;


	private final static LoggerD.Log log = LoggerD.getLogger(HttpUtils.class.getSimpleName());

	/**
	 * Carries no data and is used only as an identity token for matching callbacks to calls.
	 */
	public static class Request {
	}

	public static interface Listener {
		public void onHttpUtilsRequestComplete(Request request, byte[] responseBody);

		public void onHttpUtilsRequestFailed(Request request, int code, byte[] responseBody);
	}

	/**
	 * Shared by all async calls, so at most four requests run at once and the rest wait in the
	 * queue.
	 */
	private static Executor executor = Executors.newFixedThreadPool(4);

	public static Request urlAsBytesAsync(final String url, final Listener listener, boolean performListenerOnMainThread) {
		final Request request = new Request();
		// Only this entry point can move callbacks to the main thread. processRequest always calls
		// the listener on the pool thread.
		final Listener wrappedListener = performListenerOnMainThread ? new MainThreadListenerWrapper(listener) : listener;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				processRequest(request, url, wrappedListener);
			}
		});
		return request;
	}

	public static Request urlAsBytesAsync(String url, Listener listener) {
		return urlAsBytesAsync(url, listener, true);
	}

	/**
	 * getResponseCode sends the request. On a 307, the Location header is read, this connection is
	 * closed, and the method recurses with the count raised by one. After five redirects the 307
	 * connection itself is returned, so the caller sees 307 and reports a failure. Connect and
	 * read timeouts are 20 seconds each.
	 */
	private static HttpURLConnection createConnection(String urlStr, int redirectCount) throws IOException {
		HttpURLConnection c = (HttpURLConnection) (new URL(urlStr)).openConnection();
		c.setConnectTimeout(20000);
		c.setReadTimeout(20000);
		c.setAllowUserInteraction(false);
		c.setUseCaches(false);
		c.setInstanceFollowRedirects(true);
		int responseCode = c.getResponseCode();
		if (responseCode == 307 && redirectCount < MAX_307_REDIRECTS) {
			String location = c.getHeaderField("Location");
			c.disconnect();
			return createConnection(location, redirectCount + 1);
		} else {
			return c;
		}
	}

	/**
	 * Statuses of 400 and above are read from the error stream, so the failure callback receives
	 * the server's error body. Success requires status 200 and a non-null body. Any other status,
	 * such as 204 or 302, reaches onHttpUtilsRequestFailed with that code.
	 */
	private static void processRequest(Request request, String urlStr, Listener listener) {
		InputStream is = null;
		try {
			int responseCode;
			byte[] bytes;
			try {
				final HttpURLConnection c = createConnection(urlStr, 0);
				responseCode = c.getResponseCode();
				is = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? c.getErrorStream() : c.getInputStream();
				bytes = is != null ? FileUtils.readBytesFromStream(is) : null;
				if (responseCode == HttpURLConnection.HTTP_OK && bytes != null) {
					listener.onHttpUtilsRequestComplete(request, bytes);
				} else {
					listener.onHttpUtilsRequestFailed(request, responseCode, bytes);
				}
			} catch (IOException e) {
				if (log.isLoggableE()) {
					log.e(e.toString());
				}
				listener.onHttpUtilsRequestFailed(request, HTTP_REQUEST_FAILED, null);
			}
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					if (log.isLoggableE()) {
						log.e(e.toString());
					}
				}
			}
		}
	}

	public static Request urlAsFileAsync(final String url, final String filepath, final Listener listener) {
		final Request request = new Request();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				processRequest(request, url, filepath, listener);
			}
		});
		return request;
	}

	/**
	 * Behaves the same as urlAsBytesAsync(url, listener, false), so callbacks run on the pool
	 * thread.
	 */
	public static Request urlAsImage(final String url, final Listener listener) {
		final Request request = new Request();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				processRequest(request, url, listener);
			}
		});
		return request;
	}

	/**
	 * The body is requested before the status is checked. HttpURLConnection.getInputStream throws
	 * for statuses of 400 and above, so those responses go to the catch block and report
	 * HTTP_REQUEST_FAILED instead of the real code. Both callbacks pass a null body, because the
	 * data goes to the file.
	 */
	private static void processRequest(Request request, String urlStr, String filepath, Listener listener) {
		InputStream is = null;
		OutputStream os = null;
		try {
			HttpURLConnection c = createConnection(urlStr, 0);
			is = c.getInputStream();
			os = FileUtils.openOutputStream(filepath);
			// If the output file cannot be opened, nothing is copied and the failure callback
			// receives the response code.
			boolean success = os != null && FileUtils.readBytesFromStreamToStream(is, os);
			int responseCode = c.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK && success) {
				listener.onHttpUtilsRequestComplete(request, null);
			} else {
				listener.onHttpUtilsRequestFailed(request, responseCode, null);
			}
		} catch (IOException e) {
			if (log.isLoggableE()) {
				log.e(e.toString());
			}
			listener.onHttpUtilsRequestFailed(request, HTTP_REQUEST_FAILED, null);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					if (log.isLoggableE()) {
						log.e(e.toString());
					}
				}
			}

			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
					if (log.isLoggableE()) {
						log.e(e.toString());
					}
				}
			}
		}
	}

	private static Splitter.MapSplitter uriParamSlitter;

	/**
	 * Expects only the query part, because the whole input is split on '&'. For example,
	 * "a=1&b&c=x%20y" gives {a="1", b=null, c="x y"}. A parameter starting with '=' is kept whole
	 * as a name with a null value. A repeated name keeps its first position but takes the last
	 * value. A name or value that fails to decode stays raw.
	 */
	public static Map<String, String> parseUrlQuery(String url) {
		if(url == null) {
			return null;
		}
		String[] params = url.split("&");
		Map<String, String> map = new LinkedHashMap<>();
		for (String param : params) {
			String name = param;
			String value = null;
			int i = param.indexOf("=");
			if (i > 0) {
				name = param.substring(0, i);
				value = param.substring(i + 1);
				try{
					name = URLDecoder.decode(name, "UTF-8");
				} catch (UnsupportedEncodingException e) {
				}
				try{
					value = URLDecoder.decode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
				}
			}
			map.put(name, value);
		}
		return map;
	}


	/**
	 * Posts each callback to the main thread through ThreadUtils.performOnMainThread, carrying the
	 * request, code and body values with it.
	 */
	private static class MainThreadListenerWrapper implements Listener {
		final Listener listener;

		MainThreadListenerWrapper(Listener listener) {
			this.listener = listener;
		}

		@Override
		public void onHttpUtilsRequestComplete(Request request, final byte[] responseBody) {
			ThreadUtils.performOnMainThread(new Runnable() {
				@Override
				public void run() {
					listener.onHttpUtilsRequestComplete(request, responseBody);
				}
			});
		}

		@Override
		public void onHttpUtilsRequestFailed(Request request, final int code, final byte[] responseBody) {
			ThreadUtils.performOnMainThread(new Runnable() {
				@Override
				public void run() {
					listener.onHttpUtilsRequestFailed(request, code, responseBody);
				}
			});
		}
	}
}
