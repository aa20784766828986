// Stand-in for the repair server behind VUrl.getXiuFu(): POST /xiufu?x=&y=&w=&h= with a picture answers it as PNG with that
// rectangle filled from the pixels around it; a bad picture or rectangle gets 400. Run: java stubs/repairserver/RepairServer.java [port]
package repairserver;

import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class RepairServer {
    public static void main(String[] args) throws IOException {
        System.out.println("repair server on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765).getAddress());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/xiufu", exchange -> {
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            int code = 200;
            try {
                String[] query = exchange.getRequestURI().getQuery().split("[&=]");
                int x = Integer.parseInt(query[1]), y = Integer.parseInt(query[3]), w = Integer.parseInt(query[5]), h = Integer.parseInt(query[7]);
                BufferedImage image = ImageIO.read(exchange.getRequestBody());
                if (image == null || x < 0 || y < 0 || w <= 0 || h <= 0 || x + w > image.getWidth() || y + h > image.getHeight()) {
                    throw new IOException("bad picture or rectangle");
                }
                fill(image, x, y, w, h);
                ImageIO.write(image, "png", answer);
            } catch (RuntimeException | IOException e) {
                code = 400;
                answer.write(String.valueOf(e).getBytes());
            }
            exchange.sendResponseHeaders(code, answer.size());
            try (OutputStream out = exchange.getResponseBody()) {
                answer.writeTo(out);
            }
        });
        server.start();
        return server;
    }

    static void fill(BufferedImage image, int x, int y, int w, int h) {
        int l = Math.max(x - 1, 0), r = Math.min(x + w, image.getWidth() - 1), t = Math.max(y - 1, 0), b = Math.min(y + h, image.getHeight() - 1);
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
