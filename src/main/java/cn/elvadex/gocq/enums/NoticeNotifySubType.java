/*
 * Maps notify subtypes to lowercase strings returned by getNoticeNotifySubType(); LUCKY_KING, for
 * example, gives "lucky_king".
 */
package cn.elvadex.gocq.enums;

public enum NoticeNotifySubType {
    POKE("poke"),
    LUCKY_KING("lucky_king"),
    HONOR("honor"),
    TITLE("title");

    private final String noticeNotifySubType;

    NoticeNotifySubType(String noticeNotifySubType) {
        this.noticeNotifySubType = noticeNotifySubType;
    }

    public String getNoticeNotifySubType() {
        return noticeNotifySubType;
    }
}
