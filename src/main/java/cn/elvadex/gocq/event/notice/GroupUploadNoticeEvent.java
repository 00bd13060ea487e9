package cn.elvadex.gocq.event.notice;

import cn.elvadex.gocq.model.File;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群文件上传通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupUploadNoticeEvent extends NoticeEvent {
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 发送者QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 文件信息
     */
    @JSONField(name = "file")
    private File file;
}
