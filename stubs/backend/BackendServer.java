// Stand-in for the app's servers, which can't be reached here: the backend (GET videoRank, a
// fresh percentage as text for each request) and the video site's oEmbed lookup (GET oembed?url=,
// whose thumbnail_url points back here, at an image made from the link). It listens on this
// machine only; the app reaches it through the "backend.url" and "oembed.url" settings.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.imageio.ImageIO;

public final class BackendServer {
    private final HttpServer server;
    private final Random random = new Random();
    private volatile String lastRank;

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/videoRank", exchange -> {
            lastRank = String.valueOf(random.nextInt(101));
            send(exchange, "text/plain", lastRank.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/oembed", exchange -> {
            String thumbnail = url() + "thumbnail?url=" + URLEncoder.encode(link(exchange), "UTF-8");
            // The answer carries only version, type and thumbnail_url, and the thumbnail is served
            // from this machine. TikTok's oEmbed JSON also gives fields such as title, author_name
            // and html.
            String json = "{\"version\":\"1.0\",\"type\":\"video\",\"thumbnail_url\":\"" + thumbnail + "\"}";
            send(exchange, "application/json", json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/thumbnail", exchange -> {
            // A square in a colour drawn from the link, so each link has its own image.
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(link(exchange).hashCode() & 0xffffff).getRGB();
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, "image/png", png.toByteArray());
        });
        server.start();
    }

    /** The base URL, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last percentage answered, or null before the first request. */
    public String lastRank() {
        return lastRank;
    }

    public void stop() {
        server.stop(0);
    }

    private static String link(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null || !query.startsWith("url=")) {
            throw new IOException("no url= in " + query);
        }
        return URLDecoder.decode(query.substring(4), "UTF-8");
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
