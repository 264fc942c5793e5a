/*
 * Looks up every view the mine screen's fragment needs from its root view and stores each one in
 * the fragment's fields. It also attaches debounced click listeners to eighteen of those views,
 * and all of them forward to the fragment's single onViewClicked method. The constructor does all
 * binding at once and throws IllegalStateException as soon as a required id is missing or has the
 * wrong type. The binding keeps its own reference to each clicked view so unbind can later null
 * the fragment's fields and detach those listeners. unbind works only once; a second call throws.
 */
package cn.torroria.cityfreight.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each mXxxView field holds one clicked view, so unbind can still remove its listener after the
   * fragment's own fields have been cleared.
   */
  private View mOrderView;

  private View mEnterpriseView;

  private View mPublishGoodsHistoryView;

  private View mAddressView;

  private View mExpensesView;

  private View mMessageView;

  private View mVerificationView;

  private View mMoneyVaultView;

  private View mHeadView;

  private View mMallView;

  private View mCompaniesBillView;

  private View mOpinionView;

  private View mAboutUsView;

  private View mSettingView;

  private View mCollectDriverView;

  private View mAccountBookOrdersView;

  private View mMyCouponsView;

  /**
   * Only reference to the ll_old_wallet view: the fragment has no field for it, so without this
   * field its listener could not be detached.
   */
  private View mOldWalletView;

  /**
   * target is final because every anonymous listener below captures it directly; those listeners
   * keep the fragment reachable until unbind detaches them. source must be the inflated root that
   * contains every id looked up here.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so the same instance can be
    // stored here, cast into the fragment field and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not the requested class; the description strings only feed those error
    // messages.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    // castView throws if the layout declares this id as something other than LinearLayout, so the
    // row's type in the layout and the field's type must match.
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    mOrderView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after the previous one, so a fast double tap gives one callback. The enable flag is
    // shared by all such listeners, so a tap on a second row within that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row passes itself here; onViewClicked receives only the clicked view and
        // has to tell the rows apart by it, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise, "field 'llEnterprise' and method 'onViewClicked'");
    target.llEnterprise = Utils.castView(view, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    mEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_goods_history, "field 'llPublishGoodsHistory' and method 'onViewClicked'");
    target.llPublishGoodsHistory = Utils.castView(view, R.id.ll_publish_goods_history, "field 'llPublishGoodsHistory'", LinearLayout.class);
    mPublishGoodsHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    mAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expenses, "field 'llExpenses' and method 'onViewClicked'");
    target.llExpenses = Utils.castView(view, R.id.ll_expenses, "field 'llExpenses'", LinearLayout.class);
    mExpensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    mMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verification, "field 'llVerification' and method 'onViewClicked'");
    target.llVerification = Utils.castView(view, R.id.ll_verification, "field 'llVerification'", LinearLayout.class);
    mVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_vault, "field 'llMoneyVault' and method 'onViewClicked'");
    target.llMoneyVault = Utils.castView(view, R.id.ll_money_vault, "field 'llMoneyVault'", LinearLayout.class);
    mMoneyVaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as tvStatus get no listener, so unbind just nulls their fields and
    // has no stored view for them.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    mHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mCapaLayout must be a CapaLayout in the layout, or the type check in findRequiredViewAsType
    // throws during construction.
    target.mCapaLayout = Utils.findRequiredViewAsType(source, R.id.capa_layout, "field 'mCapaLayout'", CapaLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mall, "field 'llMall' and method 'onViewClicked'");
    target.llMall = Utils.castView(view, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    mMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_companies_bill, "field 'llCompaniesBill' and method 'onViewClicked'");
    target.llCompaniesBill = Utils.castView(view, R.id.ll_companies_bill, "field 'llCompaniesBill'", LinearLayout.class);
    mCompaniesBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_opinion, "field 'llOpinion' and method 'onViewClicked'");
    target.llOpinion = Utils.castView(view, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    mOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    mAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    mSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFirmState = Utils.findRequiredViewAsType(source, R.id.tv_firm_state, "field 'tvFirmState'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // These two spacers are bound without a type argument, so the fragment fields receive plain
    // View instances.
    target.vSpaceBetween = Utils.findRequiredView(source, R.id.v_space_between, "field 'vSpaceBetween'");
    target.vSpaceBetweenTwo = Utils.findRequiredView(source, R.id.v_space_between_two, "field 'vSpaceBetweenTwo'");
    view = Utils.findRequiredView(source, R.id.ll_collect_driver, "field 'llCollectDriver' and method 'onViewClicked'");
    target.llCollectDriver = Utils.castView(view, R.id.ll_collect_driver, "field 'llCollectDriver'", LinearLayout.class);
    mCollectDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is plural but the field is llAccountBookOrder, so searching for one name does not
    // find the other; both description strings name the field.
    view = Utils.findRequiredView(source, R.id.ll_account_book_orders, "field 'llAccountBookOrder' and method 'onViewClicked'");
    target.llAccountBookOrder = Utils.castView(view, R.id.ll_account_book_orders, "field 'llAccountBookOrder'", LinearLayout.class);
    mAccountBookOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coupons, "field 'llMyCoupons' and method 'onViewClicked'");
    target.llMyCoupons = Utils.castView(view, R.id.ll_my_coupons, "field 'llMyCoupons'", LinearLayout.class);
    mMyCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found for its click only: no fragment field is written, and the description names just the
    // method, so a missing id reports the method binding.
    view = Utils.findRequiredView(source, R.id.ll_old_wallet, "method 'onViewClicked'");
    mOldWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first; a second unbind then sees null and throws
    // instead of running the clearing steps twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 27 fragment fields set in the constructor, so the fragment no longer holds these
    // views after its view hierarchy is gone.
    target.toolbar = null;
    target.tvTel = null;
    target.llOrder = null;
    target.llEnterprise = null;
    target.llPublishGoodsHistory = null;
    target.llAddress = null;
    target.llExpenses = null;
    target.llMessage = null;
    target.llVerification = null;
    target.llMoneyVault = null;
    target.tvStatus = null;
    target.llHead = null;
    target.mCapaLayout = null;
    target.mIvAvatar = null;
    target.llMall = null;
    target.llCompaniesBill = null;
    target.ivVipIcon = null;
    target.llOpinion = null;
    target.llAboutUs = null;
    target.llSetting = null;
    target.tvFirmState = null;
    target.tvMoney = null;
    target.vSpaceBetween = null;
    target.vSpaceBetweenTwo = null;
    target.llCollectDriver = null;
    target.llAccountBookOrder = null;
    target.llMyCoupons = null;

    // Each stored view loses its listener before its reference is dropped; the listener objects
    // capture the fragment, so leaving them attached would keep it reachable from the views.
    // ll_old_wallet is cleared here as well, even though it never had a fragment field.
    mOrderView.setOnClickListener(null);
    mOrderView = null;
    mEnterpriseView.setOnClickListener(null);
    mEnterpriseView = null;
    mPublishGoodsHistoryView.setOnClickListener(null);
    mPublishGoodsHistoryView = null;
    mAddressView.setOnClickListener(null);
    mAddressView = null;
    mExpensesView.setOnClickListener(null);
    mExpensesView = null;
    mMessageView.setOnClickListener(null);
    mMessageView = null;
    mVerificationView.setOnClickListener(null);
    mVerificationView = null;
    mMoneyVaultView.setOnClickListener(null);
    mMoneyVaultView = null;
    mHeadView.setOnClickListener(null);
    mHeadView = null;
    mMallView.setOnClickListener(null);
    mMallView = null;
    mCompaniesBillView.setOnClickListener(null);
    mCompaniesBillView = null;
    mOpinionView.setOnClickListener(null);
    mOpinionView = null;
    mAboutUsView.setOnClickListener(null);
    mAboutUsView = null;
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mCollectDriverView.setOnClickListener(null);
    mCollectDriverView = null;
    mAccountBookOrdersView.setOnClickListener(null);
    mAccountBookOrdersView = null;
    mMyCouponsView.setOnClickListener(null);
    mMyCouponsView = null;
    mOldWalletView.setOnClickListener(null);
    mOldWalletView = null;
  }
}
