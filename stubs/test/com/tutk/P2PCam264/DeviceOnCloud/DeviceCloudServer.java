// Stand-in for the device-cloud sign-in server behind LoginActivity's API address, for tests and
// the README's start only: it listens over TLS on loopback at that address's port and path, with
// the key that the pom makes (the test JVM's trust store), holds the accounts its caller adds, and
// answers a "readall" request 200 when usr and pwd match one, else 401.
package com.tutk.P2PCam264.DeviceOnCloud;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DeviceCloudServer {
	private final Map<String, String> accounts = new ConcurrentHashMap<>();
	private final HttpsServer server;

	public DeviceCloudServer() throws Exception {
		char[] pass = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, pass);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 9988), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/DeviceCloud/api.php", exchange -> {
			int code = 401;
			try (InputStream in = exchange.getRequestBody()) {
				JSONObject req = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				String pwd = accounts.get(req.optString("usr"));
				if ("readall".equals(req.optString("cmd")) && pwd != null && pwd.equals(req.optString("pwd")))
					code = 200;
			} catch (Exception e) {
				// not JSON: refused
			}
			byte[] body = ("{\"status\":" + code + "}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(code, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public void addAccount(String usr, String pwd) {
		accounts.put(usr, pwd);
	}

	public void stop() {
		server.stop(0);
	}
}
