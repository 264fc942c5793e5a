/*
 * Callbacks PublisherHomePrestener uses: publisher info arrives parsed, while car-type and coupon
 * data arrive as raw JSON. This is why those two callbacks may throw JSONException.
 */
package cn.torroria.cityfreight.ui_r.mvp.view;

import cn.torroria.cityfreight.ui_r.mvp.base.BaseView;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherInfoDataBean;

import org.json.JSONException;
import org.json.JSONObject;

public interface PublisherHomeView extends BaseView
{
    void getPublisherInfoSuccess(PublisherInfoDataBean bean);
    
    void getCarTypeDataSuccess(JSONObject object) throws JSONException;
    
    void showNewUserCoupon(JSONObject object) throws JSONException;
}
