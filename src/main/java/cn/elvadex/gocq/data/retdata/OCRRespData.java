package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 图片OCR
 */
@Data
public class OCRRespData {
    /**
     * OCR结果
     */
    @JSONField(name = "texts")
    private List<TextDetection> texts;
    /**
     * 语言
     */
    @JSONField(name = "language")
    private String language;

    /**
     * 识别出的文本
     */
    @Data
    public static class TextDetection {
        /**
         * 文本
         */
        @JSONField(name = "text")
        private String text;
        /**
         * 置信度
         */
        @JSONField(name = "confidence")
        private Integer confidence;
        /**
         * 坐标
         */
        @JSONField(name = "coordinates")
        private List<Vector2> coordinates;
    }

    /**
     * 坐标点
     */
    @Data
    public static class Vector2 {
        /**
         * X坐标
         */
        @JSONField(name = "x")
        private Integer x;
        /**
         * Y坐标
         */
        @JSONField(name = "y")
        private Integer y;
    }
}
