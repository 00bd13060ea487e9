package cn.elvadex.gocq.data.retdata;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;

/**
 * 获取状态
 */
@Data
public class StatusData {
    /**
     * 原 CQHTTP 字段，恒定为 true
     */
    @JSONField(name = "app_initialized")
    private Boolean appInitialized;
    /**
     * 原 CQHTTP 字段，恒定为 true
     */
    @JSONField(name = "app_enabled")
    private Boolean appEnabled;
    /**
     * 原 CQHTTP 字段，恒定为 true
     */
    @JSONField(name = "plugins_good")
    private Boolean pluginsGood;
    /**
     * 原 CQHTTP 字段，恒定为 true
     */
    @JSONField(name = "app_good")
    private Boolean appGood;
    /**
     * 表示BOT是否在线
     */
    @JSONField(name = "online")
    private Boolean online;
    /**
     * 同 online
     */
    @JSONField(name = "good")
    private Boolean good;
    /**
     * 运行统计
     */
    @JSONField(name = "stat")
    private Statistics stat;

    /**
     * 运行统计
     */
    @Data
    public static class Statistics {
        /**
         * 收到的数据包总数
         */
        @JSONField(name = "packet_received")
        private Long packetReceived;
        /**
         * 发送的数据包总数
         */
        @JSONField(name = "packet_sent")
        private Long packetSent;
        /**
         * 数据包丢失总数
         */
        @JSONField(name = "packet_lost")
        private Long packetLost;
        /**
         * 接受信息总数
         */
        @JSONField(name = "message_received")
        private Long messageReceived;
        /**
         * 发送信息总数
         */
        @JSONField(name = "message_sent")
        private Long messageSent;
        /**
         * TCP 链接断开次数
         */
        @JSONField(name = "disconnect_times")
        private Long disconnectTimes;
        /**
         * 账号掉线次数
         */
        @JSONField(name = "lost_times")
        private Long lostTimes;
        /**
         * 最后一条消息时间
         */
        @JSONField(name = "last_message_time")
        private Long lastMessageTime;
    }
}
