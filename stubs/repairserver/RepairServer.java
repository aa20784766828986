package repairserver;

import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the repair server behind VUrl.getXiuFu() (not served): POST /xiufu?x=&y=&w=&h= with
 * a picture as the body answers it as PNG with that rectangle filled from the pixels around it;
 * an unreadable picture or a rectangle outside it gets 400. Run: java stubs/repairserver/RepairServer.java [port]
 */
public class RepairServer {
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/xiufu", exchange -> {
            int code = 200;
            byte[] answer;
            try {
                Map<String, Integer> query = new HashMap<>();
                for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                    query.put(pair.split("=")[0], Integer.parseInt(pair.split("=")[1]));
                }
                int x = query.get("x"), y = query.get("y"), w = query.get("w"), h = query.get("h");
                BufferedImage image = ImageIO.read(exchange.getRequestBody());
                if (image == null || x < 0 || y < 0 || w <= 0 || h <= 0 || x + w > image.getWidth() || y + h > image.getHeight()) {
                    throw new IllegalArgumentException("unreadable picture or rectangle outside it");
                }
                fill(image, x, y, w, h);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                answer = out.toByteArray();
            } catch (RuntimeException | IOException e) {
                code = 400;
                answer = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(code, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("repair server on " + server.getAddress());
        return server;
    }

    /** Each pixel blends the row's pixels just left and right of the rectangle with the column's just above and below. */
    static void fill(BufferedImage image, int x, int y, int w, int h) {
        int l = Math.max(x - 1, 0), r = Math.min(x + w, image.getWidth() - 1);
        int t = Math.max(y - 1, 0), b = Math.min(y + h, image.getHeight() - 1);
        BufferedImage src = new BufferedImage(image.getColorModel(), image.copyData(null), image.isAlphaPremultiplied(), null);
        for (int j = y; j < y + h; j++) {
            for (int i = x; i < x + w; i++) {
                double fx = (i - l) / (double) Math.max(r - l, 1), fy = (j - t) / (double) Math.max(b - t, 1);
                int color = 0;
                for (int s = 0; s < 32; s += 8) {
                    double across = (src.getRGB(l, j) >>> s & 0xFF) * (1 - fx) + (src.getRGB(r, j) >>> s & 0xFF) * fx;
                    double down = (src.getRGB(i, t) >>> s & 0xFF) * (1 - fy) + (src.getRGB(i, b) >>> s & 0xFF) * fy;
                    color |= (int) Math.round((across + down) / 2) << s;
                }
                image.setRGB(i, j, color);
            }
        }
    }
}
