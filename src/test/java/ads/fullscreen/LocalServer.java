/*
 * A single daemon thread accepts one connection at a time, parses the request line, headers and
 * Content-Length body, queues a one-line summary in requests and writes a reply built from the
 * status, headers and body that the test thread last set. Tests take entries from the queue in
 * arrival order with next(), and use await() to run the Robolectric main looper while they wait
 * for callbacks.
 */
package ads.fullscreen;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A small socket server on 127.0.0.1 that keeps header case (AdResponse reads them exactly). It
 * records each request as "METHOD path[ body]", answers /auction with the reply set here, /fail
 * with 500 and anything else with 200, and stops when closed or after 20 s without a request.
 */
public class LocalServer implements Closeable {
    /**
     * The serving thread adds entries and the test thread takes them with next(); tests call
     * clear() to drop entries between cases.
     */
    public final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    /**
     * Written by the test thread and read by the serving thread, hence volatile; it is used only
     * for /auction replies.
     */
    public volatile int status = 200;
    public volatile String headers = "";
    public volatile String body = "{}";
    private final ServerSocket socket;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port on loopback; url() reads the port that was
        // chosen.
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // When no connection arrives for 20 s, accept throws SocketTimeoutException, an
        // IOException, which ends serve() and closes the socket.
        socket.setSoTimeout(20000);
        Thread thread = new Thread(this::serve);
        thread.setDaemon(true);
        thread.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    /** Sets the auction reply: header lines "Name: value" and a body. */
    public void reply(String body, String... headerLines) {
        StringBuilder b = new StringBuilder();
        for (String h : headerLines) {
            // Each line ends in CRLF, so the string can be placed as is before the Content-Length
            // line of the reply.
            b.append(h).append("\r\n");
        }
        this.headers = b.toString();
        this.body = body;
    }

    public String next() throws InterruptedException {
        // Waits up to 10 s for the next request and fails the test with a message if none arrives.
        String request = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    /** Runs the main looper until done holds (at most 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Running the queued main-looper tasks lets callbacks posted to the main thread fire
            // between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void serve() {
        try {
            while (!socket.isClosed()) {
                // try-with-resources closes each client socket after its single reply, which
                // matches the Connection: close header sent.
                try (Socket s = socket.accept()) {
                    handle(s);
                }
            }
        } catch (IOException e) {
            // Any I/O error, including the accept timeout or a close from the test, closes the
            // socket and ends the loop.
            close();
        }
    }

    private void handle(Socket s) throws IOException {
        // A 5 s read timeout keeps a stalled client from blocking the single serving thread
        // forever.
        s.setSoTimeout(5000);
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        String line = in.readLine();
        // A connection closed before any request line is dropped without recording anything.
        if (line == null) {
            return;
        }
        int length = 0;
        // Headers end at the first empty line; the name is matched case-insensitively, and 15 is
        // the length of "content-length:".
        for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
            if (h.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(h.substring(15).trim());
            }
        }
        char[] content = new char[length];
        int n = 0;
        // read may return fewer chars than asked for, so it loops until length is reached; on end
        // of stream it stops, and n keeps the count actually read.
        while (n < length) {
            int r = in.read(content, n, length - n);
            if (r < 0) {
                break;
            }
            n += r;
        }
        // For "POST /auction HTTP/1.1" with body {} the entry recorded is "POST /auction {}";
        // without a body it is "POST /auction".
        String[] parts = line.split(" ");
        requests.add(parts[0] + " " + parts[1] + (n > 0 ? " " + new String(content, 0, n) : ""));
        String reply;
        if (parts[1].startsWith("/auction")) {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            // Content-Length is the UTF-8 byte length of the body, not its char count.
            reply = "HTTP/1.1 " + status + " X\r\n" + headers + "Content-Length: " + b.length
                    + "\r\nConnection: close\r\n\r\n" + body;
        } else {
            // Any other path gets an empty reply: 500 for paths starting with /fail, 200
            // otherwise.
            reply = "HTTP/1.1 " + (parts[1].startsWith("/fail") ? 500 : 200)
                    + " X\r\nContent-Length: 0\r\nConnection: close\r\n\r\n";
        }
        OutputStream out = s.getOutputStream();
        out.write(reply.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
