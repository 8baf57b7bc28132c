/*
 * Sends a UTF-8, form-encoded POST and returns the reply body, either as bytes or decoded as a
 * UTF-8 string. A plain connection goes straight to post. The https variant first builds an
 * SSLContext from an optional PKCS12 key store and an optional JKS trust store, then also calls
 * post. post sets the timeouts, writes the body, rejects any non-2xx status and reads the whole
 * reply. The String methods only decode what the byte methods return, and no state is shared
 * beyond the charset constant.
 */
package cfca.seal.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Posts a form body to the seal service and returns the reply body.
 */
public class HttpClientUtil {

	/**
	 * This charset encodes the request body and decodes every reply, whatever charset the server
	 * declares.
	 */
	private static final String DEFAULT_CHARSET = "UTF-8";

	public static String reqAndRes(String urlString, String parameterData, int connectTimeout, int readTimeout)
			throws Exception {
		return new String(reqAndResData(urlString, parameterData, connectTimeout, readTimeout), DEFAULT_CHARSET);
	}

	public static String reqAndRes(String urlString, String parameterData, String keyStorePath,
			String keyStorePassword, String trustStorePath, String trustStorePassword, int connectTimeout,
			int readTimeout) throws Exception {
		return new String(reqAndResData(urlString, parameterData, keyStorePath, keyStorePassword, trustStorePath,
				trustStorePassword, connectTimeout, readTimeout), DEFAULT_CHARSET);
	}

	/**
	 * The URL must use http or https; any other scheme makes the cast throw ClassCastException.
	 */
	public static byte[] reqAndResData(String urlString, String parameterData, int connectTimeout, int readTimeout)
			throws Exception {
		return post((HttpURLConnection) new URL(urlString).openConnection(), parameterData, connectTimeout,
				readTimeout);
	}

	/**
	 * https with two-way authentication: the key store is PKCS12, the trust store JKS. A store whose
	 * path is empty is not loaded, and the JDK's default takes its place.
	 */
	public static byte[] reqAndResData(String urlString, String parameterData, String keyStorePath,
			String keyStorePassword, String trustStorePath, String trustStorePassword, int connectTimeout,
			int readTimeout) throws Exception {
		KeyManagerFactory keyManagerFactory = null;
		if (StringUtil.isNotEmpty(keyStorePath)) {
			keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// One password both opens the PKCS12 file and recovers its private keys. A non-empty
			// path with a null password throws NullPointerException at toCharArray.
			keyManagerFactory.init(loadStore("PKCS12", keyStorePath, keyStorePassword),
					keyStorePassword.toCharArray());
		}
		TrustManagerFactory trustManagerFactory = null;
		if (StringUtil.isNotEmpty(trustStorePath)) {
			trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(loadStore("JKS", trustStorePath, trustStorePassword));
		}
		SSLContext sslContext = SSLContext.getInstance("TLS");
		// Passing null for the key or trust managers makes SSLContext use the JDK defaults for
		// that side.
		sslContext.init(keyManagerFactory == null ? null : keyManagerFactory.getKeyManagers(),
				trustManagerFactory == null ? null : trustManagerFactory.getTrustManagers(), null);
		// This cast needs an https URL; an http URL gives a connection that is not an
		// HttpsURLConnection.
		HttpsURLConnection connection = (HttpsURLConnection) new URL(urlString).openConnection();
		// The factory is set on this connection alone, so the JVM-wide default TLS settings stay
		// unchanged.
		connection.setSSLSocketFactory(sslContext.getSocketFactory());
		return post(connection, parameterData, connectTimeout, readTimeout);
	}

	private static KeyStore loadStore(String type, String path, String password) throws Exception {
		KeyStore store = KeyStore.getInstance(type);
		InputStream in = new FileInputStream(path);
		// The finally block closes the file even when load fails on a wrong password or store
		// type.
		try {
			store.load(in, password.toCharArray());
		} finally {
			in.close();
		}
		return store;
	}

	/**
	 * Timeouts are in milliseconds, and 0 means wait without limit. The outer finally disconnects
	 * on every path, errors included.
	 */
	private static byte[] post(HttpURLConnection connection, String parameterData, int connectTimeout,
			int readTimeout) throws IOException {
		try {
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			try {
				out.write(parameterData.getBytes(DEFAULT_CHARSET));
			} finally {
				out.close();
			}
			// A status outside 200 to 299, such as 400, becomes an IOException naming the status
			// and URL, so an error body is never returned.
			int status = connection.getResponseCode();
			if (status < 200 || status > 299) {
				throw new IOException("HTTP status " + status + " from " + connection.getURL());
			}
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// Reads 8 KiB chunks until read returns -1, so a reply of any length is kept
				// whole; an empty body gives an empty array.
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				return body.toByteArray();
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
