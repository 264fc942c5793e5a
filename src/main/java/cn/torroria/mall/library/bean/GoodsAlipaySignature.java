package cn.torroria.mall.library.bean;

/**
 * Answer of the mall's Alipay signature calls. Nothing reads its content yet.
 */
public class GoodsAlipaySignature {
}
