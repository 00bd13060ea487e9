package cn.elvadex.gocq.config;

import cn.elvadex.gocq.bot.BotPlugin;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * 机器人配置，前缀 bot
 */
@Data
@Component
@ConfigurationProperties(prefix = "bot")
public class BotProperties {
    /**
     * 插件列表（类的全限定名），事件按此顺序交给插件处理
     */
    private List<Class<? extends BotPlugin>> pluginList = new ArrayList<>();
    /**
     * 等待 API 响应的最长时间
     */
    private Duration apiTimeout = Duration.ofSeconds(30);
}
