/*
 * Maps notice subtypes to the strings returned by getNoticeSubType(); each is the lowercased
 * constant name, so KICK_ME gives "kick_me" and LIFT_BAN gives "lift_ban".
 */
package cn.elvadex.gocq.enums;

public enum NoticeSubType {
    APPROVE("approve"),
    INVITE("invite"),
    LEAVE("leave"),
    KICK("kick"),
    KICK_ME("kick_me"),
    SET("set"),
    UNSET("unset"),
    BAN("ban"),
    LIFT_BAN("lift_ban"),
    ADD("add"),
    DELETE("delete");

    private final String noticeSubType;

    NoticeSubType(String noticeSubType) {
        this.noticeSubType = noticeSubType;
    }

    public String getNoticeSubType() {
        return noticeSubType;
    }
}
