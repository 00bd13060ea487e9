package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取图片信息
 */
@Data
public class ImageData {
    /**
     * 图片源文件大小
     */
    @JSONField(name = "size")
    private Integer size;
    /**
     * 图片文件原名
     */
    @JSONField(name = "filename")
    private String filename;
    /**
     * 图片下载地址
     */
    @JSONField(name = "url")
    private String url;
}
