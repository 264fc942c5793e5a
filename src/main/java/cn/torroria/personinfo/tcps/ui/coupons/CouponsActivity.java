/*
 * Shows the user's coupons in a list driven by a CouponsPImpl presenter. initView creates the
 * presenter before initRv builds the adapter, because the adapter takes getP() when constructed.
 * Data is requested 200 ms after the loading view appears and again whenever the adapter loads a
 * page; the presenter answers through getDataResult, which shows the error or replaces the list.
 * Usable coupons (state "0") are drawn at full opacity and tapping their use button closes the
 * screen; all other states are dimmed.
 */
package cn.torroria.personinfo.tcps.ui.coupons;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.personinfo.tcps.R;
import cn.torroria.personinfo.tcps.model.CouponListResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.widget.SRefreshLayout;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.util.List;

public class CouponsActivity extends BaseToolbarActivity<CouponsContract.P> implements CouponsContract.V {
    /**
     * Assigned by CouponsActivity_ViewBinding from the view with id rv.
     */
    RecyclerView mRv;

    private CommonAdapter<CouponListResult, CouponsContract.V, CouponsContract.P> mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.layout_only_rv_match;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        this.toolbar.setTitle(R.string.coupons);
    }

    @Override
    protected void initView() {
        super.initView();
        // Must precede initRv, which passes getP() into the adapter.
        setP(new CouponsPImpl(this));
        initRv();
    }


    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mAdapter = new CommonAdapter<CouponListResult, CouponsContract.V, CouponsContract.P>(getHostActivity(), R.layout.per_item_coupons, this, getP()) {
            @Override
            protected void convert(BaseViewHolder viewHolder, CouponListResult couponListResult) {
                // A null item leaves the holder's views untouched.
                if (couponListResult == null) {
                    return;
                }
                //注册一个立即使用的监听
                viewHolder.addOnClickListener(R.id.tvUserImmediate);
                //优惠券标题
                viewHolder.setText(R.id.tvTitle, couponListResult.getCouponName());
                //时间区间
                viewHolder.setText(R.id.tvEndTime, "有效期:" + couponListResult.getStartDate() + "-" + couponListResult.getEndDate());
                //优惠券金额
                viewHolder.setText(R.id.tvCouponsMoney, "¥" + couponListResult.getAmount());
                //使用说明
                viewHolder.setText(R.id.tvUserRemark,couponListResult.getRemark());
                //优惠券状态
                TextView couponsStatus = viewHolder.getView(R.id.coupon_status);
                LinearLayout linearLayout = viewHolder.getView(R.id.coupons_item_content);
                // Empty or unrecognised states both give an empty label; getStatus handles "0" to
                // "3".
                couponsStatus.setText(TextUtils.isEmpty(couponListResult.getCouponState())?"":getStatus(couponListResult.getCouponState()));
                // Both branches set every alpha because holders are recycled: one that last showed
                // a dimmed coupon must be reset to 1f for a usable one.
                if ("0".equals(couponListResult.getCouponState())) {
                    viewHolder.getView(R.id.tvTitle).setAlpha(1f);
                    viewHolder.getView(R.id.tvEndTime).setAlpha(1f);
                    viewHolder.getView(R.id.tvCouponsMoney).setAlpha(1f);
                    viewHolder.getView(R.id.tvUserRemark).setAlpha(1f);
                    couponsStatus.setAlpha(1f);
                    // mutate gives this background its own drawable state, so changing its alpha
                    // leaves other views using the same resource unchanged.
                    linearLayout.getBackground().mutate().setAlpha(255);
                }else {
                    // 80 of 255 is about 31% opacity for the background, while the texts drop to
                    // 0.5.
                    linearLayout.getBackground().mutate().setAlpha(80);
                    viewHolder.getView(R.id.tvTitle).setAlpha(0.5f);
                    viewHolder.getView(R.id.tvEndTime).setAlpha(0.5f);
                    viewHolder.getView(R.id.tvCouponsMoney).setAlpha(0.5f);
                    viewHolder.getView(R.id.tvUserRemark).setAlpha(0.5f);
                    couponsStatus.setAlpha(0.5f);
                }

            }
            @Override
            public void loadData(int page) {
                super.loadData(page);
                // Paging and pull-to-refresh reload through the presenter; nothing happens once it
                // is released.
                if (getP() != null) {
                    getP().getData();
                }
            }
        };
        // Image and text shown when the list is empty.
        mAdapter.getSEmptyView().setEmptySrcResId(R.mipmap.coupons_error);
        mAdapter.getSEmptyView().setEmptyText(R.string.coupons_empty);
        //获取优惠券点击事件，需要在Adapter中注册
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Child clicks come only from tvUserImmediate, registered in convert.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // "立即使用" on a usable coupon goes back to where it is used.
                if ("0".equals(mAdapter.getData().get(position).getCouponState())) {
                    finish();
                }
            }
        });
        mRv.setAdapter(mAdapter);
        // Created in code rather than inflated from the layout.
        SRefreshLayout sRefreshLayout = new SRefreshLayout(getHostActivity());
        mAdapter.bindRefreshLayout(sRefreshLayout);//绑定初始数据加载时的LoadingView和底层下拉刷新框架的关系
        // The loading view stays until getDataResult calls showError or setNewData.
        mAdapter.showLoading();
        // First fetch runs 200 ms later on the list's view and is skipped if the presenter is gone
        // by then.
        mRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getP() != null) {
                    getP().getData();
                }
            }
        }, 200);
    }

    @Override
    public void destroyAllView() {
        super.destroyAllView();
        // Destroyed once and nulled so a second call does nothing.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }

    }

    @Override
    public void getDataResult(boolean isSuccess, List<CouponListResult> beans, Throwable throwable) {
        // On failure the throwable goes to the adapter's error view; on success setNewData
        // replaces the whole list with beans.
        if (!isSuccess) {
            mAdapter.showError(throwable);
        } else {
            mAdapter.setNewData(beans);
        }
    }

    /**
     * Maps "0" to usable, "1" to used, "2" to expired, "3" to frozen; anything else, null
     * included, gives an empty string.
     */
    private String getStatus(String statusType){
        if ("0".equals(statusType)){
            return "可使用";
        }else if ("1".equals(statusType)){
            return "已使用";
        }else if ("2".equals(statusType)){
            return "已过期";
        }else if ("3".equals(statusType)){
            return "已冻结";
        }
        return "";
    }
}
