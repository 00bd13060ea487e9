package cn.elvadex.gocq.model;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 在线客户端设备
 */
@Data
public class Device {
    /**
     * 客户端ID
     */
    @JSONField(name = "app_id")
    private Long appId;
    /**
     * 设备名称
     */
    @JSONField(name = "device_name")
    private String deviceName;
    /**
     * 设备类型
     */
    @JSONField(name = "device_kind")
    private String deviceKind;
}
