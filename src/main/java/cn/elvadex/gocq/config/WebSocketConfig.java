/*
 * Exposes BotWebSocketHandler at /ws and raises the servlet WebSocket container's text and binary
 * buffers to MAX_MESSAGE_SIZE.
 */
package cn.elvadex.gocq.config;

import cn.elvadex.gocq.handler.BotWebSocketHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;
import org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry;
import org.springframework.web.socket.server.standard.ServletServerContainerFactoryBean;

/**
 * 注册反向 WebSocket 端点 /ws
 */
@Configuration
@EnableWebSocket
public class WebSocketConfig implements WebSocketConfigurer {
    /**
     * 单帧上限：群成员列表等响应可达数百 KB，容器默认的 8 KB 不够
     */
    private static final int MAX_MESSAGE_SIZE = 16 * 1024 * 1024;

    @Autowired
    private BotWebSocketHandler botWebSocketHandler;

    @Override
    public void registerWebSocketHandlers(WebSocketHandlerRegistry registry) {
        // Only this one path is registered, so clients must connect to /ws to reach the handler.
        registry.addHandler(botWebSocketHandler, "/ws");
    }

    /**
     * Declared as a bean so the servlet container applies these buffer limits when it starts.
     */
    @Bean
    public ServletServerContainerFactoryBean createWebSocketContainer() {
        ServletServerContainerFactoryBean container = new ServletServerContainerFactoryBean();
        // 16 * 1024 * 1024 gives 16,777,216 bytes, and the same limit applies to text and binary
        // frames.
        container.setMaxTextMessageBufferSize(MAX_MESSAGE_SIZE);
        container.setMaxBinaryMessageBufferSize(MAX_MESSAGE_SIZE);
        return container;
    }
}
