package cn.torroria.wallet.ui;

import cn.torroria.wallet.CouponsContract;
import cn.torroria.wallet.model.coupons.CouponsModel;

import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;

import java.util.List;

public class CouponsPresenter extends BasePImpl<CouponsContract.V> implements CouponsContract.P {

  public CouponsPresenter(CouponsContract.V v) {
    super(v);
    // Binds WalletDataController as the model. getCoupons casts getBindMImpl() back to that type.
    putBindMImpl(new WalletDataController());
  }


  @Override
  public void getCoupons(int whichCoupons) {
    ((WalletDataController) getBindMImpl()).getCouponsList(
        whichCoupons
    ).subscribe(new ApiResponse<List<CouponsModel.CouponsData>>() {
      @Override
      public void onResult(boolean b, List<CouponsModel.CouponsData> couponsDatas, Object o,
                           Throwable throwable) {
        // Forwards the list without checking the success flag or throwable. showCoupons handles a
        // null list. A screen destroyed before the answer gets nothing.
        if (getV() != null) {
          getV().showCoupons(couponsDatas);
        }
      }
    });
  }
}
