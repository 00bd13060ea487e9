package cn.elvadex.gocq.event.request;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 加群请求／邀请事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupRequestEvent extends RequestEvent {
    /**
     * 请求子类型，add（加群请求）或 invite（邀请登录号入群）
     */
    @JSONField(name = "sub_type")
    private String subType;
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
}
