package cn.elvadex.gocq.event.meta;

import cn.elvadex.gocq.event.Event;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 元事件的公共字段
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MetaEvent extends Event {
    /**
     * 元事件类型，lifecycle 或 heartbeat
     */
    @JSONField(name = "meta_event_type")
    private String metaEventType;
}
