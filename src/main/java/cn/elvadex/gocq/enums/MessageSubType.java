/*
 * Maps message subtypes to the strings returned by getMessageSubType(); each is the lowercased
 * constant name, so GROUP_SELF gives "group_self".
 */
package cn.elvadex.gocq.enums;

public enum MessageSubType {
    NORMAL("normal"),
    ANONYMOUS("anonymous"),
    NOTICE("notice"),
    FRIEND("friend"),
    GROUP("group"),
    GROUP_SELF("group_self"),
    OTHER("other");

    private final String messageSubType;

    MessageSubType(String messageSubType) {
        this.messageSubType = messageSubType;
    }

    public String getMessageSubType() {
        return messageSubType;
    }
}
