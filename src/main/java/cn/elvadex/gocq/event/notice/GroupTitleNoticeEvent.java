package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群成员头衔变更通知事件（notice_type 为 notify）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupTitleNoticeEvent extends NoticeEvent {
    /**
     * 提示类型，title
     */
    @JSONField(name = "sub_type")
    private String subType;
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 变更头衔的成员QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 获得的新头衔
     */
    @JSONField(name = "title")
    private String title;
}
