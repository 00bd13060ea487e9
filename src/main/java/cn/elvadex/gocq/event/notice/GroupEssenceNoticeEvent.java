package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 精华消息变更通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupEssenceNoticeEvent extends NoticeEvent {
    /**
     * 事件子类型，add（添加）或 delete（移出）
     */
    @JSONField(name = "sub_type")
    private String subType;
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 消息发送者QQ号
     */
    @JSONField(name = "sender_id")
    private Long senderId;
    /**
     * 操作者QQ号
     */
    @JSONField(name = "operator_id")
    private Long operatorId;
    /**
     * 消息ID
     */
    @JSONField(name = "message_id")
    private Integer messageId;
}
