/*
 * Serves the connection that each OneBot client opens. The account number in the X-Self-ID
 * handshake header selects or creates that account's Bot, which is then pointed at the current
 * session and the shared ApiHandler. Incoming frames that carry an echo are API replies and go
 * straight to ApiHandler; all others are events, run on a worker pool. Closing a connection is
 * only logged.
 */
package cn.elvadex.gocq.handler;

import cn.elvadex.gocq.bot.Bot;
import cn.elvadex.gocq.bot.BotImpl;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/*
反向 WebSocket：OneBot 客户端连入，上报事件并返回 API 响应
 */

@Component
public class BotWebSocketHandler extends TextWebSocketHandler {
    private static final Logger log = LoggerFactory.getLogger(BotWebSocketHandler.class);

    @Autowired
    private ApiHandler apiHandler;

    @Autowired
    private EventHandler eventHandler;

    /**
     * 每个QQ账号一个 Bot，键为账号
     */
    private final Map<Long, Bot> bots = new ConcurrentHashMap<>();

    /**
     * 事件在此处理，接收线程得以继续收取 API 响应
     */
    private final ExecutorService eventExecutor = Executors.newCachedThreadPool();

    @Override
    public void afterConnectionEstablished(WebSocketSession session) {
        long selfId = selfId(session);
        // computeIfAbsent reuses the Bot when the same account reconnects, so the two lines below
        // swap in the new session.
        Bot bot = bots.computeIfAbsent(selfId, BotImpl::new);
        bot.setBotSession(session);
        bot.setApiHandler(apiHandler);
        log.info("Bot {} connected", selfId);
    }

    @Override
    protected void handleTextMessage(WebSocketSession session, TextMessage message) {
        JSONObject json = JSON.parseObject(message.getPayload());
        if (json.containsKey("echo")) {
            apiHandler.handleReply(json);
            return;
        }
        Bot bot = bots.get(selfId(session));
        // Event handlers may call the API and block for the reply. That reply can only be read by
        // this receiving thread, so running handlers here would stall it until the call timed out.
        eventExecutor.execute(() -> {
            try {
                eventHandler.handle(bot, json);
            } catch (Exception e) {
                log.error("Failed to handle event: {}", json, e);
            }
        });
    }

    @Override
    public void afterConnectionClosed(WebSocketSession session, CloseStatus status) {
        log.info("Bot {} disconnected: {}", selfId(session), status);
    }

    private long selfId(WebSocketSession session) {
        // A missing or non-numeric header makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(session.getHandshakeHeaders().getFirst("X-Self-ID"));
    }
}
