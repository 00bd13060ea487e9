/*
 * Lists the gift kinds, each with a fixed numeric code from 0 to 13.
 */
package cn.elvadex.gocq.enums;

/**
 * 礼物类型
 */
public enum EGiftType {
    /**
     * 甜Wink
     */
    SweetWink(0),
    /**
     * 快乐肥宅水
     */
    HappyCola(1),
    /**
     * 幸运手链
     */
    LuckyBracelet(2),
    /**
     * 卡布奇诺
     */
    Cappuccino(3),
    /**
     * 猫咪手表
     */
    CatWatch(4),
    /**
     * 绒绒手套
     */
    FleeceGloves(5),
    /**
     * 彩虹糖果
     */
    RainbowCandy(6),
    /**
     * 坚强
     */
    Stronger(7),
    /**
     * 告白话筒
     */
    LoveMicrophone(8),
    /**
     * 牵你的手
     */
    HoldYourHand(9),
    /**
     * 可爱猫咪
     */
    CuteCat(10),
    /**
     * 神秘面具
     */
    MysteryMask(11),
    /**
     * 我超忙的
     */
    ImBusy(12),
    /**
     * 爱心口罩
     */
    LoveMask(13);

    /**
     * Each code here equals the constant's position in the list. getValue reads this stored
     * number, though, so reordering the constants changes ordinal() but not the codes.
     */
    private final int value;

    EGiftType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
