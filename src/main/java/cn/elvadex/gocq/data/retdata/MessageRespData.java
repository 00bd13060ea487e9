package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 发送消息的返回数据
 */
@Data
public class MessageRespData {
    /**
     * 消息ID
     */
    @JSONField(name = "message_id")
    private Integer messageId;
    /**
     * 合并转发ID（仅发送合并转发时返回）
     */
    @JSONField(name = "forward_id")
    private String forwardId;
}
