/*
 * Presenter that turns page and delete requests from the screen into GoodsMImpl calls and hands
 * the outcomes back to the view. Each request first checks that a view is attached, then
 * subscribes with an ApiResponse whose onResult receives both success and failure. Republishing
 * makes no network call: it emits two Apollo events, the second carrying the row, and then closes
 * the host activity.
 */
package cn.torroria.cityfreight.goods.ui.history;

import cn.torroria.cityfreight.goods.api.GoodsMImpl;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;

import com.lorsalix.apollo.core.Apollo;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;

public class PublishGoodsHistoryPImpl extends BasePImpl<PublishGoodsHistoryContract.V> implements PublishGoodsHistoryContract.P {

    PublishGoodsHistoryPImpl(PublishGoodsHistoryContract.V iv) {
        super(iv);
        putBindMImpl(new GoodsMImpl());
    }

    private GoodsMImpl getGoodsMImpl() {
        // Creates the model again when none is bound, so later requests still have a GoodsMImpl to
        // call.
        if (getBindMImpl() == null) {
            putBindMImpl(new GoodsMImpl());
        }
        return (GoodsMImpl) getBindMImpl();
    }

    @Override
    public void getData(int pageNum) {
        if (getV() == null) {
            return;
        }
        // queryType 0 and isShipmentsHistory 1 are fixed for this screen; only the page number
        // varies.
        getGoodsMImpl().getPublishGoodsHistory(pageNum, 0, 1)
                .subscribe(new ApiResponse<PublisherOrderListModel>() {
                    @Override
                    public void onResult(boolean isSuccess, PublisherOrderListModel publisherOrderListModel, Object flag, Throwable t) {
                        if (!isSuccess) {
                            // A failed later page also shows a toast and keeps the rows already
                            // shown. Every failure goes to the view as an error.
                            if (pageNum > 1) {
                                showToast(t.getMessage());
                            }
                            // The failure message is passed as result, with null data.
                            getV().getDataResult(isSuccess, null, t.getMessage());
                        } else {
                            getV().getDataResult(isSuccess, publisherOrderListModel.getDate(), null);
                        }
                    }
                });
    }

    @Override
    public void deleteItem(final int position, String orderId) {
        if (getV() == null) {
            return;
        }
        showLoadingDialog();
        getGoodsMImpl().deletePublishGoodsHistory(orderId)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean isSuccess, ApiModel apiModel, Object o, Throwable throwable) {
                        // The loading dialog is hidden first on either outcome, so it goes away
                        // once any reply arrives.
                        hideLoadingDialog();
                        if (!isSuccess) {
                            showToast(throwable.getMessage());
                        } else {
                            showToast(apiModel.getMessage());
                        }

                        // The view gets the position captured at the long press and removes the
                        // row only when isSuccess is true.
                        getV().deleteItemResult(isSuccess, position);
                    }
                });
    }

    @Override
    public void doPublishAgain(PublisherOrderListModel.DateBean dateBean) {
        // Two events are emitted in this order, the second carrying the selected row, and then the
        // activity is finished.
        Apollo.emit("PUBLISH_GOODS_AGAIN");
        Apollo.emit("PUBLISH_GOODS_AGAIN_DATA", dateBean);
        getV().getHostActivity().finish();
    }
}
