/*
 * Shows the shipment history as a refreshable list and lets a long press delete one entry.
 * initView creates the presenter first. The adapter is then built with that presenter and bound to
 * the refresh layout, which is told to auto-refresh. Loaded pages return through getDataResult and
 * are appended to the adapter. A confirmed delete goes to the presenter, whose answer arrives in
 * deleteItemResult, and that callback removes the row locally.
 */
package cn.torroria.cityfreight.goods.ui.history;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.cityfreight.goods.R;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;
import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.util.DialogUtil;
import com.scx.base.widget.SRefreshLayout;
import com.scx.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.util.List;

public class PublishGoodsHistoryActivity extends BaseToolbarActivity<PublishGoodsHistoryContract.P>
        implements PublishGoodsHistoryContract.V, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Both views are assigned by PublishGoodsHistoryActivity_ViewBinding, so they need package
     * access and must match the ids refreshLayout and rv in the layout.
     */
    SRefreshLayout refreshLayout;
    RecyclerView mRv;

    private PublishGoodsHistoryAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.g_activity_publish_goods_history;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle(R.string.publish_goods_history);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before initRv, because the adapter is constructed with getP()
        // and uses it for loading and for the publish-again button.
        setP(new PublishGoodsHistoryPImpl(this));
        initRv();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter through its own destroy method and drops the reference; the null
        // check covers a destroy before initRv ran.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mRv.addItemDecoration(
                new DefaultItemDecoration(
                        ColorUtils.getColor(R.color.white),
                        ScreenUtils.getScreenWidth(),
                        SizeUtils.dp2px(10),
                        true,
                        true));
        mAdapter = new PublishGoodsHistoryAdapter(getHostActivity(), this, getP());
        mAdapter.bindRefreshLayout(refreshLayout);
        mAdapter.setOnItemLongClickListener(this);
        mRv.setAdapter(mAdapter);

        // The activity never calls getData itself; loading is driven through the adapter bound to
        // this refresh layout.
        refreshLayout.autoRefresh(200);
    }

    @Override
    public void getDataResult(boolean isSuccess, List<PublisherOrderListModel.DateBean> data, Object result) {
        if (isSuccess) {
            // addData appends, so each successful page adds rows. A page with no rows arrives as
            // an empty list rather than null.
            mAdapter.addData(data);
        } else {
            // result holds the error message. A failed later page keeps the rows and is asked
            // again by the next load-more.
            mAdapter.showError(result.toString());
        }
    }

    @Override
    public void deleteItemResult(boolean isSuccess, int position) {
        if (isSuccess) {
            // The position is the one captured at the long press. Removing from the backing list,
            // then notifying the removal and a range change, keeps the positions of later rows
            // current for their click listeners.
            mAdapter.getData().remove(position);
            mAdapter.notifyItemRemoved(position);
            mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        DialogUtil.showDialogRedTextTitle(getHostActivity(), "是否删除该条发货记录？", "删除", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Only action index 1 sends the delete request; any other index does nothing here.
                // The order id is read from the row when the button is pressed.
                if (index == 1) {
                    if (getP() != null) {
                        getP().deleteItem(position, mAdapter.getItem(position).getOrderId());
                    }
                }
            }
        });
        // Returning false reports the long press as not consumed by this listener.
        return false;
    }
}
