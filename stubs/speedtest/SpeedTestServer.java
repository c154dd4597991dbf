/*
 * Stand-in for the speed test server, an outside server that is not had here: a tiny HTTP server.
 * GET /<n> answers with a body of n bytes; POST reads the body and answers its length.
 * Run it by hand: java -cp target/classes speedtest.SpeedTestServer 8080
 */
package speedtest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class SpeedTestServer {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", SpeedTestServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        OutputStream body = exchange.getResponseBody();
        if ("POST".equals(exchange.getRequestMethod())) {
            byte[] answer = String.valueOf(exchange.getRequestBody().transferTo(OutputStream.nullOutputStream())).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            body.write(answer);
        } else {
            String path = exchange.getRequestURI().getPath().substring(1);
            long size = path.isEmpty() ? 0 : Long.parseLong(path);
            exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
            byte[] chunk = new byte[8192];
            for (long left = size; left > 0; left -= chunk.length) {
                body.write(chunk, 0, (int) Math.min(left, chunk.length));
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Speed test server on port " + args[0]);
    }
}
