/*
 * Binds each shipment-history row to its item layout and routes paging and the publish-again
 * button to the presenter. The base CommonAdapter calls loadData with a page number, and loadData
 * forwards it to the presenter's getData; results come back through the activity. Clicks on child
 * views registered in convert arrive in onItemChildClick, because the adapter registers itself as
 * the listener.
 */
package cn.torroria.cityfreight.goods.ui.history;

import android.content.Context;
import android.view.View;

import cn.torroria.cityfreight.goods.R;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.CheckUtil;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class PublishGoodsHistoryAdapter extends CommonAdapter<PublisherOrderListModel.DateBean, PublishGoodsHistoryContract.V, PublishGoodsHistoryContract.P> implements BaseQuickAdapter.OnItemChildClickListener {

    PublishGoodsHistoryAdapter(Context hostActivity, PublishGoodsHistoryContract.V iv, PublishGoodsHistoryContract.P presenter) {
        super(hostActivity, R.layout.g_item_publish_goods_history, iv, presenter);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublisherOrderListModel.DateBean item) {
        // A row needs at least one destination to fill the start and end points; without one, no
        // field of the row is set.
        if (item == null || CheckUtil.checkListIsEmpty(item.getDestinationList())) {
            return;
        }
        // deliveryTime is treated as epoch milliseconds and formatted with TimeUtils' default
        // pattern.
        helper.setText(R.id.tvPublishTime, TimeUtils.millis2String(item.getDeliveryTime()));

        double dis = item.getDistance();
        // The pattern keeps two decimals and a leading zero: a distance of 3.456 shows as "3.46km"
        // and a total of 0.5 as "¥0.50元".
        DecimalFormat fmt = new DecimalFormat("#0.00");
        helper.setText(R.id.tv_mileage, fmt.format(dis) + "km");
        helper.setText(R.id.tv_totalPrices, "¥" + fmt.format(item.getPayTotal()) + "元");

        List<PublisherOrderListModel.DateBean.DestinationListBean> destinationList = item.getDestinationList();
        // The start is the first destination and the end is the last; with a single destination
        // both show the same address.
        String startPoint = destinationList.get(0).getAddress();
        String endPoint = destinationList.get(destinationList.size() - 1).getAddress();
        helper.setText(R.id.tv_start_point, startPoint);
        helper.setText(R.id.tv_end_point, endPoint);

        // Registering the button is what makes its clicks reach onItemChildClick.
        helper.addOnClickListener(R.id.btnPublishAgain);
    }

    @Override
    public void loadData(int pageNum) {
        // The superclass handles the page first; the request is skipped once the presenter has
        // been released.
        super.loadData(pageNum);
        if (getP() != null) {
            getP().getData(pageNum);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A position with no item is ignored before the id check and the cast.
        if (adapter.getItem(position) == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnPublishAgain) {
            if (getP() != null) {
                getP().doPublishAgain((PublisherOrderListModel.DateBean) adapter.getItem(position));
            }
        }
    }
}
