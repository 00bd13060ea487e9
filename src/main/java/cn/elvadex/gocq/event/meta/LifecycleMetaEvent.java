package cn.elvadex.gocq.event.meta;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 生命周期元事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LifecycleMetaEvent extends MetaEvent {
    /**
     * 事件子类型，enable、disable 或 connect
     */
    @JSONField(name = "sub_type")
    private String subType;
}
