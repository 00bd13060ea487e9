package cn.elvadex.gocq.bot;

import cn.elvadex.gocq.handler.ApiHandler;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import org.springframework.web.socket.WebSocketSession;

/**
 * 一个QQ账号对应的机器人，API 经该账号当前的 WebSocket 会话发出
 */
@Getter
@Setter
@RequiredArgsConstructor
public class BotImpl implements Bot {
    /**
     * 机器人QQ号
     */
    private final long selfId;
    /**
     * 当前会话，重连后替换为新会话
     */
    private WebSocketSession botSession;
    /**
     * API 处理器
     */
    private ApiHandler apiHandler;
}
