/*
 * Pairs the view and presenter interfaces for the history screen. The presenter starts loads,
 * deletes and republishing, and reports loads and deletes back through the view's two result
 * callbacks; delete results carry the row position.
 */
package cn.torroria.cityfreight.goods.ui.history;

import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

import java.util.List;

public interface PublishGoodsHistoryContract {

    interface V extends BaseToolbarV {
        void getDataResult(boolean isSuccess, List<PublisherOrderListModel.DateBean> data, Object result);

        void deleteItemResult(boolean isSuccess, int position);
    }

    interface P extends SP {
        void getData(int pageNum);

        void deleteItem(int position, String orderId);

        void doPublishAgain(PublisherOrderListModel.DateBean dateBean);
    }
}
