package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 群系统消息 - 邀请
 */
@Data
public class InvitedRequest {
    /**
     * 请求ID
     */
    @JSONField(name = "request_id")
    private long requestId;
    /**
     * 邀请者UIN
     */
    @JSONField(name = "invitor_uin")
    private long invitorUin;
    /**
     * 邀请者昵称
     */
    @JSONField(name = "invitor_nick")
    private String invitorNick;
    /**
     * 群ID
     */
    @JSONField(name = "group_id")
    private long groupId;
    /**
     * 群名
     */
    @JSONField(name = "group_name")
    private String groupName;
    /**
     * 是否已被处理
     */
    @JSONField(name = "checked")
    private boolean checked;
    /**
     * 处理者, 未处理为0
     */
    @JSONField(name = "actor")
    private long actor;
}
