package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 检查链接安全性
 */
@Data
public class UrlSafetyData {
    /**
     * 安全等级，1：安全，2：未知，3：危险
     */
    @JSONField(name = "level")
    private Integer level;
}
