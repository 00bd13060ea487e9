/*
 * Holds the online clients response as a list of Device entries read from the clients key.
 */
package cn.elvadex.gocq.data.retdata;

import cn.elvadex.gocq.model.Device;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 获取当前账号在线客户端列表
 */
@Data
public class OnlineClientsData {
    @JSONField(name = "clients")
    private List<Device> clients;
}
