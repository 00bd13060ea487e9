/*
 * Maps request subtypes to "add" or "invite", the same strings that NoticeSubType's ADD and INVITE
 * carry.
 */
package cn.elvadex.gocq.enums;

public enum RequestSubType {
    ADD("add"),
    INVITE("invite");

    private final String requestSubType;

    RequestSubType(String requestSubType) {
        this.requestSubType = requestSubType;
    }

    public String getRequestSubType() {
        return requestSubType;
    }
}
