package cn.elvadex.gocq.event.notice;

import cn.elvadex.gocq.event.Event;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 通知事件的公共字段
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class NoticeEvent extends Event {
    /**
     * 通知类型
     */
    @JSONField(name = "notice_type")
    private String noticeType;
}
