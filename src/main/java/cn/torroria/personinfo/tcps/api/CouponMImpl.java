/*
 * Builds the coupon-list request for the logged-in user, calls CouponApi through the base model,
 * and unwraps the response to the plain list.
 */
package cn.torroria.personinfo.tcps.api;

import cn.torroria.personinfo.tcps.model.CouponListResult;

import com.scx.base.m.BaseMImpl;
import com.scx.base.net.ApiModel;
import com.scx.base.net.rx.ApiPredicate;
import com.scx.base.net.util.ParametersUtil;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.RequestBody;

public class CouponMImpl extends BaseMImpl<CouponApi> {
    public CouponMImpl() {
        super(CouponApi.class);
    }

    /**
     * 获取优惠券列表
     */
    public Observable<List<CouponListResult>> getCouponList() {
        // Keys and values pair by position: userId gets the user's id, userType the role type.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"userId", "userType"}, ConfigModuleCommon.getSUser().getUserId(), ConfigModuleCommon.getSUser().getRoleType());
        // Responses that ApiPredicate rejects are filtered out and never reach map, which keeps
        // only the data list.
        return bind(getAPI().getCouponList(requestBody))
                .filter(new ApiPredicate<List<CouponListResult>>())
                .map(new Function<ApiModel<List<CouponListResult>>, List<CouponListResult>>() {
                    @Override
                    public List<CouponListResult> apply(ApiModel<List<CouponListResult>> apiModel) throws Exception {
                        return apiModel.getData();
                    }
                });
    }
}
