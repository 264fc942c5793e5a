/*
 * Each constant carries its backend number in a field read by getYlgjPayType, not in its ordinal,
 * so reordering the constants would not change the number that is sent.
 */
package cn.torroria.constants.pay;

/**
 * What a YLGJ payment pays for; getYlgjPayType is the number sent to the backend
 * (TYPE_0 is 0, ..., TYPE_7 is 7).
 */
public enum PayTypeForYLGJ {
    /** 现金钱包支付 */
    TYPE_0(0),
    /** 支付运费 -> 托运方支付 -> 支付配送费 */
    TYPE_1(1),
    /** 支付运费 */
    TYPE_2(2),
    /** 支付运费 -> 承运方支付 支付押运费 */
    TYPE_3(3),
    /** 承运方支付 支付押运费 */
    TYPE_4(4),
    /** 支付运费（接单）-> 支付押运费 */
    TYPE_5(5),
    TYPE_6(6),
    TYPE_7(7);

    private final int ylgjPayType;

    PayTypeForYLGJ(int ylgjPayType) {
        this.ylgjPayType = ylgjPayType;
    }

    public int getYlgjPayType() {
        return ylgjPayType;
    }
}
