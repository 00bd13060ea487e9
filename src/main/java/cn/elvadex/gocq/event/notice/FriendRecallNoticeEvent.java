package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 好友消息撤回通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FriendRecallNoticeEvent extends NoticeEvent {
    /**
     * 好友QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 被撤回的消息ID
     */
    @JSONField(name = "message_id")
    private Integer messageId;
}
