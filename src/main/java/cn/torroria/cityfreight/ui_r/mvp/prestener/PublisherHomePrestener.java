/*
 * Loads data for the publisher home screen through three independent requests: car-type freight
 * rules, the publisher's own info, and the new-user coupon package. Results go to the view held in
 * mView. Publisher info arrives as a parsed bean, while car types and coupons arrive as raw JSON.
 * The publisher info request is sent only while AuthUtil.check() passes. Every onFailed handler is
 * empty, so a failed request produces no view callback.
 */
package cn.torroria.cityfreight.ui_r.mvp.prestener;

import cn.torroria.cityfreight.ui_r.mvp.base.BaseMVPObserver;
import cn.torroria.cityfreight.ui_r.mvp.base.IBasePresenter;
import cn.torroria.cityfreight.ui_r.mvp.base.RetrofitUtils;
import cn.torroria.cityfreight.ui_r.mvp.view.PublisherHomeView;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherInfoDataBean;
import cn.torroria.cityfreight.ui_r.publisher.utils.GsonUtil;
import cn.torroria.cityfreight.util.AuthUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublisherHomePrestener extends IBasePresenter<PublisherHomeView>
{
    /**
     * Receives all results; assigned once in the constructor.
     */
    PublisherHomeView mView;
    
    public PublisherHomePrestener(PublisherHomeView mView)
    {
        this.mView = mView;
    }
    
    //查询车型规格请求
    public void getCarType()
    {
        // The rule list is requested with no query parameters.
        HashMap<String, Object> paramsCarType = new HashMap<>();
        RetrofitUtils.getInStance().GET("city-zuul/system/city-system/freightRules/getListFreightRules", paramsCarType, new BaseMVPObserver()
        {
            @Override
            public void onSucced(JSONObject ob) throws JSONException
            {
                // The raw response is forwarded without a state check, so the view must read the
                // state itself.
                mView.getCarTypeDataSuccess(ob);
            }
            
            @Override
            public void onFailed(String error)
            {
            }
        });
    }
    
    //查询信息
    public void getPublisherInfo()
    {
        // When the session check fails, no request is made and the view gets no callback.
        if (AuthUtil.check())
        {
            RetrofitUtils.getInStance().getPublisherInfo(AuthUtil.get().getId(), new BaseMVPObserver() {
                @Override
                public void onSucced(JSONObject ob) throws JSONException
                {
                    // Only state 0 reaches the view; any other state is dropped silently.
                    if (ob.getInt("state") == 0)
                    {
                        
                        mView.getPublisherInfoSuccess(GsonUtil.getInstance().getBeanFromJsonString(ob.toString(), PublisherInfoDataBean.class));
                        
                    }
                }
                
                @Override
                public void onFailed(String error)
                {
                
                }
            });
        }
    }
    
    public void getNewUserCouponSpree()
    {
        Map<String, Object> ob = new HashMap<>();
        // A user who has just registered has no stored publisher info yet: the id is the session's.
        ob.put("userId", AuthUtil.get().getId());
        RetrofitUtils.getInStance().GET("city-zuul/user/city-user/coupon/getNewUserCouponSpree", ob, new BaseMVPObserver() {
            @Override
            public void onSucced(JSONObject object) throws JSONException
            {
                // The coupon response is forwarded raw, with no state check.
                mView.showNewUserCoupon(object);
            }
            
            @Override
            public void onFailed(String msg)
            {
            
            }
        });
    }
}
