/*
 * Stand-in for the servers that the app calls (the actor API, the news feed and the image hosts),
 * which can't be reached here. It is an HTTP proxy on 127.0.0.1 at http.proxyPort, where the JVM's
 * http and https proxy settings point, so the addresses in the code stay as written; https arrives
 * by CONNECT and is answered with TLS (key in stubs.keystore). Each request is looked up in the
 * data folder (setting stubs.data, default stubs/data):
 *   /api/actor.php?id=N  ->  actor/N.json
 *   /news/feeds?q=Q      ->  RSS 2.0 of the news.tsv lines (title, link, pubDate, description)
 *                            whose title or description contains Q, ignoring case
 *   .../admin/NAME       ->  images/NAME
 * and anything else is 404.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Locale;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StubServer {

	private static ServerSocket serverSocket;
	private static SSLContext sslContext;

	/**
	 * Starts the proxy once per JVM. When the port is taken, the stand-in started by another class
	 * loader is already serving.
	 */
	public static synchronized void start() throws IOException {
		if (serverSocket != null) {
			return;
		}
		try {
			serverSocket = new ServerSocket(Integer.getInteger("http.proxyPort"), 50, InetAddress.getByName("127.0.0.1"));
		} catch (BindException alreadyServing) {
			return;
		}
		Thread acceptor = new Thread(() -> {
			while (true) {
				try {
					Socket socket = serverSocket.accept();
					new Thread(() -> serve(socket)).start();
				} catch (IOException e) {
					return;
				}
			}
		}, "stub-server");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	private static void serve(Socket socket) {
		try (Socket plain = socket) {
			String[] request = readRequest(plain.getInputStream());
			if (request[0].equals("CONNECT")) {
				plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				SSLSocket tls = (SSLSocket) sslContext().getSocketFactory().createSocket(plain, null, plain.getPort(), false);
				tls.setUseClientMode(false);
				answer(readRequest(tls.getInputStream())[1], tls.getOutputStream());
				tls.close();
			} else {
				answer(request[1], plain.getOutputStream());
			}
		} catch (IOException | GeneralSecurityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the request line and headers a byte at a time, so that nothing after them (the TLS
	 * handshake of a CONNECT) is consumed, and returns the request line's method and target.
	 */
	private static String[] readRequest(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1) {
			head.write(b);
			if (head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
				break;
			}
		}
		return head.toString(StandardCharsets.ISO_8859_1).split(" ");
	}

	private static void answer(String target, OutputStream out) throws IOException {
		URI uri = URI.create(target);
		String path = uri.getPath();
		Path data = Paths.get(System.getProperty("stubs.data", "stubs/data"));
		Path file = null;
		byte[] body = null;
		String type = "application/octet-stream";
		if (path.equals("/api/actor.php")) {
			file = data.resolve("actor").resolve(param(uri, "id") + ".json");
			type = "application/json";
		} else if (path.equals("/news/feeds")) {
			body = rss(data.resolve("news.tsv"), param(uri, "q")).getBytes(StandardCharsets.UTF_8);
			type = "application/rss+xml; charset=UTF-8";
		} else if (path.contains("/admin/")) {
			file = data.resolve("images").resolve(path.substring(path.indexOf("/admin/") + 7));
			type = "image/png";
		}
		if (file != null && Files.isRegularFile(file)) {
			body = Files.readAllBytes(file);
		}
		String status = "200 OK";
		if (body == null) {
			status = "404 Not Found";
			type = "text/plain";
			body = ("No record for " + target).getBytes(StandardCharsets.UTF_8);
		}
		out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		out.write(body);
		out.flush();
	}

	private static String param(URI uri, String name) {
		for (String pair : String.valueOf(uri.getRawQuery()).split("&")) {
			if (pair.startsWith(name + "=")) {
				return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
			}
		}
		return "";
	}

	private static String rss(Path tsv, String query) throws IOException {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
				+ "<title>News search</title><link>https://news.google.com/news</link>\n");
		String word = query.toLowerCase(Locale.ROOT);
		for (String line : Files.readAllLines(tsv, StandardCharsets.UTF_8)) {
			String[] item = line.split("\t");
			if (item.length == 4 && (item[0].toLowerCase(Locale.ROOT).contains(word)
					|| item[3].toLowerCase(Locale.ROOT).contains(word))) {
				xml.append("<item><title>").append(escape(item[0])).append("</title><link>").append(escape(item[1]))
						.append("</link><guid>").append(escape(item[1])).append("</guid><pubDate>").append(escape(item[2]))
						.append("</pubDate><description>").append(escape(item[3])).append("</description></item>\n");
			}
		}
		return xml.append("</channel></rss>\n").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Made at the first CONNECT, not at start: a context made before the test runtime has set up
	 * its security providers breaks the client's TLS for the whole run.
	 */
	private static synchronized SSLContext sslContext() throws IOException, GeneralSecurityException {
		if (sslContext == null) {
			char[] password = System.getProperty("stubs.storepass").toCharArray();
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("stubs.keystore")))) {
				keyStore.load(in, password);
			}
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keyStore, password);
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(keyManagers.getKeyManagers(), null, null);
		}
		return sslContext;
	}
}
