package cn.elvadex.gocq.data.retdata;

import cn.elvadex.gocq.model.Sender;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取消息
 */
@Data
public class MessageData {
    /**
     * 是否是群消息
     */
    @JSONField(name = "group")
    private Boolean group;
    /**
     * 群号（群消息时存在）
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 消息ID
     */
    @JSONField(name = "message_id")
    private Integer messageId;
    /**
     * 消息真实ID
     */
    @JSONField(name = "real_id")
    private Integer realId;
    /**
     * 消息类型，private 或 group
     */
    @JSONField(name = "message_type")
    private String messageType;
    /**
     * 发送者
     */
    @JSONField(name = "sender")
    private Sender sender;
    /**
     * 发送时间
     */
    @JSONField(name = "time")
    private Long time;
    /**
     * 消息内容（CQ码格式）
     */
    @JSONField(name = "message")
    private String message;
    /**
     * 原始消息内容
     */
    @JSONField(name = "raw_message")
    private String rawMessage;
}
