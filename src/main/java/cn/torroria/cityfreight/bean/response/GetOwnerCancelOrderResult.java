package cn.torroria.cityfreight.bean.response;

/**
 * 车主取消运单
 */
public class GetOwnerCancelOrderResult extends Entry {
}
