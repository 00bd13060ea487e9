package cn.elvadex.gocq.event.notice;

import cn.elvadex.gocq.model.Device;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 其他客户端在线状态变更通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ClientStatusNoticeEvent extends NoticeEvent {
    /**
     * 客户端信息
     */
    @JSONField(name = "client")
    private Device client;
    /**
     * 当前是否在线
     */
    @JSONField(name = "online")
    private Boolean online;
}
