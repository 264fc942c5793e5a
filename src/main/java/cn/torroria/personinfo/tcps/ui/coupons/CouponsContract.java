/*
 * Pairs the coupon screen's view callback with its presenter: the presenter's getData ends in the
 * view's getDataResult.
 */
package cn.torroria.personinfo.tcps.ui.coupons;

import cn.torroria.personinfo.tcps.model.CouponListResult;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

import java.util.List;

public interface CouponsContract {

    interface V extends BaseToolbarV {
        /**
         * 获取优惠券数据返回
         */
        void getDataResult(boolean isSuccess, List<CouponListResult> beans, Throwable throwable);

    }

    interface P extends SP {
        /**
         * 获取优惠券列表
         */
        void getData();
    }
}
