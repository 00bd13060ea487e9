/*
 * Turns a Bot API call into one request frame and blocks the calling thread until the matching
 * reply arrives. Each call takes a fresh echo from a counter, parks a future under that echo in a
 * shared map, and then writes the frame. The receiving side hands every frame that has an echo to
 * handleReply, which completes that future. The map entry is dropped when the call ends, whether
 * it got a reply, timed out or failed.
 */
package cn.elvadex.gocq.handler;

import cn.elvadex.gocq.bot.IApiRequest;
import cn.elvadex.gocq.config.BotProperties;
import cn.elvadex.gocq.enums.Api;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;

/*
API 调用：发出 {action, params, echo}，等待 echo 相同的响应
 */

@Component
public class ApiHandler {
    private static final Logger log = LoggerFactory.getLogger(ApiHandler.class);

    @Autowired
    private BotProperties botProperties;

    /**
     * Shared by all sessions, so echoes stay unique across bots: the first call uses "1", the next
     * "2".
     */
    private final AtomicLong echoSequence = new AtomicLong();

    /**
     * 等待响应的请求，键为 echo
     */
    private final Map<String, CompletableFuture<JSONObject>> pendingReplies = new ConcurrentHashMap<>();

    /**
     * 调用 API，出错或超时时抛出非受检异常
     */
    public JSONObject sendApiMessage(WebSocketSession session, Api api, JSONObject params) {
        try {
            return send(session, api.getAction(), params);
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to send " + api.getAction(), e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the wait cleared, then reports the interrupt as an
            // unchecked exception.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the reply to " + api.getAction(), e);
        }
    }

    /**
     * 调用定制API
     */
    public JSONObject sendApiMessage(WebSocketSession session, IApiRequest apiRequest) throws IOException, InterruptedException {
        // Unlike the enum overload, this passes IOException and InterruptedException on to the
        // caller.
        return send(session, apiRequest.getAction(), apiRequest.getParams());
    }

    /**
     * 收到带 echo 的响应，交给等待它的调用
     */
    public void handleReply(JSONObject reply) {
        // Removing the entry rather than reading it means a second reply with the same echo finds
        // nothing and is only logged. So does a reply that arrives after its call timed out.
        CompletableFuture<JSONObject> pending = pendingReplies.remove(reply.getString("echo"));
        if (pending == null) {
            log.warn("No call is waiting for reply: {}", reply);
            return;
        }
        pending.complete(reply);
    }

    private JSONObject send(WebSocketSession session, String action, JSONObject params) throws IOException, InterruptedException {
        String echo = String.valueOf(echoSequence.incrementAndGet());
        JSONObject request = new JSONObject();
        request.put("action", action);
        request.put("params", params);
        request.put("echo", echo);

        long timeout = botProperties.getApiTimeout().toMillis();
        CompletableFuture<JSONObject> reply = new CompletableFuture<>();
        // Registered before the frame is written, so a reply read on the receiving thread right
        // after the send already finds its future.
        pendingReplies.put(echo, reply);
        try {
            // 插件可能在多个线程中调用，同一会话的帧逐个发送
            synchronized (session) {
                // WriteMapNullValue keeps null params and null fields, so a no-argument call sends
                // "params":null.
                session.sendMessage(new TextMessage(request.toJSONString(JSONWriter.Feature.WriteMapNullValue)));
            }
            // Waits for the configured timeout in milliseconds; for example, a 5-second setting
            // waits 5000 ms.
            return reply.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            throw new IllegalStateException("No reply to " + action + " within " + timeout + " ms", e);
        } catch (ExecutionException e) {
            throw new IllegalStateException("Reply to " + action + " failed", e.getCause());
        } finally {
            pendingReplies.remove(echo);
        }
    }
}
