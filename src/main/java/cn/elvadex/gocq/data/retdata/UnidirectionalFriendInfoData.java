package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取单向好友列表
 */
@Data
public class UnidirectionalFriendInfoData {
    /**
     * 昵称
     */
    @JSONField(name = "nickname")
    private String nickname;
    /**
     * QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 来源
     */
    @JSONField(name = "source")
    private String source;
}
