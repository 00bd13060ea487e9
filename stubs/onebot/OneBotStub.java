/*
 * Stand-in for a OneBot 11 client (the program logged in to a QQ account), for running the back end
 * without one. It is not a QQ client: it only connects to the back end's reverse WebSocket, sends the
 * events it is given and answers API requests from files that the person running it writes.
 *
 * Run with the JDK alone:
 *   java stubs/onebot/OneBotStub.java <ws-url> <account-id> <replies-folder>
 *
 * - Connects to <ws-url> with the header "X-Self-ID: <account-id>".
 * - Each line of standard input is one event's JSON, sent as one text frame.
 * - Each request frame {"action", "params", "echo"} is printed on one line and answered with
 *   {"status":"ok","retcode":0,"data":<contents of <replies-folder>/<action>.json>,"echo":<echo>},
 *   or {"status":"failed","retcode":1404,"data":null,"echo":<echo>} when there is no such file.
 * - At the end of input it waits until no request has come for a second, closes and exits.
 */

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;

public class OneBotStub {

    private static final long QUIET_MILLIS = 1000;

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: java stubs/onebot/OneBotStub.java <ws-url> <account-id> <replies-folder>");
            System.exit(2);
        }
        Path replies = Path.of(args[2]);
        CompletableFuture<Void> closed = new CompletableFuture<>();
        Listener listener = new Listener(replies, closed);
        WebSocket webSocket = HttpClient.newHttpClient().newWebSocketBuilder()
                .header("X-Self-ID", args[1])
                .buildAsync(URI.create(args[0]), listener)
                .join();
        System.out.println("connected " + args[0] + " as " + args[1]);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !closed.isDone()) {
            if (!line.isBlank()) {
                send(webSocket, line);
                listener.lastFrame = System.currentTimeMillis();
            }
        }
        while (!closed.isDone() && System.currentTimeMillis() - listener.lastFrame < QUIET_MILLIS) {
            Thread.sleep(100);
        }
        if (!closed.isDone()) {
            webSocket.sendClose(WebSocket.NORMAL_CLOSURE, "end of input").join();
            try {
                closed.get(5, TimeUnit.SECONDS);
            } catch (Exception e) {
                System.out.println("closed");
            }
        }
    }

    /**
     * A WebSocket takes one send at a time; events and answers go out from different threads.
     */
    private static void send(WebSocket webSocket, String text) {
        synchronized (webSocket) {
            webSocket.sendText(text, true).join();
        }
    }

    private static final class Listener implements WebSocket.Listener {
        private final Path replies;
        private final CompletableFuture<Void> closed;
        private final StringBuilder frame = new StringBuilder();
        private volatile long lastFrame = System.currentTimeMillis();

        Listener(Path replies, CompletableFuture<Void> closed) {
            this.replies = replies;
            this.closed = closed;
        }

        @Override
        public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
            frame.append(data);
            if (last) {
                String request = frame.toString();
                frame.setLength(0);
                lastFrame = System.currentTimeMillis();
                System.out.println(request);
                send(webSocket, answer(request));
            }
            webSocket.request(1);
            return null;
        }

        @Override
        public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
            System.out.println("closed " + statusCode + (reason.isEmpty() ? "" : " " + reason));
            closed.complete(null);
            return null;
        }

        @Override
        public void onError(WebSocket webSocket, Throwable error) {
            System.out.println("error " + error);
            closed.complete(null);
        }

        private String answer(String request) {
            Map<String, String> fields = new Json(request).topLevelFields();
            String echo = fields.getOrDefault("echo", "null");
            String action = fields.getOrDefault("action", "\"\"");
            Path file = replies.resolve(new Json(action).string() + ".json");
            try {
                String data = Files.readString(file, StandardCharsets.UTF_8).trim();
                return "{\"status\":\"ok\",\"retcode\":0,\"data\":" + data + ",\"echo\":" + echo + "}";
            } catch (IOException e) {
                return "{\"status\":\"failed\",\"retcode\":1404,\"data\":null,\"echo\":" + echo + "}";
            }
        }
    }

    /**
     * Just enough JSON reading to take a request apart: the raw text of each top-level value, and a
     * string value's contents.
     */
    private static final class Json {
        private final String text;
        private int pos;

        Json(String text) {
            this.text = text;
        }

        Map<String, String> topLevelFields() {
            Map<String, String> fields = new LinkedHashMap<>();
            skipSpace();
            expect('{');
            skipSpace();
            if (peek() == '}') {
                return fields;
            }
            while (true) {
                skipSpace();
                String key = string();
                skipSpace();
                expect(':');
                skipSpace();
                int start = pos;
                skipValue();
                fields.put(key, text.substring(start, pos));
                skipSpace();
                if (peek() == ',') {
                    pos++;
                    continue;
                }
                expect('}');
                return fields;
            }
        }

        String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                char c = text.charAt(pos++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> {
                        sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                    }
                    default -> sb.append(e);
                }
            }
        }

        private void skipValue() {
            char c = peek();
            if (c == '"') {
                string();
            } else if (c == '{' || c == '[') {
                char close = c == '{' ? '}' : ']';
                pos++;
                skipSpace();
                if (peek() == close) {
                    pos++;
                    return;
                }
                while (true) {
                    skipSpace();
                    skipValue();
                    skipSpace();
                    if (close == '}' && peek() == ':') {
                        pos++;
                        continue;
                    }
                    if (peek() == ',') {
                        pos++;
                        continue;
                    }
                    expect(close);
                    return;
                }
            } else {
                while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) {
                    pos++;
                }
            }
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private char peek() {
            return pos < text.length() ? text.charAt(pos) : '\0';
        }

        private void expect(char c) {
            if (peek() != c) {
                throw new IllegalArgumentException("expected '" + c + "' at " + pos + " in " + text);
            }
            pos++;
        }
    }
}
