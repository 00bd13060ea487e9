/*
 * Plays the client side of the server's reverse WebSocket. connect opens a session to /ws with an
 * X-Self-ID header and returns once the handshake is done. Each incoming frame is parsed and
 * queued in requests. When replies holds data for its action, the frame is answered at once with
 * an ok response that carries the request's echo. Tests fill replies before triggering a call and
 * read requests afterwards.
 */
package cn.elvadex.gocq;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jakarta.websocket.ContainerProvider;
import jakarta.websocket.WebSocketContainer;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketHttpHeaders;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * Plays the OneBot client in tests: connects with X-Self-ID, sends events, records each request
 * and answers the actions that have a reply set.
 */
public class OneBotTestClient extends TextWebSocketHandler {
    /**
     * Every request frame in arrival order, whether or not it was answered.
     */
    public final BlockingQueue<JSONObject> requests = new LinkedBlockingQueue<>();
    /** action -> reply data JSON */
    public final Map<String, String> replies = new ConcurrentHashMap<>();
    private WebSocketSession session;

    public static OneBotTestClient connect(int port, long selfId) throws Exception {
        WebSocketContainer container = ContainerProvider.getWebSocketContainer();
        // Raises the container's text frame limit to 4 MiB so large frames are not rejected.
        container.setDefaultMaxTextMessageBufferSize(4 * 1024 * 1024);
        WebSocketHttpHeaders headers = new WebSocketHttpHeaders();
        headers.add("X-Self-ID", String.valueOf(selfId));
        OneBotTestClient client = new OneBotTestClient();
        // The handshake may take up to 10 seconds; a timeout makes connect throw.
        client.session = new StandardWebSocketClient(container)
                .execute(client, headers, URI.create("ws://localhost:" + port + "/ws"))
                .get(10, TimeUnit.SECONDS);
        return client;
    }

    @Override
    protected void handleTextMessage(WebSocketSession session, TextMessage message) throws IOException {
        JSONObject request = JSON.parseObject(message.getPayload());
        requests.add(request);
        // Actions with no entry in replies are only recorded and get no answer.
        String data = replies.get(request.getString("action"));
        if (data != null) {
            reply(request, data);
        }
    }

    /**
     * Returns null when no request arrives within 10 seconds.
     */
    public JSONObject nextRequest() throws InterruptedException {
        return requests.poll(10, TimeUnit.SECONDS);
    }

    public void reply(JSONObject request, String data) throws IOException {
        // data is inserted as raw JSON. echo is serialized again, so a string echo keeps its
        // quotes and a numeric one stays a number.
        send("{\"status\":\"ok\",\"retcode\":0,\"data\":" + data + ",\"echo\":" + JSON.toJSONString(request.get("echo")) + "}");
    }

    /**
     * Replies go out on the WebSocket receiving thread while tests send events from their own
     * thread; Spring's WebSocketSession does not support concurrent sends.
     */
    public synchronized void send(String frame) throws IOException {
        session.sendMessage(new TextMessage(frame));
    }

    public void close() throws IOException {
        session.close();
    }
}
