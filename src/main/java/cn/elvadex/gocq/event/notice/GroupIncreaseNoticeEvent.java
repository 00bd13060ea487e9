package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群成员增加通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupIncreaseNoticeEvent extends NoticeEvent {
    /**
     * 事件子类型，approve（管理员已同意入群）或 invite（管理员邀请入群）
     */
    @JSONField(name = "sub_type")
    private String subType;
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 操作者QQ号
     */
    @JSONField(name = "operator_id")
    private Long operatorId;
    /**
     * 加入者QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
}
