package cn.elvadex.gocq.event.message;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 私聊消息事件，sub_type 为 friend（好友）、group（群临时会话）或 other（其他）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PrivateMessageEvent extends MessageEvent {
    /**
     * 接收者QQ号
     */
    @JSONField(name = "target_id")
    private Long targetId;
    /**
     * 临时会话来源
     */
    @JSONField(name = "temp_source")
    private Integer tempSource;
}
