package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群禁言通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupBanNoticeEvent extends NoticeEvent {
    /**
     * 事件子类型，ban（禁言）或 lift_ban（解除禁言）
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
     * 被禁言QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 禁言时长，单位秒
     */
    @JSONField(name = "duration")
    private Long duration;
}
