package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取精华消息列表
 */
@Data
public class EssenceMsgData {
    /**
     * 发送者QQ号
     */
    @JSONField(name = "sender_id")
    private Long senderId;
    /**
     * 发送者昵称
     */
    @JSONField(name = "sender_nick")
    private String senderNick;
    /**
     * 消息发送时间
     */
    @JSONField(name = "sender_time")
    private Long senderTime;
    /**
     * 操作者QQ号
     */
    @JSONField(name = "operator_id")
    private Long operatorId;
    /**
     * 操作者昵称
     */
    @JSONField(name = "operator_nick")
    private String operatorNick;
    /**
     * 精华设置时间
     */
    @JSONField(name = "operator_time")
    private Long operatorTime;
    /**
     * 消息ID
     */
    @JSONField(name = "message_id")
    private Integer messageId;
}
