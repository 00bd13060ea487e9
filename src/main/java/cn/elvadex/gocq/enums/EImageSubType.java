/*
 * Maps image subtypes to fixed byte codes returned by getValue().
 */
package cn.elvadex.gocq.enums;

/**
 * 图片子类型
 */
public enum EImageSubType {
    Normal((byte) 0),
    Meme((byte) 1),
    Hot((byte) 2),
    Battle((byte) 3),
    Wise((byte) 4),
    /**
     * Codes are not contiguous: Sticker is ordinal 5 but value 7, so ordinal() cannot stand in for
     * the code.
     */
    Sticker((byte) 7),
    Selfie((byte) 8),
    SelfieAd((byte) 9),
    Unknown((byte) 10),
    HotSearch((byte) 13);

    private final byte value;

    EImageSubType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
