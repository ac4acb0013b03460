// Stand-in for the game's visit server (AppConfig.reportVisit posts channel and version to
// server_url): a small HTTP server on this machine that answers each POST holding both with the
// JSON object of settings in a file, read again on every request.
package visit;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class VisitServer {
	/** Usage: VisitServer settings.json port */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(args[0], Integer.parseInt(args[1]));
		System.out.println("visit server on port " + server.getAddress().getPort() + ", settings " + args[0]);
	}

	/** Serves /visit on that port (0: a free one) until stopped. */
	public static HttpServer start(final String settingsFile, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/visit", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				System.out.println("visit " + exchange.getRequestMethod() + " " + body);
				if (!exchange.getRequestMethod().equals("POST")) {
					reply(exchange, 405, "only POST");
				} else if (!body.contains("\"channel\"") || !body.contains("\"version\"")) {
					reply(exchange, 400, "channel and version are needed");
				} else {
					String settings;
					try {
						settings = new String(Files.readAllBytes(Paths.get(settingsFile)), StandardCharsets.UTF_8);
					} catch (IOException e) {
						reply(exchange, 500, "no settings: " + e);
						return;
					}
					exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
					reply(exchange, 200, settings);
				}
			}
		});
		server.start();
		return server;
	}

	private static void reply(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
