package cn.elvadex.gocq.data.retdata;

import cn.elvadex.gocq.model.Sender;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 合并转发内容中的单条消息
 */
@Data
public class Message {
    /**
     * 消息内容
     */
    @JSONField(name = "content")
    private String content;
    /**
     * 发送者
     */
    @JSONField(name = "sender")
    private Sender sender;
    /**
     * 发送时间
     */
    @JSONField(name = "time")
    private Long time;
}
