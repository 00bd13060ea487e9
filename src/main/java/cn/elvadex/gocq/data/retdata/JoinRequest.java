package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 群系统消息 - 加群请求
 */
@Data
public class JoinRequest {
    /**
     * 请求ID
     */
    @JSONField(name = "request_id")
    private long requestId;
    /**
     * 请求者UIN
     */
    @JSONField(name = "requester_uin")
    private long requesterUin;
    /**
     * 请求者昵称
     */
    @JSONField(name = "requester_nick")
    private String requesterNick;
    /**
     * 验证消息
     */
    @JSONField(name = "message")
    private String message;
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
