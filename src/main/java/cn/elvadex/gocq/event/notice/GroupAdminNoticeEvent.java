package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群管理员变动通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupAdminNoticeEvent extends NoticeEvent {
    /**
     * 事件子类型，set 或 unset（设置或取消管理员）
     */
    @JSONField(name = "sub_type")
    private String subType;
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 管理员QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
}
