// Stand-in for the device-cloud sign-in server behind LoginActivity's API address, for tests and
// the README's start only: it listens on loopback at that address's port and path, holds the
// accounts its caller adds, and answers a "readall" request 200 when usr and pwd match one, else 401.
package com.tutk.P2PCam264.DeviceOnCloud;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class DeviceCloudServer {
	private final Map<String, String> accounts = new ConcurrentHashMap<>();
	private final HttpServer server;

	public DeviceCloudServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 9988), 0);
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
