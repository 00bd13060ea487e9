package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 获取指定群内荣誉信息
 */
@Data
public class GroupHonorInfoData {
    /**
     * 群ID
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 当前龙王
     */
    @JSONField(name = "current_talkative")
    private CurrentTalkative currentTalkative;
    /**
     * 历史龙王
     */
    @JSONField(name = "talkative_list")
    private List<HonorList> talkativeList;
    /**
     * 群聊之火
     */
    @JSONField(name = "performer_list")
    private List<HonorList> performerList;
    /**
     * 群聊炽焰
     */
    @JSONField(name = "legend_list")
    private List<HonorList> legendList;
    /**
     * 冒尖小春笋
     */
    @JSONField(name = "strong_newbie_list")
    private List<HonorList> strongNewbieList;
    /**
     * 快乐之源
     */
    @JSONField(name = "emotion_list")
    private List<HonorList> emotionList;
}
