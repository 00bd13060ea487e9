package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取群信息
 */
@Data
public class GroupInfoData {
    /**
     * 群ID
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 群名称
     */
    @JSONField(name = "group_name")
    private String groupName;
    /**
     * 群备注
     */
    @JSONField(name = "group_memo")
    private String groupMemo;
    /**
     * 群创建时间
     */
    @JSONField(name = "group_create_time")
    private Long groupCreateTime;
    /**
     * 群等级
     */
    @JSONField(name = "group_level")
    private Long groupLevel;
    /**
     * 成员数量
     */
    @JSONField(name = "member_count")
    private Integer memberCount;
    /**
     * 最大成员数量(群容量)
     */
    @JSONField(name = "max_member_count")
    private Integer maxMemberCount;
}
