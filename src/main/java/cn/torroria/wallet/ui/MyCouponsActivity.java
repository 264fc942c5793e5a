/*
 * Shows the user's coupons in a pull-to-refresh list. Setup creates a CouponsPresenter bound to
 * this screen, sets the list's layout manager and adapter, and gives the adapter the injected
 * coupon value. Loading goes through the presenter's getCoupons with 1 for usable coupons or 2 for
 * the other list, chosen by a flag that the switch button flips. The presenter then calls
 * showCoupons, which stops the refresh indicators, updates the count text and switches the state
 * layout between content and empty.
 */
package cn.torroria.wallet.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.wallet.CouponsContract;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.coupons.CouponsModel;
import cn.torroria.wallet.ui.adapter.CouponsAdapter;
import cn.torroria.wallet.utils.StatusBarUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scx.base.ui.BaseActivity;
import com.torroria.refresh.TorroriaRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsActivity extends BaseActivity<CouponsContract.P> implements
    OnRefreshLoadMoreListener, CouponsContract.V {


  /**
   * 刷新view
   */
  @BindView(R.id.srl_fragment_home_new_list)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.rv_coupons)
  RecyclerView mRvCoupons;
  /**
   * 有效优惠券的数目
   */
  @BindView(R.id.tv_coupons_num)
  TextView mTvCoupsNum;
  @BindView(R.id.btn_change_coupons_type)
  Button mBtnChangeCouponsType;
  /**
   * 显示页面的状态，如正在加载，数据为空
   */
  @BindView(R.id.state_layout)
  CapaLayout stateLayout;

  /********************************被注入参数*******************************/

  @Autowired(name = "coupons_value")
  double mCouponsValue;

  /**
   * Chooses which list is shown: true requests type 1, false requests type 2. Starts true,
   * matching the first load in getData.
   */
  private boolean isUseCoupons = true;
  /**
   * 优惠券的适配器
   */

  private CouponsAdapter mCouponsAdapter = new CouponsAdapter(new ArrayList<>());

  /*******************************初始化数据************************************/
  @Override
  protected int setLayoutResId() {
    return R.layout.act_mycoupns;
  }


  /**
   * Reads mCouponsValue, so the injected value must already be in place when this runs. The
   * presenter is also created here, which getData and the click and refresh handlers rely on.
   */
  @Override
  protected void initToolbar() {
    /**
     * 显示优惠券面值
     */
    mCouponsAdapter.setCoponsValue(mCouponsValue);
    /**
     * 初始化刷新头
     */
    mRefreshLayout.setOnRefreshLoadMoreListener(this);
    mRefreshLayout.setRefreshHeader(new TorroriaRefreshHeader(getHostActivity()));
    /**
     * 创建presenter
     */
    setPresenter(new CouponsPresenter(this));
    /**
     * 初始化recyclerView
     */
    initCouponsRecyclerView();


    StatusBarUtil.setImmersiveStatusBar(this, true);
  }


  /**
   * 控件的响应事件的监听
   *
   * @param view
   */
  @OnClick({R.id.btn_change_coupons_type, R.id.back})
  public void onViewClicked(View view) {
    // Handles both bound views by id: the switch button flips the list type and reloads, and back
    // closes the screen.
    int id = view.getId();
    if (id == R.id.btn_change_coupons_type) {
      // Flipped before the request so onRefresh later reloads the same list. Example: starting
      // from true, one click sets false, shows the other label and requests type 2.
      isUseCoupons = !isUseCoupons;
      if (isUseCoupons) {
        mBtnChangeCouponsType.setText("查看无效券");
        getPresenter().getCoupons(1);
      } else {
        mBtnChangeCouponsType.setText("查看有效券");
        getPresenter().getCoupons(2);
      }
    } else if (id == R.id.back) {
      finish();
    }
  }


  /**
   * 初始化 recyclerView
   */
  private void initCouponsRecyclerView() {
    mRvCoupons.setLayoutManager(new LinearLayoutManager(this));
    mRvCoupons.setAdapter(mCouponsAdapter);


  }

  /***********************初始化view的data********************************/

  @Override
  protected void initView() {
    getData();
  }

  /**
   * 获取优惠券数据
   */
  private void getData() {
    // getData loads nothing while no presenter has been set, which is the case until initToolbar
    // has run.
    if (getPresenter() != null) {
      getPresenter().getCoupons(1);
    }
  }


  /**
   * 刷新的接口
   *
   * @param refreshLayout
   */
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // A pull reloads whichever list the flag currently selects, 1 or 2.
    getPresenter().getCoupons(isUseCoupons ? 1 : 2);

  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {

  }

  /**
   * 展示优惠券数据，也可处理页面状态
   *
   * @param couponsList
   */
  @Override
  public void showCoupons(List<CouponsModel.CouponsData> couponsList) {
    // Treats a null result as an empty list, so the count shows 0 and the empty state appears.
    if (couponsList == null) {
      couponsList = new ArrayList<>();
    }
    // Both indicators are stopped, so whichever one triggered the load stops spinning.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    mTvCoupsNum.setText(String.valueOf(couponsList.size()));
    // Only a non-empty result replaces the adapter's data; an empty one switches to the empty
    // state and leaves the adapter's data as it was.
    if (couponsList.size() > 0) {
      stateLayout.toContent();
      mCouponsAdapter.setNewData(couponsList);

    } else {
      stateLayout.toEmpty();
    }

  }
}
