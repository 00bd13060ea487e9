package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 好友添加通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FriendAddNoticeEvent extends NoticeEvent {
    /**
     * 新添加好友QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
}
