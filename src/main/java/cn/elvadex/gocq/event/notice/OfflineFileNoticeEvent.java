package cn.elvadex.gocq.event.notice;

import cn.elvadex.gocq.model.File;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 接收到离线文件通知事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OfflineFileNoticeEvent extends NoticeEvent {
    /**
     * 发送者QQ号
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 文件数据
     */
    @JSONField(name = "file")
    private File file;
}
