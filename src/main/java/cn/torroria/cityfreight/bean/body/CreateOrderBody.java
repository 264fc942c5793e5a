/*
 * Holds the parts of an order request, each set separately, with no getters to read them back.
 */
package cn.torroria.cityfreight.bean.body;

import java.util.List;

/**
 * The old create-order request: bid, insurance, goods list and car type.
 */
public class CreateOrderBody {

    private OrderBid orderBid;
    private Insurance insurance;
    /**
     * GoodsInfo here resolves to the package-level GoodsInfo class, with all its fields.
     */
    private List<GoodsInfo> goodsInfos;
    private String typeId;

    public void setOrderBid(OrderBid orderBid) {
        this.orderBid = orderBid;
    }

    public void setInsurance(Insurance insurance) {
        this.insurance = insurance;
    }

    public void setGoodsInfos(List<GoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
