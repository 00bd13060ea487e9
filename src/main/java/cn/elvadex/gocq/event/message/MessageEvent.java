package cn.elvadex.gocq.event.message;

import cn.elvadex.gocq.event.Event;
import cn.elvadex.gocq.model.Sender;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 消息事件的公共字段
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MessageEvent extends Event {
    /**
     * 消息类型，private 或 group
     */
    @JSONField(name = "message_type")
    private String messageType;
    /**
     * 消息子类型
     */
    @JSONField(name = "sub_type")
    private String subType;
    /**
     * 消息ID
     */
    @JSONField(name = "message_id")
    private Integer messageId;
    /**
     * 发送者QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 消息内容
     */
    @JSONField(name = "message")
    private String message;
    /**
     * 原始消息内容
     */
    @JSONField(name = "raw_message")
    private String rawMessage;
    /**
     * 字体
     */
    @JSONField(name = "font")
    private Integer font;
    /**
     * 发送者信息
     */
    @JSONField(name = "sender")
    private Sender sender;
}
