/*
 * Profile tab hosted in MainActivity. Each onResume asks PublisherHomePrestener for publisher
 * info, and its getPublisherInfoSuccess callback stores the bean and redraws the header through
 * fillUI. One click handler routes the header views and menu rows to other screens. Invoice access
 * depends on the user type and on the certification state in the last loaded bean. Bank-card
 * access first loads the card list and, when it is empty or fails, checks the wallet password
 * before offering to add a card.
 */
package cn.torroria.cityfreight.ui_r.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.comment.EvaluateListActivity;
import cn.torroria.cityfreight.ui_r.MainActivity;
import cn.torroria.cityfreight.ui_r.mvp.prestener.PublisherHomePrestener;
import cn.torroria.cityfreight.ui_r.mvp.view.PublisherHomeView;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherInfoDataBean;
import cn.torroria.cityfreight.ui_r.publisher.invoce.InvoceMainActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.DriverPaymentOrderListActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherCompanyRenzheng;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherMyDriverActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.UserInfomationActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.UserinfoSettingsActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.invite.InvitePrizeActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.wallet.WalletBankCardListRoute;
import cn.torroria.route.path.wallet.WalletMainRoute;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.ui.WalletDataController;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.router.SRouter;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.DialogUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.utils.SweetDailogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements PublisherHomeView {

    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.user_type)
    TextView userType;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.goto_modify_info)
    TextView gotoModifyInfo;
    @BindView(R.id.info_panel)
    LinearLayout infoPanel;
    @BindView(R.id.settings_panel)
    ImageView settingsPanel;
    @BindView(R.id.parent)
    ScrollView parent;
    @BindView(R.id.already_company)
    LinearLayout alreadyCompany;


    /**
     * Set in afterCreate by casting the host activity, so this fragment can only be hosted by
     * MainActivity; any other host fails that cast.
     */
    private MainActivity mMainActivity;
    /**
     * Created in afterCreate and used by onResume, so it must exist before the first resume.
     */
    private PublisherHomePrestener mHomePrestener;
    public static String TAG = MineFragment.class.getSimpleName();

    /**
     * Last bean returned by the presenter; null until the first success, and invoceIntent does
     * nothing while it is null.
     */
    public PublisherInfoDataBean mPublisherInfoDataBean;

    private WalletDataController mWalletDataController;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        mHomePrestener = new PublisherHomePrestener(this);
        mMainActivity = ((MainActivity) getActivity());
        mWalletDataController = new WalletDataController();
    }

    @Override

    public void onResume() {

        super.onResume();
        // Refetching on every resume lets certification or profile changes made in other screens
        // appear when the user returns.
        mHomePrestener.getPublisherInfo();
    }

    @OnClick({R.id.settings_panel
            , R.id.user_icon
            , R.id.name
            , R.id.user_type
            , R.id.company_name
            , R.id.goto_modify_info
            , R.id.ll_order
            , R.id.ll_familar
            , R.id.ll_payments
            , R.id.ll_evalute
            , R.id.ll_invoce
            , R.id.ll_bindcard
            , R.id.ll_invite
            , R.id.ll_coupons})
    public void onViewClicked(View v) {
        // The name, user-type label and company name all open company certification; the avatar
        // and the profile link both open the user-information screen.
        switch (v.getId()) {
            case R.id.settings_panel://更多设置
                startActivity(new Intent(mMainActivity, UserinfoSettingsActivity.class));
                break;
            case R.id.user_icon://用户头像
                gotoIntent(UserInfomationActivity.class);
                break;
            case R.id.name://姓名
                gotoIntent(PublisherCompanyRenzheng.class);
                break;
            case R.id.user_type://公司未认证的文字
                gotoIntent(PublisherCompanyRenzheng.class);
                break;
            case R.id.company_name://公司名称
                gotoIntent(PublisherCompanyRenzheng.class);
                break;
            case R.id.goto_modify_info://个人资料
                gotoIntent(UserInfomationActivity.class);

                break;
            case R.id.ll_order://我的订单
                //跳转我的订单
                Intent intent = new Intent(mMainActivity, OrderHomeActivity.class);
                intent.putExtra("pos", 0);
                startActivity(intent);

                break;
            case R.id.ll_familar:
                gotoIntent(PublisherMyDriverActivity.class);

                break;
            case R.id.ll_payments:
                gotoIntent(DriverPaymentOrderListActivity.class);

                break;
            case R.id.ll_evalute:
                gotoIntent(EvaluateListActivity.class);

                break;
            case R.id.ll_invoce:

                invoceIntent();

                break;
            case R.id.ll_bindcard:
                addCard();
                break;

            case R.id.ll_invite:
                gotoIntent(InvitePrizeActivity.class);

                break;
            case R.id.ll_coupons:
                // The coupons row goes to the wallet main route, not to a separate coupon screen.
                SRouter.nav
                        (new WalletMainRoute());
                break;

        }
    }

    private void invoceIntent() {

        // A user type of "1" cannot request invoices and is offered certification; every other
        // type depends on the loaded bean's state.
        String userType = ConfigModuleCommon.getSUser().getUserType();
        if ("1".equals(userType)) {
            SweetDailogUtil.showNormal(getHostActivity(), "企业货主才能开具发票,去认证企业货主吧!", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    startActivity(new Intent(getActivity(), PublisherCompanyRenzheng.class));
                }
            });
        } else {

            if (mPublisherInfoDataBean != null && mPublisherInfoDataBean.data != null) {
                // The int state is turned into a string before comparing, e.g. state 2 becomes "2"
                // and opens invoicing; states 0, 1 and 3 get the certification prompt.
                if ("2".equals(mPublisherInfoDataBean.data.getState() + "")) {
                    startActivity(new Intent(getHostActivity(), InvoceMainActivity.class));
                } else {
                    SweetDailogUtil.showNormal(getHostActivity(), "你还未认证通过,请先去认证!", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            startActivity(new Intent(getHostActivity(), PublisherCompanyRenzheng.class));
                        }
                    });
                }
            }
        }
    }

    /**
     * Uses the cast host activity as the intent's context; the raw Class accepts any activity
     * class.
     */
    private void gotoIntent(Class bb) {
        Intent intent = new Intent(mMainActivity, bb);
        startActivity(intent);
    }

    private void fillUI() {
        // Only a bean with response state 0 updates the header. The name starts as a placeholder
        // and is replaced below when a name or phone is present.
        if (mPublisherInfoDataBean != null && mPublisherInfoDataBean.state == 0) {
            name.setText("请完善资料");
            companyName.setText("");
            if (mPublisherInfoDataBean != null) {
                Log.e(TAG, "fillUI: " + mPublisherInfoDataBean.toString());

                // The profile data is saved through AuthUtil before any view is touched.
                AuthUtil.savePublisherInfo(mPublisherInfoDataBean.data);
                Log.d("ssdsgs", "---------" + AuthUtil.getPublisherInfo().toString());
                // A non-empty photo URL is loaded into the avatar; a null or empty URL falls back
                // to the bundled default head image.
                if (mPublisherInfoDataBean.data.getPhotoUrl() != null && !mPublisherInfoDataBean.data.getPhotoUrl().equals("")) {
                    ConfigImageLoader.getInstance().loadPortrait(userIcon, mPublisherInfoDataBean.data.getPhotoUrl(),null);
                } else {
                    ConfigImageLoader.getInstance().loadPortrait(userIcon, R.drawable.rs_user_head,null);
                }

                // Display name priority: real name, then phone number, else the placeholder set
                // above stays.
                if (TextUtils.isEmpty(mPublisherInfoDataBean.data.getName())) {
                    if (!TextUtils.isEmpty(mPublisherInfoDataBean.data.getTel()))
                        name.setText(mPublisherInfoDataBean.data.getTel());
                } else {
                    name.setText(mPublisherInfoDataBean.data.getName());
                }


                int state = mPublisherInfoDataBean.data.getState();
                // When certified (state 2) the status label is hidden and the company block is
                // shown. If the org name is empty, companyName keeps the "" set above.
                if (state == 2) {

                    userType.setVisibility(View.GONE);
                    alreadyCompany.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mPublisherInfoDataBean.data.getOrgName())) {
                        companyName.setText(mPublisherInfoDataBean.data.getOrgName());
                    }

                } else {
                    alreadyCompany.setVisibility(View.GONE);
                    userType.setVisibility(View.VISIBLE);
                    // A state outside 0, 1 and 3 leaves the label with whatever text it already
                    // had.
                    switch (state) {
                        case 0://未认证
                            userType.setText("企业未认证");

                            break;
                        case 1://认证中
                            userType.setText("企业认证中");

                            break;
                        case 2://已认证


                            userType.setText("企业已认证");
                            break;
                        case 3://未通过


                            userType.setText("认证未通过");
                            break;

                    }

                }

            } else {
                Log.d("ssdsgs", "---------");

            }

        }
    }

    @Override
    public void getPublisherInfoSuccess(PublisherInfoDataBean data) {

        mPublisherInfoDataBean = data;
        fillUI();

    }
    /**
     * Called from addCard after that method has already hidden its loading dialog. A wallet whose
     * password flag is "1" goes straight to adding a card; a null wallet, missing data or any
     * other flag asks for a password first.
     */
    private void bindCard() {
        mWalletDataController.getWalletInfo()
                .subscribe(new SimpleNextObserver<WalletInfoModel>() {
                    @Override
                    public void onNext(WalletInfoModel walletInfoModel) {
                        hideLoadingDialog();
                        if (walletInfoModel == null
                                || walletInfoModel.getData() == null
                                || !"1".equals(walletInfoModel.getData().getIsUsePassword())) {
                            checkAndShowSetPasswordDialog();
                        } else {
                            SRouter.nav(new AddBankCardRoute());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Hiding on error too keeps a failed request from leaving a spinner on
                        // screen.
                        hideLoadingDialog();
                    }
                });
    }
    /**
     * Two-button prompt. Only index 1 opens the pay-password setup route with arguments false and
     * 0; every other index just dismisses the dialog.
     */
    private void checkAndShowSetPasswordDialog() {
        DialogUtil.showDialogTitle(getHostActivity(), "请先设置钱包密码", "稍后设置", "去设置",
                new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if (index == 1) {
                            SRouter.nav(new WalletPayPasswordSetRoute(false, 0));
                        }
                    }
                });
    }
    /**
     * Shows a loading dialog, then fetches the bank cards. A successful non-empty list opens the
     * card list; a failure or an empty list falls through to bindCard's wallet-password check.
     */
    private void addCard() {
        showLoadingDialog();
        mWalletDataController.getBankCardList()
                .subscribe(new ApiResponse<List<BankCardModel.DataBean>>() {
                    @Override
                    public void onResult(boolean success, List<BankCardModel.DataBean> t, Object extra, Throwable throwable) {
                        // The dialog is hidden before branching, so bindCard runs without a
                        // loading indicator.
                        hideLoadingDialog();
                        // 已有银行卡则进入列表,否则先检查钱包密码
                        if (success && !CheckUtil.checkListIsEmpty(t)) SRouter.nav(
                                new WalletBankCardListRoute());
                        else {
                            bindCard();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }
    /**
     * The fragment reacts only to publisher info; car types, coupons and success or fail messages
     * from the presenter are ignored.
     */
    @Override
    public void getCarTypeDataSuccess(JSONObject jsonObject) throws JSONException {

    }


    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showNewUserCoupon(JSONObject jsonObject) throws JSONException {

    }

    @Override
    public void showFail(String msg) {

    }
}
