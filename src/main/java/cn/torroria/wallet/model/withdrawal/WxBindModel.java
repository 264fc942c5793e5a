package cn.torroria.wallet.model.withdrawal;

/**
 * Request body for binding a WeChat account for withdrawals. No caller fills it yet.
 */
public class WxBindModel {
}
