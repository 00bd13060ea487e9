package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取群@全体成员剩余次数
 */
@Data
public class GroupAtAllRemainRespData {
    /**
     * 是否可以@全体成员
     */
    @JSONField(name = "can_at_all")
    private Boolean canAtAll;
    /**
     * 群内所有管理当天剩余@全体成员次数
     */
    @JSONField(name = "remain_at_all_count_for_group")
    private Integer remainAtAllCountForGroup;
    /**
     * BOT当天剩余@全体成员次数
     */
    @JSONField(name = "remain_at_all_count_for_uin")
    private Integer remainAtAllCountForUin;
}
