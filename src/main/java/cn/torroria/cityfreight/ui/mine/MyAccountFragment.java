/*
 * Full-screen dialog for the account screen: it shows a year/month picker and an Alipay binding
 * row that switches between an add prompt and the bound account. afterCreate sets up the toolbar,
 * then fills the picker, then requests the binding. The result decides which row is visible and
 * stores the account and name that a later rl_zfb click hands to ALiPayBind. An
 * account_number_update event repeats the request so the rows refresh.
 */
package cn.torroria.cityfreight.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerView;
import cn.jeesoft.widget.pickerview.OnOptionChangedListener;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.ALiPayBindBody;
import cn.torroria.cityfreight.bean.response.BindALiPayResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.time.DateStyle;
import cn.torroria.cityfreight.util.time.DateUtil;
import cn.torroria.cityfreight.view.RefreshLayout;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyAccountFragment extends BaseFullScreenDialogFragment {
  /**
   * First year offered in the picker; the year index is the year minus startyear.
   */
  private int startyear = 2015;
  /**
   * account and accountName stay null until a request returns a bound account; the rl_zfb click
   * passes them on as they are.
   */
  private String account;
  private String accountName;
  @BindView(R.id.toolbar) SimpleToolBar toolBar;
  @BindView(R.id.rl_bank) RelativeLayout rlBank;
  @BindView(R.id.rl_zfb) RelativeLayout rlZfb;
  @BindView(R.id.characterPickerView) CharacterPickerView characterPickerView;
  @BindView(R.id.textView30) TextView textView30;
  @BindView(R.id._tv_money) TextView mTvMoney;
  @BindView(R.id.textView32) TextView textView32;
  @BindView(R.id.lv) ListView lv;
  @BindView(R.id.srl_common) RefreshLayout swipeRefreshLayout;
  @BindView(R.id.ll_alpay_add) LinearLayout llAlpayAdd;
  @BindView(R.id.tv_alpay_id) TextView tvAlpayId;
  @BindView(R.id.ll_alpay_id) LinearLayout llAlpayId;

  @Override protected int getLayoutId() {
    return R.layout.fragement_myaccount;
  }

  @Override protected void afterCreate(Bundle savedInstanceState) {
    initToolbar();
    initView();
    initData();
  }

  private void initData() {
    // The loading dialog is hidden only in onNext and onError; onComplete does nothing.
    showLoadingDialog();
    ALiPayBindBody body = new ALiPayBindBody();
    body.setCyzId(AuthUtil.get().getId());
    body.setAccountType(1);
    bind(getDataLayer().getUserDataSource().getBindALiPay(body)).subscribe(
        new Observer<BindALiPayResult>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(BindALiPayResult bindALiPayResult) {
            hideLoadingDialog();
            // A non-empty id in the result's data means an account is bound: the add row hides and
            // the id row shows the account. An empty or null id shows the add row again but keeps
            // any account and name stored by an earlier response.
            if (!TextUtils.isEmpty(bindALiPayResult.getData().getId())) {
              llAlpayAdd.setVisibility(View.GONE);
              llAlpayId.setVisibility(View.VISIBLE);
              accountName = bindALiPayResult.getData().getAccountName();
              account = bindALiPayResult.getData().getAccount();
              tvAlpayId.setText(account);
            } else {
              llAlpayAdd.setVisibility(View.VISIBLE);
              llAlpayId.setVisibility(View.GONE);
            }
          }

          // On failure only the dialog closes; row visibility and the stored account values keep
          // their last state.
          @Override public void onError(Throwable e) {
            hideLoadingDialog();
          }

          @Override public void onComplete() {

          }
        }
    );

  }

  private void initToolbar() {
    toolBar.backMode(this, "我的金库");
  }

  private void initView() {
    String[] stringArrayMonth = getResources().getStringArray(R.array.months);
    List<String> monthsList = new ArrayList<>();
    for (int i = 0; i < stringArrayMonth.length; i++) {
      monthsList.add(stringArrayMonth[i]);
    }
    List<String> yearList = new ArrayList<>();
    List<List<String>> monthList = new ArrayList<>();
    // Adds one entry per year from startyear up to the current year inclusive, each labelled with
    // the number and 年, and every year shares the same months list instance. The current year is
    // formatted and parsed again on each loop pass.
    for (int i = startyear; i <= Integer.valueOf(
        DateUtil.timeStamp2Date(System.currentTimeMillis(), DateStyle.YYYY.getValue())); i++) {
      yearList.add(i + "年");
      monthList.add(monthsList);
    }
    characterPickerView.setPicker(yearList, monthList);
    // Selects the current year and month. With a current year three past startyear the year index
    // is 3, and a month string "03" parses to 3, giving month index 2.
    characterPickerView.setSelectOptions(Integer.valueOf(
        DateUtil.timeStamp2Date(System.currentTimeMillis(), DateStyle.YYYY.getValue())) - startyear,
        Integer.valueOf(
            DateUtil.timeStamp2Date(System.currentTimeMillis(), DateStyle.MM.getValue())) - 1);

    characterPickerView.setOnOptionChangedListener(new OnOptionChangedListener() {
      // Selection changes are only logged; nothing in this class reads the chosen year or month.
      @Override public void onOptionChanged(int option1, int option2, int option3) {
        Log.e("test", option1 + "," + option2 + "," + option3);
      }
    });
  }

  @OnClick({ R.id.rl_bank, R.id.rl_zfb }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_bank:

        break;
      case R.id.rl_zfb:
        // Opens the binding dialog with the account and name stored by the last successful
        // request, which are null if none has arrived.
        ALiPayBind.newInstance(accountName, account).show(getFragmentManager(), null);
        break;
    }
  }

  /**
   * Runs initData again when an account_number_update event arrives, which shows the loading
   * dialog and refreshes both rows.
   */
  @Receive("account_number_update") public void update() {
    initData();
  }
}
