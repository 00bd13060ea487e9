package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 获取群公告
 */
@Data
public class GroupNoticeRespData {
    /**
     * 公告ID
     */
    @JSONField(name = "notice_id")
    private String noticeId;
    /**
     * 群号
     */
    @JSONField(name = "group_id")
    private Long groupId;
    /**
     * 公告发表者
     */
    @JSONField(name = "sender_id")
    private Long senderId;
    /**
     * 公告发表时间
     */
    @JSONField(name = "publish_time")
    private Long publishTime;
    /**
     * 公告内容
     */
    @JSONField(name = "message")
    private NoticeMessage message;

    /**
     * 公告内容
     */
    @Data
    public static class NoticeMessage {
        /**
         * 公告文本
         */
        @JSONField(name = "text")
        private String text;
        /**
         * 公告图片
         */
        @JSONField(name = "images")
        private List<Image> images;

        /**
         * 公告图片
         */
        @Data
        public static class Image {
            /**
             * 图片高度
             */
            @JSONField(name = "height")
            private String height;
            /**
             * 图片宽度
             */
            @JSONField(name = "width")
            private String width;
            /**
             * 图片ID
             */
            @JSONField(name = "id")
            private String id;
        }
    }
}
