/*
 * Shows the wallet screen, with the balance, a short list of recent records and a coupon list, and
 * asks for all of it again on every resume and on every pull-to-refresh. It is the view for
 * WalletMainPresenter. getData starts four separate requests, and their results come back through
 * the contract callbacks. Those callbacks fill widgets and keep the balance, the recharge text and
 * the card flag in fields for later navigation. Every click goes through onViewClicked. It first
 * reads the presenter's static cached wallet info and shows a prompt dialog instead of navigating
 * when the password is missing, or when recharge or withdrawal is chosen and no card is bound. The
 * widget fields are filled by the view binding, so they are null until binding has run.
 */
package cn.torroria.wallet.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.wallet.WalletBankCardListRoute;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.coupons.CouponsModel;
import cn.torroria.wallet.ui.adapter.CouponsAdapter;
import cn.torroria.wallet.ui.adapter.WalletDetailsListNewAdapter;
import cn.torroria.wallet.ui.password.setting.PayPasswordSetActivity;
import cn.torroria.wallet.ui.record.WalletRecordDetailActivity;
import cn.torroria.wallet.ui.record.WalletRecordListActivity;
import cn.torroria.wallet.ui.withdrawal.WithdrawalActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.RechargeNewRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.utils.SweetDailogUtil;
import com.torroria.refresh.TorroriaRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class WalletMainActivity extends BaseToolbarActivity<WalletMainContract.P>
    implements WalletMainContract.V, OnRefreshListener, OnRefreshLoadMoreListener {
  TextView tvMoneyInteger;
  TextView tvRecharge;
  TextView tvTx;
  RecyclerView recyclerview;
  LinearLayout llContent;
  TextView tvMore;
  CapaLayout stateLayout;
  SmartRefreshLayout mRefreshLayout;
  RecyclerView mRvCoupons;
  TextView mTvCoupsNum;
  /**
   * Both adapters start with empty lists, and the result callbacks swap in their data with
   * setNewData.
   */
  private WalletDetailsListNewAdapter adapter = new WalletDetailsListNewAdapter(new ArrayList<>());
  private CouponsAdapter mCouponsAdapter = new CouponsAdapter(new ArrayList<>());
  /**
   * Set only by setBalanceText and handed to the withdrawal screen. It stays null until a wallet
   * info response arrives.
   */
  private String balance;
  private String rechargeText = "";
  /**
   * True only when the card list request succeeded with a non-empty list. It defaults to false, so
   * before that the toolbar button goes to adding a card.
   */
  private boolean isBankCard;
  private boolean hasSetPwd = false;
  /**
   * True requests coupon type 1 and false requests type 2.
   */
  private boolean isUseCoupons = true; //是否是查看优惠券
  Button mBtnChangeCouponsType;


  @Override
  protected int setLayoutResId() {
    return R.layout.w_activity_my_wallet;
  }

  @Override
  protected void initToolbar() {
    super.initToolbar();
    // With cards bound the button opens the card list, else adding a card.
    toolbar.addRightTextButton("绑卡",R.layout.iv_right_text).setOnClickListener(v ->
        SRouter.nav(isBankCard ? new WalletBankCardListRoute() : new AddBankCardRoute()));
    toolbar.setTitle("我的钱包");
  }

  @Override
  protected void initView() {
    super.initView();
    // A pull-to-refresh calls onRefresh, which reloads everything through getData.
    mRefreshLayout.setOnRefreshLoadMoreListener(this);
    mRefreshLayout.setRefreshHeader(new TorroriaRefreshHeader(getHostActivity()));
    // getData skips every request while no presenter is set.
    setPresenter(new WalletMainPresenter(this));
    initRecyclerView();
    initCouponsRecyclerView();
  }

  private void initCouponsRecyclerView() {
    mRvCoupons.setLayoutManager(new LinearLayoutManager(this));
    mRvCoupons.setAdapter(mCouponsAdapter);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Runs on every resume, so coming back from any other screen requests all four data sets
    // again.
    getData();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void setBalanceText(String balance) {
    // Ignored while the views are unbound.
    if (tvMoneyInteger != null) {
      // A null or empty balance is shown as zero and stored as "0.00", so the withdrawal screen
      // always receives an amount string.
      if (!StringUtil.isEmpty(balance)) {
        this.balance = balance;
        tvMoneyInteger.setText("\u00a5" + this.balance);
      } else {
        tvMoneyInteger.setText("\u00a50.00");
        this.balance = "0.00";
      }
    }
  }

  @Override
  public void isSetPassword(boolean hasSetPwd) {
    this.hasSetPwd = hasSetPwd;
  }

  /**
   * Loads wallet info, the first page of records, bank cards and coupons of the selected type.
   */
  private void getData() {
    if (getPresenter() != null) {
      getPresenter().getWalletInfo();
      getPresenter().getData(1);
      getPresenter().getBankCardList();
      getPresenter().getCoupons(isUseCoupons ? 1 : 2);
    }
  }

  @Override
  public void setRechargeText(String rechargeText) {
    this.rechargeText = rechargeText;
  }

  @Override
  public void getDataResult(boolean hasData, List<WalletDetailsResult.DataBean> list, Object extra) {
    // With no data, the list and the more link are hidden, and whatever the adapter held before is
    // left in it.
    if (adapter != null) {
      if (hasData) {
        llContent.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
        adapter.setNewData(list);
      } else {
        llContent.setVisibility(View.GONE);
        tvMore.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void getBankCardListResult(boolean isBankCard) {
    this.isBankCard = isBankCard;
  }

  @Override
  public void showCoupons(List<CouponsModel.CouponsData> couponsList) {
    if (couponsList == null) {
      couponsList = new ArrayList<>();
    }
    // In the shown code only the coupon callback stops the refresh and load-more indicators, so
    // the spinner ends when the coupons come back.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    if (couponsList == null) {
      couponsList = new ArrayList<>();
    }
    // A null list has become empty above, so the count shows 0 in that case.
    mTvCoupsNum.setText(String.valueOf(couponsList.size()));
    // An empty result shows the empty state and does not clear the rows already in the coupon
    // adapter.
    if (couponsList.size() > 0) {
      stateLayout.toContent();
      mCouponsAdapter.setNewData(couponsList);
    } else {
      stateLayout.toEmpty();
    }
  }

  @Override
  protected String getPageName() {
    return "新版我的钱包";
  }

  private void initRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
    recyclerview.setLayoutManager(manager);
    recyclerview.setAdapter(adapter);
    // Tapping a child view of a record opens its detail, passing the record id as text.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 查看详情
        WalletRecordDetailActivity.start(getHostActivity(),
            "" + ((WalletDetailsResult.DataBean) adapter.getData().get(position)).getId());
      }
    });
  }

  /**
   * Returns true only when the cached wallet info has the password flag "1". Before the first
   * wallet info arrives the model is null, so it prompts.
   */
  private boolean checkAndShowSetPasswordDialog() {
    if (!WalletMainPresenter.hasPassword()) {
      DialogUtil.showDialogTitle(getHostActivity(), "请先设置钱包密码", "稍后设置", "去设置",
          new TorroRiaDialogAction.ActionListener() {
            @Override public void onClick(QMUIDialog dialog, int which) {
              dialog.dismiss();

              // Navigation happens only when the dialog reports action index 1.
              if (which == 1) {
                SRouter.nav(new WalletPayPasswordSetRoute(false, 0));
              }
            }
          });
      return false;
    }
    return true;
  }

  private boolean checkAndShowHasBindBankCard() {
    // Relies on the cached card count in the wallet info, not on the isBankCard field that the
    // card list request sets.
    if (!WalletMainPresenter.checkHasBindCard()) {
      DialogUtil.showDialogTitle(getHostActivity(), "请先绑定银行卡才能进行后续操作", "稍后绑定", "去绑定",
          new TorroRiaDialogAction.ActionListener() {
            @Override public void onClick(QMUIDialog dialog, int which) {
              dialog.dismiss();

              if (which == 1) {
                SRouter.nav(new AddBankCardRoute());
              }
            }
          });
      return false;
    }
    return true;
  }

  /**
   * The binding routes all six clickable views here. The password check comes first, so even the
   * bill list and the coupon toggle are blocked without a password.
   */
  public void onViewClicked(View view) {
    if (!checkAndShowSetPasswordDialog()) return;
    int id = view.getId();
    //充值
    if (id == R.id.tv_recharge) {
      if (!checkAndShowHasBindBankCard()) return;
      SRouter.nav(new RechargeNewRoute());
    // 提现
    } else if (id == R.id.tv_tx || id == R.id.btn_withdrawal) {
      if (!checkAndShowHasBindBankCard()) return;

      showWithDrawalDialog();
    // 更多
    } else if (id == R.id.tv_more || id == R.id.btn_bill) {
      WalletRecordListActivity.start(getHostActivity());

    } else if (id == R.id.btn_change_coupons_type) {
      // Flips between the two coupon types, labels the button with the other type and fetches the
      // newly chosen one.
      isUseCoupons = !isUseCoupons;
      if (isUseCoupons) {
        mBtnChangeCouponsType.setText("查看无效券");
        getPresenter().getCoupons(1);
      } else {
        mBtnChangeCouponsType.setText("查看有效券");
        getPresenter().getCoupons(2);
      }
    }
  }

  private void showWithDrawalDialog() {
    WithdrawalActivity.start(getHostActivity(), balance, rechargeText, 1);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {

  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // A refresh reloads the first page of records along with the balance, the cards and the
    // coupons.
    getData();
  }

  private void goToSetPwd() {
    SweetDailogUtil.showNormal(this, "你还未认证通过,请先去认证!", new SweetAlertDialog.OnSweetClickListener() {
      @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
        startActivity(new Intent(WalletMainActivity.this, PayPasswordSetActivity.class));
        overridePendingTransition(R.anim.right_in, 0);
      }
    });
  }
}
