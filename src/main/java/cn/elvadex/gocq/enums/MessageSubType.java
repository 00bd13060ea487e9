package cn.elvadex.gocq.enums;

public enum MessageSubType {
    NORMAL("normal"),
    ANONYMOUS("anonymous"),
    NOTICE("notice"),
    FRIEND("friend"),
    GROUP("group"),
    GROUP_SELF("group_self"),
    OTHER("other");

    /**
     * The field holds the string for every subtype, including friend and other, not only group
     * ones.
     */
    private final String groupSubType;

    MessageSubType(String groupSubType) {
        this.groupSubType = groupSubType;
    }

    public String getGroupSubType() {
        return groupSubType;
    }
}
