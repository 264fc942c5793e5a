/*
 * Wraps the shipment-history endpoints in reactive streams for the presenter. Each request goes
 * through the base class's bind and is then filtered by ApiPredicate, so only responses it accepts
 * continue downstream. The list request also replaces a null row list with an empty one.
 */
package cn.torroria.cityfreight.goods.api;

import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;

import com.scx.base.m.BaseMImpl;
import com.scx.base.net.ApiModel;
import com.scx.base.net.rx.ApiPredicate;
import com.scx.base.net.util.ParametersUtil;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class GoodsMImpl extends BaseMImpl<GoodsApi> {

    public GoodsMImpl() {
        super(GoodsApi.class);
    }

    public Observable<PublisherOrderListModel> getPublishGoodsHistory(int pageNo, int queryType, int isShipmentsHistory) {
        // The request always asks for 20 rows per page and sends the current user's id under "id".
        // The key names are listed in the same order as the values that follow them.
        RequestBody requestBody = ParametersUtil.createJsonBody(
                new String[]{"id", "pageNo", "pageSize", "queryType", "isShipmentsHistory"},
                ConfigModuleCommon.getSUser().getUserId(), pageNo, 20, queryType, isShipmentsHistory);
        return bind(getAPI().getPublishGoodsHistory(requestBody))
                .filter(new ApiPredicate<>())
                .map(new Function<PublisherOrderListModel, PublisherOrderListModel>() {

                    @Override
                    public PublisherOrderListModel apply(PublisherOrderListModel publisherOrderListModel) throws Exception {
                        // With an empty list in place of null, callers can hand getDate() straight
                        // to the adapter without a null check.
                        if (publisherOrderListModel.getDate() == null) {
                            publisherOrderListModel.setDate(new ArrayList<PublisherOrderListModel.DateBean>());
                        }
                        return publisherOrderListModel;
                    }
                });
    }

    /**
     * The delete reply is not mapped; the ApiModel that passes the predicate goes straight to the
     * subscriber.
     */
    public Observable<ApiModel> deletePublishGoodsHistory(String orderId) {
        return bind(getAPI().deletePublishGoodsHistory(orderId))
                .filter(new ApiPredicate<ApiModel>());
    }

}
