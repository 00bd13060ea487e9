package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 检查是否可以发送图片／语音
 */
@Data
public class CanDoRespData {
    /**
     * 是否可以
     */
    @JSONField(name = "yes")
    private Boolean yes;
}
