/*
 * Fetches coupons through a lazily created CouponMImpl and hands the outcome to the view, toasting
 * the error message on failure.
 */
package cn.torroria.personinfo.tcps.ui.coupons;

import cn.torroria.personinfo.tcps.api.CouponMImpl;
import cn.torroria.personinfo.tcps.model.CouponListResult;

import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;

import java.util.List;

public class CouponsPImpl extends BasePImpl<CouponsContract.V> implements CouponsContract.P {

    CouponsPImpl(CouponsContract.V v) {
        super(v);
    }

    /**
     * Created on first use and stored with the base presenter, so later calls reuse the same
     * model.
     */
    private CouponMImpl getCouponMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new CouponMImpl());
        }
        return (CouponMImpl) getBindMImpl();
    }


    @Override
    public void getData() {
        // Without a view no request is made.
        if (getV() == null) {
            return;
        }
        getCouponMImpl().getCouponList().subscribe(new ApiResponse<List<CouponListResult>>() {
            @Override
            public void onResult(boolean isResultOK, List<CouponListResult> data, Object response, Throwable error) {
                // The view may be released while the request runs; the result is then dropped.
                if (getV() == null) {
                    return;
                }
                if (!isResultOK) {
                    // The view still receives the failure afterwards so it can show its error
                    // state.
                    showToast(error.getMessage());
                }
                getV().getDataResult(isResultOK, data, error);
            }
        });
    }
}
