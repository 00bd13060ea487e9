package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取陌生人信息
 */
@Data
public class StrangerInfoData {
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
     * 性别，male 或 female 或 unknown
     */
    @JSONField(name = "sex")
    private String sex;
    /**
     * 年龄
     */
    @JSONField(name = "age")
    private Integer age;
    /**
     * qid ID身份卡
     */
    @JSONField(name = "qid")
    private String qid;
    /**
     * 等级
     */
    @JSONField(name = "level")
    private Integer level;
    /**
     * 登录天数
     */
    @JSONField(name = "login_days")
    private Integer loginDays;
}
