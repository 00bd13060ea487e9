package cn.elvadex.gocq.event.request;

import cn.elvadex.gocq.event.Event;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 请求事件的公共字段
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RequestEvent extends Event {
    /**
     * 请求类型，friend 或 group
     */
    @JSONField(name = "request_type")
    private String requestType;
    /**
     * 发送请求的QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 验证信息
     */
    @JSONField(name = "comment")
    private String comment;
    /**
     * 请求 flag，在调用处理请求的 API 时需要传入
     */
    @JSONField(name = "flag")
    private String flag;
}
