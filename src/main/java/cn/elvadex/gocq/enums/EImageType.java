/*
 * Maps image kinds to the lowercase type string that getTypeString() returns, so Flash gives
 * "flash".
 */
package cn.elvadex.gocq.enums;

/**
 * 图片类型
 */
public enum EImageType {
    /**
     * 闪照
     */
    Flash("flash"),
    /**
     * 秀图
     */
    Show("show"),
    /**
     * 普通图片
     */
    Plain("plain");

    private final String value;

    EImageType(String value) {
        this.value = value;
    }

    public String getTypeString() {
        return value;
    }
}
