/*
 * Maps TempSource constants to Integer codes via getTempSource(); the codes skip 5, so VALID is
 * ordinal 5 but code 6.
 */
package cn.elvadex.gocq.enums;

public enum TempSource {
    GROUP(0),
    CONSULTATION(1),
    FIND(2),
    MOVIE(3),
    CHIT_CHAT(4),
    VALID(6),
    MANY_CHAT(7),
    DATE(8),
    CONTACT_LIST(9);

    private final Integer tempSource;

    TempSource(Integer tempSource) {
        this.tempSource = tempSource;
    }

    public Integer getTempSource() {
        return tempSource;
    }
}
