package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群红包运气王通知事件（notice_type 为 notify）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupLuckyKingNoticeEvent extends NoticeEvent {
    /**
     * 提示类型，lucky_king
     */
    @JSONField(name = "sub_type")
    private String subType;
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 红包发送者QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 运气王QQ号
     */
    @JSONField(name = "target_id")
    private Long targetId;
}
