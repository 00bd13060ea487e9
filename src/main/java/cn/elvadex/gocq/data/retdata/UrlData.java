package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取群文件资源链接
 */
@Data
public class UrlData {
    /**
     * 文件下载链接
     */
    @JSONField(name = "url")
    private String url;
}
