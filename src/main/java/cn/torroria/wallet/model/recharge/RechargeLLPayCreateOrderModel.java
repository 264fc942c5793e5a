package cn.torroria.wallet.model.recharge;

/**
 * Answer to saving a LianLian top-up order. Nothing reads its content yet.
 */
public class RechargeLLPayCreateOrderModel {
}
