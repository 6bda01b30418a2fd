/*
 * Stand-in for the slide server (it can't be reached from here): serves /hotpic, a JSON list of
 * the images in its folder, and /hotpic/images/NAME, on a loopback port. The app reaches it as
 * its HTTP proxy (the JVM's http.proxyHost and http.proxyPort), so the URL in the app stays.
 * Run alone: java -cp target/test-classes stubs.SlideServer PORT FOLDER
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class SlideServer {
    private static final String IMAGES = "/hotpic/images/";
    private final HttpServer server;

    public SlideServer(int port, final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/hotpic", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                File[] files = folder.listFiles();
                byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
                int code = 404;
                if (files != null && path.startsWith(IMAGES)) {
                    File file = new File(folder, path.substring(IMAGES.length()));
                    if (file.isFile()) {
                        body = Files.readAllBytes(file.toPath());
                        code = 200;
                    }
                } else if (files != null) {
                    Arrays.sort(files);
                    StringBuilder json = new StringBuilder("[");
                    for (File file : files) {
                        if (json.length() > 1) {
                            json.append(',');
                        }
                        json.append("{\"photoName\":\"").append(file.getName())
                                .append("\",\"url\":\"http://tools.gamepadvendor.example").append(IMAGES).append(file.getName()).append("\"}");
                    }
                    body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
                    code = 200;
                }
                exchange.sendResponseHeaders(code, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new SlideServer(Integer.parseInt(args[0]), new File(args[1]));
    }
}
