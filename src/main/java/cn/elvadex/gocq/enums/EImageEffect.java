/*
 * Maps image effects to fixed int codes, 40000 through 40005 in declaration order, returned by
 * getValue().
 */
package cn.elvadex.gocq.enums;

/**
 * 图像效果
 */
public enum EImageEffect {
    Normal(40000),
    Phantom(40001),
    Shake(40002),
    BirthDay(40003),
    LoveYou(40004),
    SeekFriends(40005);


    private final int value;

    EImageEffect(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
