/*
 * Declares two interfaces: V accepts a list of coupon data through showCoupons, and P takes a page
 * number through getCoupons.
 */
package cn.torroria.wallet;

import cn.torroria.wallet.model.coupons.CouponsModel;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

import java.util.List;

public interface CouponsContract {
    interface V extends SV {
        void showCoupons(List<CouponsModel.CouponsData> datas);
    }

    interface P extends SP {
        void getCoupons(int page);
    }
}
