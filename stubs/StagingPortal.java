// Stand-in for the staging web portal (staging.portal.example), which can't be reached here: a small
// HTTPS server, written from what the suite calls, that signs in one account and serves the pages the
// tests open. Run by stubs/start-portal.sh: java stubs/StagingPortal.java KEYSTORE STOREPASS EMAIL PASSWORD
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StagingPortal {
	static final String LOGIN_FORM = "<html><body><form method=\"post\" action=\"/login-ew.aspx\">"
			+ "<input type=\"text\" id=\"content_main_TextBoxEmail\" name=\"email\">"
			+ "<input type=\"password\" id=\"content_main_TextBoxPassword\" name=\"password\">"
			+ "<a id=\"content_main_LinkButtonSubmit\" href=\"javascript:document.forms[0].submit()\">Log in</a>"
			+ "</form></body></html>";

	static final Map<String, String> PAGES = Map.of(
			"/home.aspx", "<table><tr class=\"heading3\"><td>Home</td></tr></table>",
			"/spotlight/", "<h1>Spotlight</h1>",
			"/learn-earn/", "<h1>Learn &amp; Earn</h1>",
			"/tools/alcohol-tracker.aspx", "<h1>Alcohol tracker</h1>",
			"/my-bids/", "<h1>My bids</h1>");

	static final Set<String> sessions = ConcurrentHashMap.newKeySet();
	static String email, password;

	public static void main(String[] args) throws Exception {
		email = args[2];
		password = args[3];
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(args[0])) {
			keyStore.load(in, args[1].toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, args[1].toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.setExecutor(Executors.newFixedThreadPool(8));
		server.createContext("/", StagingPortal::handle);
		server.start();
		System.out.println("Stand-in portal on https://127.0.0.1:443 for " + email);
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.equals("/login-ew.aspx")) {
			if (exchange.getRequestMethod().equals("POST")) {
				Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				if (email.equals(form.get("email")) && password.equals(form.get("password"))) {
					String session = UUID.randomUUID().toString();
					sessions.add(session);
					exchange.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/; Secure; HttpOnly");
					redirect(exchange, "/home.aspx");
					return;
				}
			}
			send(exchange, 200, LOGIN_FORM);
		} else if (!PAGES.containsKey(path)) {
			send(exchange, 404, "<h1>Not found</h1>");
		} else if (!signedIn(exchange)) {
			redirect(exchange, "/login-ew.aspx");
		} else {
			send(exchange, 200, "<html><body>" + PAGES.get(path) + "</body></html>");
		}
	}

	static boolean signedIn(HttpExchange exchange) {
		for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
			for (String cookie : header.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals("session") && sessions.contains(pair[1])) {
					return true;
				}
			}
		}
		return false;
	}

	static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<>();
		for (String field : body.split("&")) {
			String[] pair = field.split("=", 2);
			if (pair.length == 2) {
				form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	static void redirect(HttpExchange exchange, String location) throws IOException {
		exchange.getResponseHeaders().add("Location", location);
		exchange.sendResponseHeaders(302, -1);
		exchange.close();
	}

	static void send(HttpExchange exchange, int status, String html) throws IOException {
		byte[] body = html.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
