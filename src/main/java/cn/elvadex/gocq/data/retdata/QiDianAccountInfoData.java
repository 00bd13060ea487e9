package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取企点账号信息
 */
@Data
public class QiDianAccountInfoData {
    /**
     * 父账号ID
     */
    @JSONField(name = "master_id")
    private Long masterId;
    /**
     * 用户昵称
     */
    @JSONField(name = "ext_name")
    private String extName;
    /**
     * 账号创建时间
     */
    @JSONField(name = "create_time")
    private Long createTime;
}
