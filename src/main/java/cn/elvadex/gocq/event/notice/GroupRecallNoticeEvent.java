package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群消息撤回通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupRecallNoticeEvent extends NoticeEvent {
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 消息发送者QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 操作者QQ号
     */
    @JSONField(name = "operator_id")
    private Long operatorId;
    /**
     * 被撤回的消息ID
     */
    @JSONField(name = "message_id")
    private Integer messageId;
}
