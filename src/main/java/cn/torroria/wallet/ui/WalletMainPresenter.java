/*
 * Calls WalletDataController for wallet info, records, bank cards and coupons, and passes each
 * result to the view only while the view is still attached. A successful wallet info response is
 * also kept in a static field. The static checks read that field, so the activity's click handling
 * can ask about password and card state without a presenter instance. destroy clears the cache.
 * The four requests are independent and have no required order.
 */
package cn.torroria.wallet.ui;

import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.coupons.CouponsModel;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.NumberUtil;

import java.math.RoundingMode;
import java.util.List;

public class WalletMainPresenter extends BasePImpl<WalletMainContract.V> implements WalletMainContract.P {
  WalletMainPresenter(WalletMainContract.V v) {
    super(v);
    putBindMImpl(new WalletDataController());
  }
  /**
   * Shared by all instances. Each accepted wallet info response replaces it, and it is null before
   * the first one and after destroy.
   */
  private static WalletInfoModel model;
  @Override public void getWalletInfo() {
    ((WalletDataController) getBindMImpl()).getWalletInfo()
        .subscribe(new SimpleNextObserver<WalletInfoModel>() {
          @Override public void onNext(WalletInfoModel walletInfoModel) {
            // Only state "0" counts as success. Any other response is ignored, which leaves the
            // earlier balance and cache in place.
            if(walletInfoModel!=null&&"0".equals(walletInfoModel.getState())){
              if(getV()!=null){
                model = walletInfoModel;
                // The amount is rounded to two places with HALF_DOWN, and adding "" turns the
                // result into text.
                getV().setBalanceText(NumberUtil.roundByRoundingMode(walletInfoModel.getData().getAmount(),2,RoundingMode.HALF_DOWN)+"");
                getV().isSetPassword(walletInfoModel.getData().getIsUsePassword().equals("1"));
              }
            }
          }
        });
  }

  @Override public void getData(int page) {
    if (getBindMImpl() != null) {
      ((WalletDataController) getBindMImpl())
          .getWalletDetailList(page, 6, new SimpleNextObserver<WalletDetailsResult>() {
            @Override
            public void onNext(WalletDetailsResult walletDetailsResult) {
              // Numeric state 0 is success. A null or empty data list and any failure are both
              // reported as having no data.
              if (walletDetailsResult.getState() == 0) {
                if (getV() != null) {
                  if(walletDetailsResult.getData()!=null&&walletDetailsResult.getData().size()>0) {
                    getV().getDataResult(true, walletDetailsResult.getData(), null);
                  }else {
                    getV().getDataResult(false, walletDetailsResult.getData(), null);
                  }
                }
              } else if (getV() != null) {
                getV().getDataResult(false, null, null);
              }
            }
          });
    }
  }

  @Override public void getBankCardList() {
    ((WalletDataController) getBindMImpl())
        .getBankCardList()
        .subscribe(new ApiResponse<List<BankCardModel.DataBean>>() {
          @Override
          public void onResult(
              boolean success, List<BankCardModel.DataBean> dataBeans, Object o, Throwable throwable) {
            if (getV() != null) {
              // The card flag is true only on success with a non-empty list.
              getV().getBankCardListResult(success&&!CheckUtil.checkListIsEmpty(dataBeans));
            }
          }
        });
  }

  @Override
  public void getCoupons(int type) {
    ((WalletDataController) getBindMImpl())
        .getCouponsList(type)
        .subscribe(new ApiResponse<List<CouponsModel.CouponsData>>() {
          @Override
          public void onResult(
              boolean b, List<CouponsModel.CouponsData> couponsList, Object o, Throwable throwable) {

             if (getV() != null) {
               // The list is forwarded whatever the success flag says, and the view treats a null
               // list as an empty one.
               getV().showCoupons(couponsList);
             }
          }
        });
  }


  @Override
  public void destroy() {
    // With the cache gone, every static check returns false until wallet info loads again.
    model = null;
    super.destroy();
  }

  public static boolean checkHasBankCard() {
    return model!=null&&model.getData()!=null&&"1".equals(model.getData().getState());
  }

  public static boolean hasPassword() {
    return model!=null&&model.getData()!=null&&"1".equals(model.getData().getIsUsePassword());
  }

  public static boolean checkHasBindCard() {
    // Any card count other than "0" counts as bound, including a null count.
    return model!=null&&model.getData()!=null&&!"0".equals(model.getData().getCardNum());
  }
}
