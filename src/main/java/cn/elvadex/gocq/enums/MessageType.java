/*
 * Pairs each message kind with its lowercase wire string, private or group.
 */
package cn.elvadex.gocq.enums;

/**
 * 消息类型
 */
public enum MessageType {
    PRIVATE("private"),
    GROUP("group");

    private final String messageType;

    MessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageType() {
        return messageType;
    }
}
