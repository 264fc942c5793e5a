/*
 * Pairs the wallet screen's callbacks with the presenter's requests. Each P method starts an
 * asynchronous load whose result returns through the matching V method.
 */
package cn.torroria.wallet.ui;

import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.coupons.CouponsModel;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

import java.util.List;

public interface WalletMainContract {
  interface V extends SV {
    void getDataResult(boolean hasData, List<WalletDetailsResult.DataBean> list, Object extra);

    void getBankCardListResult(boolean isBankCard);

    void isSetPassword(boolean hasSetPwd);

    void setBalanceText(String balance);

    void setRechargeText(String rechargeText);

    void showCoupons(List<CouponsModel.CouponsData> couponsListData);
  }

  interface P extends SP{
    void getData(int page);
    void getWalletInfo();
    void getBankCardList();
    /**
     * The activity passes 1 for valid coupons and 2 for invalid ones.
     */
    void getCoupons(int type);
  }
}
