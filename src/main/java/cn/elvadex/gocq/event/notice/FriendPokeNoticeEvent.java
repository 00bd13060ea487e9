package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 好友戳一戳通知事件（notice_type 为 notify）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FriendPokeNoticeEvent extends NoticeEvent {
    /**
     * 提示类型，poke
     */
    @JSONField(name = "sub_type")
    private String subType;
    /**
     * 发送者QQ号
     */
    @JSONField(name = "sender_id")
    private Long senderId;
    /**
     * 发送者QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 被戳者QQ号
     */
    @JSONField(name = "target_id")
    private Long targetId;
}
