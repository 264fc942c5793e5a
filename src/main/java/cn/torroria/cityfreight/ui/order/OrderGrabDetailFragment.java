/*
 * Full-screen dialog showing a back-mode toolbar titled 抢单详情 and a list built from the
 * item_ordergrab_detaile row layout. The list holds five empty strings and convert() fills
 * nothing, so each row shows only what the item layout itself contains.
 */
package cn.torroria.cityfreight.ui.order;

import android.os.Bundle;
import android.widget.ListView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.widget.toolbar.SimpleToolBar;

import java.util.ArrayList;
import java.util.List;

public class OrderGrabDetailFragment extends BaseFullScreenDialogFragment {

    SimpleToolBar toolBar;
    ListView lvDetaolAddress;

    private BaseCommonAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_order_grab_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();

        // The number of entries sets the row count; their values are never read.
        List<String> list = new ArrayList<String>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        mAdapter = new BaseCommonAdapter<String>(getActivity(), list, R.layout.item_ordergrab_detaile) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {

            }
        };
        lvDetaolAddress.setAdapter(mAdapter);
        // Runs after setAdapter, once the five rows are attached to the list.
        ViewUtils.setListViewHeight(lvDetaolAddress);
    }

    private void initToolbar() {
        toolBar.backMode(this, "抢单详情");
    }
}
