package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 群荣誉成员
 */
@Data
public class HonorList {
    /**
     * QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 昵称
     */
    @JSONField(name = "nickname")
    private String nickname;
    /**
     * 头像URL
     */
    @JSONField(name = "avatar")
    private String avatar;
    /**
     * 荣誉描述
     */
    @JSONField(name = "description")
    private String description;
}
