package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 下载文件到缓存目录
 */
@Data
public class DownloadFileRespData {
    /**
     * 下载文件的绝对路径
     */
    @JSONField(name = "file")
    private String file;
}
