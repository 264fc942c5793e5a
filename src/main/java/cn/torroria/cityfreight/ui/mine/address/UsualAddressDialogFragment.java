/*
 * Shows the user's saved addresses as a list in a full-screen dialog. The list is loaded from the
 * region data source, reloads on pull-to-refresh, and retries when the error view is tapped. A
 * callback tag passed through the builder's arguments puts the dialog in pick mode: a tapped entry
 * is emitted on that tag through Apollo and the dialog closes. Without a tag, a tap opens the
 * address editor for that entry. Apollo events named in the Receive annotations reload the list or
 * close the dialog.
 */
package cn.torroria.cityfreight.ui.mine.address;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.UsualAddressListResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.region.AvailableCityDialogFragment;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UsualAddressDialogFragment extends BaseFullScreenDialogFragment {

    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    SimpleToolBar mToolbar;
    RecyclerView mRcvContent;
    SwipeRefreshLayout mSrlContent;
    CapaLayout mCapaLayout;
    Button mBtnAddAddress;
    Adapter mAdapter = new Adapter();
    /**
     * Public so the builder's injectArguments can set it. A non-empty value switches the dialog to
     * pick mode.
     */
    public String mCallbackTag;
    public int mMode = MODE_NORMAL;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_address;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Arguments must be injected before init because initMode reads mCallbackTag. fetchContent
        // comes last because it drives the refresh and state layouts that init configures.
        UsualAddressDialogFragmentBuilder.injectArguments(this);
        init();
        fetchContent();
    }

    private void initToolbar() {
        mToolbar.backMode(this, "常用地址");
    }

    private void init() {
        initMode();
        initToolbar();
        initRecyclerView();
        initStateLayout();
        initRefreshLayout();
    }

    private void initMode() {
        // A null tag and an empty tag both give normal mode.
        mMode = !TextUtils.isEmpty(mCallbackTag) ? MODE_PICK : MODE_NORMAL;
        if (mMode == MODE_PICK) {
            mBtnAddAddress.setVisibility(View.VISIBLE);
        } else {
            mBtnAddAddress.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        mRcvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(adapter, position);
            }
        });
    }

    private void handleItemClick(BaseQuickAdapter adapter, int position) {
        // position indexes the adapter's current data list, so the bean is the entry shown at that
        // row. A mode value other than the two constants matches neither branch and does nothing.
        UsualAddressListResult.DataBean bean = (UsualAddressListResult.DataBean) adapter.getData().get(position);
        if (bean == null) return;
        if (mMode == MODE_NORMAL) {
            handleItemClickAtNormalMode(bean);
        } else if (mMode == MODE_PICK) {
            handleItemClickAtPickMode(bean);
        }
    }

    private void handleItemClickAtPickMode(UsualAddressListResult.DataBean bean) {
        // The bean goes to whatever receiver listens on the caller's tag. dismissAllowingStateLoss
        // still closes the dialog if the host's state has already been saved.
        Apollo.emit(mCallbackTag, bean);
        dismissAllowingStateLoss();
    }

    private void handleItemClickAtNormalMode(UsualAddressListResult.DataBean bean) {
        // Opens the address editor in modify mode with the selected entry
        new NewAddressDialogFragmentBuilder()
                .mode(1)
                .address(bean.getAddress())
                .addressId(String.valueOf(bean.getId()))
                .mobile(bean.getTel())
                .lat(String.valueOf(bean.getLat()))
                .lon(String.valueOf(bean.getLon()))
                .name(bean.getContact())
                .addressPOI(bean.getAddressPOI())
                .build()
                .show(getChildFragmentManager(), null);
    }

    private void initStateLayout() {
        // Tapping the error view reloads the list. This is the way out of both the no-city case
        // and a failed request.
        mCapaLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchContent();
            }
        });
    }

    private void initRefreshLayout() {
        mSrlContent.setColorSchemeColors(getResources().getColor(R.color.theme_blue_dark));
        mSrlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchContent();
            }
        });
    }

    /**
     * Besides refresh and retry, this also runs when an Apollo event with this name is emitted.
     */
    @Receive("refresh_usual_address_list")
    public void fetchContent() {
        // During a pull-to-refresh the swipe spinner already shows progress, so the full-screen
        // loading state is shown only for other triggers.
        if (!mSrlContent.isRefreshing()) {
            mCapaLayout.toLoad();
        }
        String agentId = RegionUtils.getUserPickCity().agentId;
        // Without an agent id for the picked city, no request is made. The user is sent to the
        // city picker on the activity's fragment manager, the spinner stops, and the screen ends
        // in the error state, where a tap retries.
        if (TextUtils.isEmpty(agentId)) {
            showToast("请先选择已开通的城市");
            new AvailableCityDialogFragment().show(getActivity().getSupportFragmentManager(), null);
            mSrlContent.setRefreshing(false);
            mCapaLayout.toError();
            return;
        }
        bind(getDataLayer().getRegionDataSource().getUsualAddressList()).subscribe(new Consumer<List<UsualAddressListResult.DataBean>>() {
            @Override
            public void accept(List<UsualAddressListResult.DataBean> dataBeen) throws Exception {
                mSrlContent.setRefreshing(false);
                // setNewData replaces the whole list, so a refresh never appends duplicates. An
                // empty result shows the empty state instead of a blank list.
                mAdapter.setNewData(dataBeen);
                if (dataBeen.isEmpty()) {
                    mCapaLayout.toEmpty();
                } else {
                    mCapaLayout.toContent();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The spinner is stopped on failure too, otherwise a failed pull-to-refresh would
                // keep spinning.
                mSrlContent.setRefreshing(false);
                mCapaLayout.toError();
            }
        });
    }

    /**
     * Opens an editor with no builder options set, unlike the prefilled one opened from a
     * normal-mode tap.
     */
    public void onAddAddressClick() {
        new NewAddressDialogFragmentBuilder()
                .build()
                .show(getChildFragmentManager(), null);

    }

    @Receive(value = "close_common_address")
    public void close() {
        dismissAllowingStateLoss();
    }

    class Adapter extends BaseQuickAdapter<UsualAddressListResult.DataBean, BaseViewHolder> {

        Adapter() {
            // Starting with an empty list keeps getData non-null before the first load completes.
            super(R.layout.item_usual_address, new ArrayList<UsualAddressListResult.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, UsualAddressListResult.DataBean item) {
            helper.setText(R.id.tv_address, item.getAddress());
            helper.setText(R.id.tv_name, item.getContact());
            helper.setText(R.id.tv_mobile, item.getTel());
        }
    }
}
