package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取群文件系统信息
 */
@Data
public class GroupFileSystemInfoData {
    /**
     * 文件总数
     */
    @JSONField(name = "file_count")
    private Integer fileCount;
    /**
     * 文件上限
     */
    @JSONField(name = "limit_count")
    private Integer limitCount;
    /**
     * 已使用空间
     */
    @JSONField(name = "used_space")
    private Long usedSpace;
    /**
     * 空间上限
     */
    @JSONField(name = "total_space")
    private Long totalSpace;
}
