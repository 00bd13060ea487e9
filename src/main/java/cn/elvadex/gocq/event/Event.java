package cn.elvadex.gocq.event;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 上报事件的公共字段
 */
@Data
public class Event {
    /**
     * 事件发生的时间戳
     */
    @JSONField(name = "time")
    private Long time;
    /**
     * 收到事件的机器人QQ号
     */
    @JSONField(name = "self_id")
    private Long selfId;
    /**
     * 上报类型，message、message_sent、notice、request 或 meta_event
     */
    @JSONField(name = "post_type")
    private String postType;
}
