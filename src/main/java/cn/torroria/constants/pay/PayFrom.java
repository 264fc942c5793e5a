/*
 * PayModel parcels this value as a Serializable, and it may be null.
 */
package cn.torroria.constants.pay;

/**
 * Where a payment is started from: the app's own screens or the mall.
 */
public enum PayFrom {
    APP,
    MALL
}
