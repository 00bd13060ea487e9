package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群成员荣誉变更通知事件（notice_type 为 notify）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupHonorNoticeEvent extends NoticeEvent {
    /**
     * 提示类型，honor
     */
    @JSONField(name = "sub_type")
    private String subType;
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 成员QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 荣誉类型，talkative（龙王）、performer（群聊之火）或 emotion（快乐源泉）
     */
    @JSONField(name = "honor_type")
    private String honorType;
}
