package cn.torroria.wallet.model.pocket;

/**
 * Answer with the details of one wallet trade. Nothing reads its content yet.
 */
public class PocketDetailBean {
}
