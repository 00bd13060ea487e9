package cn.elvadex.gocq.event.meta;

import cn.elvadex.gocq.data.retdata.StatusData;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 心跳元事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class HeartbeatMetaEvent extends MetaEvent {
    /**
     * 状态信息，同 get_status 的返回
     */
    @JSONField(name = "status")
    private StatusData status;
    /**
     * 到下次心跳的间隔，单位毫秒
     */
    @JSONField(name = "interval")
    private Long interval;
}
