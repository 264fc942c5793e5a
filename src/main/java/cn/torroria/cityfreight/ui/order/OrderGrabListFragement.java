/*
 * Shows the grab-order result list as a full-screen dialog. afterCreate sets a toolbar with a back
 * button and title, fills a list adapter, and registers this instance for the swipe layout's
 * pull-to-refresh and load-more callbacks. Each row's detail link opens OrderGrabDetailFragment.
 */
package cn.torroria.cityfreight.ui.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.cityfreight.view.RefreshLayout;
import cn.torroria.widget.toolbar.SimpleToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果页面
 */
public class OrderGrabListFragement extends BaseFullScreenDialogFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Filled by OrderGrabListFragement_ViewBinding, so these fields are null until binding has run
     * and again after unbind.
     */
    ListView lvRobOrder;
    RefreshLayout idSwipeLy;
    SimpleToolBar toolBar;


    private BaseCommonAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_order_grab_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        // Five empty strings give the adapter five rows. convert ignores the item value, so each
        // row only gets its detail link wired.
        List list = new ArrayList();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // The swipe layout calls back into onRefresh and onLoadMore on this instance.
        idSwipeLy.setOnRefreshListener(this);
        idSwipeLy.setOnLoadListener(this);
        mAdapter = new BaseCommonAdapter<String>(getActivity(), list, R.layout.item_ordergrab_list) {
            @Override
            public void convert(ViewHolder holder, String msgBean, int position) {
                holder.getView(R.id.tv_see_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderGrabDetailFragment fragement = new OrderGrabDetailFragment();
                        // Shown with the activity's support fragment manager, so the detail dialog
                        // sits beside this dialog instead of under its child fragment manager.
                        fragement.show(OrderGrabListFragement.this.getActivity().getSupportFragmentManager(), null);
                    }
                });
            }
        };
        lvRobOrder.setAdapter(mAdapter);
    }

    private void initToolbar() {
        toolBar.backMode(this, "抢单结果");
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

}
