package cn.torroria.wallet.model.withdrawal;

/**
 * Answer to a withdrawal to WeChat. Nothing reads its content yet.
 */
public class WxWithdrawResult {
}
