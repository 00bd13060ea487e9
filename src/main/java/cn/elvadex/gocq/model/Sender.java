package cn.elvadex.gocq.model;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 消息发送者信息（私聊时只有 user_id、nickname、sex、age）
 */
@Data
public class Sender {
    /**
     * 发送者QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 昵称
     */
    @JSONField(name = "nickname")
    private String nickname;
    /**
     * 群名片／备注
     */
    @JSONField(name = "card")
    private String card;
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
     * 地区
     */
    @JSONField(name = "area")
    private String area;
    /**
     * 成员等级
     */
    @JSONField(name = "level")
    private String level;
    /**
     * 角色，owner 或 admin 或 member
     */
    @JSONField(name = "role")
    private String role;
    /**
     * 专属头衔
     */
    @JSONField(name = "title")
    private String title;
    /**
     * 临时会话来源群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
}
