package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 获取群消息历史记录
 */
@Data
public class GroupMsgHistoryData {
    /**
     * 从起始序号开始的前19条消息
     */
    @JSONField(name = "messages")
    private List<MessageData> messages;
}
