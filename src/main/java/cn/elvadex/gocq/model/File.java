package cn.elvadex.gocq.model;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 事件中携带的文件信息（群文件上传、离线文件）
 */
@Data
public class File {
    /**
     * 文件ID
     */
    @JSONField(name = "id")
    private String id;
    /**
     * 文件名
     */
    @JSONField(name = "name")
    private String name;
    /**
     * 文件大小（字节数）
     */
    @JSONField(name = "size")
    private Long size;
    /**
     * busid（目前不清楚有什么作用）
     */
    @JSONField(name = "busid")
    private Long busid;
    /**
     * 下载链接（离线文件）
     */
    @JSONField(name = "url")
    private String url;
}
