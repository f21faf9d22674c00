package com.norlaro.worldcup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * The tests' feed: one JDK HttpServer for the whole run, on 127.0.0.1 at the port of feed.url
 * (the pom reserves a free one and sets the property before any screen class loads). Each test
 * sets what a path answers; a path with no answer gets HTTP 500.
 */
final class Feed {
    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<>();
    private static volatile CountDownLatch held = new CountDownLatch(0);

    static {
        try {
            int port = URI.create(System.getProperty("feed.url")).getPort();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", exchange -> {
                try {
                    held.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                String json = ANSWERS.get(exchange.getRequestURI().getPath());
                byte[] body = (json == null ? "error" : json).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(json == null ? 500 : 200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Feed() {
    }

    /** Answers the path with this JSON, or with HTTP 500 when json is null. */
    static void serve(String path, String json) {
        if (json == null) {
            ANSWERS.remove(path);
        } else {
            ANSWERS.put(path, json);
        }
    }

    /** Holds every answer back until the returned latch is counted down. */
    static CountDownLatch hold() {
        return held = new CountDownLatch(1);
    }

    /** Runs the main looper until done holds (Volley answers on its own threads), at most 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** Waits for the list's rows to be laid out. */
    static RecyclerView rows(Activity activity, int id) throws InterruptedException {
        RecyclerView list = list(activity, id);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** The row at this adapter position, scrolled onto the screen first. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
