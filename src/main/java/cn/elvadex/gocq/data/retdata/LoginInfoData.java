package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取登录号信息
 */
@Data
public class LoginInfoData {
    /**
     * QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * QQ昵称
     */
    @JSONField(name = "nickname")
    private String nickname;
}
