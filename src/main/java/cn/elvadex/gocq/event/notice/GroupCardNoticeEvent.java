package cn.elvadex.gocq.event.notice;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群成员名片更新通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupCardNoticeEvent extends NoticeEvent {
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
     * 新名片
     */
    @JSONField(name = "card_new")
    private String cardNew;
    /**
     * 旧名片
     */
    @JSONField(name = "card_old")
    private String cardOld;
}
