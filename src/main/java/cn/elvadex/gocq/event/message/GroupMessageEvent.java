package cn.elvadex.gocq.event.message;

import cn.elvadex.gocq.model.Anonymous;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群消息事件，sub_type 为 normal（正常消息）、anonymous（匿名消息）或 notice（系统提示）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupMessageEvent extends MessageEvent {
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 匿名信息，不是匿名消息则为 null
     */
    @JSONField(name = "anonymous")
    private Anonymous anonymous;
}
