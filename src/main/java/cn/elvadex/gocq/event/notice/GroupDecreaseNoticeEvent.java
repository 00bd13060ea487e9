package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群成员减少通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupDecreaseNoticeEvent extends NoticeEvent {
    /**
     * 事件子类型，leave（主动退群）、kick（成员被踢）或 kick_me（登录号被踢）
     */
    @JSONField(name = "sub_type")
    private String subType;
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 操作者QQ号（如果是主动退群，则和 user_id 相同）
     */
    @JSONField(name = "operator_id")
    private Long operatorId;
    /**
     * 离开者QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
}
