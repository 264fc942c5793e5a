/*
 * Shows the logged-in cargo owner's profile summary and sends each tapped entry to its screen.
 * afterCreate draws the profile stored by AuthUtil at once. Every onResume then fetches the
 * profile from the server, writes it back into AuthUtil and redraws, so openInvoices and other
 * readers of AuthUtil get the refreshed copy. onViewClicked lets back and settings through for
 * anyone and sends a visitor without a login to the login route for every other entry.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.ui.comment.EvaluateListActivity;
import cn.torroria.cityfreight.ui_r.mvp.base.BaseMVPObserver;
import cn.torroria.cityfreight.ui_r.mvp.base.RetrofitUtils;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherInfoDataBean;
import cn.torroria.cityfreight.ui_r.publisher.invoce.InvoceMainActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.route.path.wallet.WalletMainRoute;

import com.google.gson.Gson;
import com.scx.base.router.SRouter;
import com.torroria.common.model.tcps.PublisherInfo;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.common.utils.SweetDailogUtil;

import config.FlavorConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cargo owner's own page: portrait, name, owner type and certification state (the stored
 * profile at once, then the server's), and the ways on: profile, settings, orders by state,
 * company certification, wallet, familiar drivers, freight rates, invoices and comments.
 */
public class PublisherUserInfoActivity extends BaseActivity {

    ImageView back;
    ImageView setting;
    CircleImageView userIcon;
    TextView userName;
    TextView userType;
    TextView fillInformation;
    LinearLayout orderIsdoing;
    LinearLayout orderDone;
    LinearLayout orderCancel;
    LinearLayout orderAll;
    LinearLayout companyRenzheng;
    LinearLayout myBalance;
    LinearLayout myFamiliarCar;
    LinearLayout feeStandard;
    TextView tvRenzhengStatus;
    LinearLayout myInvoceManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_user_info;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Draws the stored copy without waiting for the network; it may be null if no profile has
        // been saved yet.
        showInfo(AuthUtil.getPublisherInfo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a login there is nothing to fetch, and the stored view stays as drawn.
        if (!AuthUtil.check()) {
            return;
        }
        RetrofitUtils.getInStance().getPublisherInfo(AuthUtil.get().getId(), new BaseMVPObserver() {
            @Override
            public void onSucced(JSONObject json) throws JSONException {
                // A failed state leaves the stored profile untouched, and isFinishing keeps a
                // closing screen from being redrawn or saved.
                if (json.getInt("state") != 0 || isFinishing()) {
                    return;
                }
                PublisherInfoDataBean bean = new Gson().fromJson(json.toString(), PublisherInfoDataBean.class);
                if (bean != null && bean.data != null) {
                    // Saving before drawing keeps AuthUtil's copy identical to what is displayed.
                    AuthUtil.savePublisherInfo(bean.data);
                    showInfo(bean.data);
                }
            }

            // Failures are silent, and the screen keeps showing the stored profile.
            @Override
            public void onFailed(String message) {
            }
        });
    }

    private void showInfo(PublisherInfo info) {
        // With no profile only the default portrait is set; the name, type and certification texts
        // keep whatever they showed before.
        if (info == null) {
            ConfigImageLoader.getInstance().loadPortrait(userIcon, R.mipmap.user_icon, null);
            return;
        }
        if (!TextUtils.isEmpty(info.getPhotoUrl())) {
            ConfigImageLoader.getInstance().loadPortrait(userIcon, info.getPhotoUrl(), null);
        } else {
            ConfigImageLoader.getInstance().loadPortrait(userIcon, R.mipmap.user_icon, null);
        }
        userName.setText(info.getName() == null ? "" : info.getName());
        // 0 enterprise owner, 1 personal owner.
        userType.setText(info.getUserType() == 0 ? "企业货主" : "个人货主");
        // 0 not submitted, 1 submitted, 2 passed, 3 rejected.
        switch (info.getState()) {
            case 1:
                tvRenzhengStatus.setText("认证中");
                break;
            case 2:
                tvRenzhengStatus.setText("已认证");
                break;
            case 3:
                tvRenzhengStatus.setText("认证未通过");
                break;
            // Covers state 0 and any value the switch does not list.
            default:
                tvRenzhengStatus.setText("未认证");
                break;
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
            return;
        }
        if (id == R.id.setting) {
            startActivity(new Intent(this, UserinfoSettingsActivity.class));
            return;
        }
        // Every entry below needs a logged-in user; back and settings above do not.
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
            return;
        }
        // The portrait and the fill-in link open the same profile screen.
        if (id == R.id.user_icon || id == R.id.fill_information) {
            startActivity(new Intent(this, UserInfomationActivity.class));
        } else if (id == R.id.order_all) {
            openOrders(0);
        } else if (id == R.id.order_isdoing) {
            openOrders(1);
        } else if (id == R.id.order_done) {
            openOrders(2);
        } else if (id == R.id.order_cancel) {
            openOrders(3);
        } else if (id == R.id.company_renzheng) {
            startActivity(new Intent(this, PublisherCompanyRenzheng.class));
        } else if (id == R.id.my_balance) {
            SRouter.nav(new WalletMainRoute());
        } else if (id == R.id.my_familiar_car) {
            startActivity(new Intent(this, PublisherMyDriverActivity.class));
        } else if (id == R.id.fee_standard) {
            // The rate page opens in a dialog fragment whose tag is this class's name.
            WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "/city-zuul/user/city-user/freightRate.html", "资费标准")
                    .show(getSupportFragmentManager(), getClass().getName());
        } else if (id == R.id.my_invoce_manager) {
            openInvoices();
        } else if (id == R.id.my_comment) {
            startActivity(new Intent(this, EvaluateListActivity.class));
        }
    }

    /**
     * The order lists opened on one tab: 0 all, 1 in progress, 2 done, 3 cancelled.
     */
    private void openOrders(int pos) {
        Intent intent = new Intent(this, OrderHomeActivity.class);
        intent.putExtra("pos", pos);
        startActivity(intent);
    }

    /**
     * Invoices are for certified enterprise owners; anyone else is offered the certification.
     */
    private void openInvoices() {
        // Reads the stored copy, which onResume refreshes, so it can lag the server until that
        // request returns; null means no profile has been saved yet.
        PublisherInfo info = AuthUtil.getPublisherInfo();
        if (info == null) {
            showToast("信息获取失败，请稍后再试");
            return;
        }
        SweetAlertDialog.OnSweetClickListener toCertification = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sd) {
                startActivity(new Intent(PublisherUserInfoActivity.this, PublisherCompanyRenzheng.class));
            }
        };
        // The owner type is checked before certification, so a personal owner is always offered
        // certification, even when certified; only type 0 with state 2 opens invoices. Confirming
        // either dialog leads to the same certification screen.
        if (info.getUserType() != 0) {
            SweetDailogUtil.showNormal(this, "企业货主才能开具发票,去认证企业货主吧!", toCertification);
        } else if (info.getState() == 2) {
            startActivity(new Intent(this, InvoceMainActivity.class));
        } else {
            SweetDailogUtil.showNormal(this, "你还未认证通过,请先去认证!", toCertification);
        }
    }
}
