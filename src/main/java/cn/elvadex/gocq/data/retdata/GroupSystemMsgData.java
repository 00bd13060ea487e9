/*
 * Holds the group system message response, split into a list of invitation requests and a list of
 * join requests.
 */
package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 获取群系统消息
 */
@Data
public class GroupSystemMsgData {
    @JSONField(name = "invited_requests")
    private List<InvitedRequest> invitedRequests;
    /**
     * Join requests, each carrying the requester's verification message.
     */
    @JSONField(name = "join_requests")
    private List<JoinRequest> joinRequests;
}
