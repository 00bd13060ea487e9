package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 获取合并转发内容
 */
@Data
public class ForwardMsgData {
    /**
     * 合并转发中的消息
     */
    @JSONField(name = "messages")
    private List<Message> messages;
}
