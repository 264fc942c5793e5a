/*
 * Backs the order confirmation screen with two requests. getDistrictPublisherCountWay fetches the
 * pricing plan for the signed-in user and hands the parsed bean to the view. comfirOrder builds a
 * CreateOrderBodyBean from the screen's inputs, the session user id and the stored publisher info,
 * posts it, and reports success or failure to the view. Both methods read the current user from
 * AuthUtil, so they need a signed-in session. The only state held is the view reference, which
 * receives every callback.
 */
package cn.torroria.cityfreight.ui_r.mvp.prestener;

import android.util.Log;

import cn.torroria.cityfreight.ui_r.mvp.base.BaseMVPObserver;
import cn.torroria.cityfreight.ui_r.mvp.base.IBasePresenter;
import cn.torroria.cityfreight.ui_r.mvp.base.RetrofitUtils;
import cn.torroria.cityfreight.ui_r.mvp.view.PublisherComfirOrderView;
import cn.torroria.cityfreight.ui_r.publisher.bean.CreateOrderBodyBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.DistrictPublisherCountWayBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherHomeCarTypeBean;
import cn.torroria.cityfreight.ui_r.publisher.utils.GsonUtil;
import cn.torroria.cityfreight.util.AuthUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ComfirOrderPrestener extends IBasePresenter<PublisherComfirOrderView>
{
    /**
     * Set once in the constructor; every network callback in this class reports to it.
     */
    private PublisherComfirOrderView orderView;
    
    public ComfirOrderPrestener(PublisherComfirOrderView orderView)
    {
        this.orderView = orderView;
    }
    
    //查询计价规则
    public void getDistrictPublisherCountWay()
    {
        Map<String, Object> map = new HashMap<>();
        // The plan is looked up by the session user's id, so this needs a signed-in user.
        map.put("userId", AuthUtil.get().getId());
        RetrofitUtils.getInStance().GET("city-zuul/system/city-system/pricePlan/getPricePlanByUserId", map,
                new BaseMVPObserver() {
                    @Override
                    public void onSucced(JSONObject ob) throws JSONException
                    {
                        // Only state 0 reaches the view; any other state leaves it without a
                        // callback. A failed request goes to showFail.
                        if (ob.getInt("state") == 0)
                        {
                            // The whole response object, not only a data field, is mapped onto
                            // DistrictPublisherCountWayBean through GsonUtil.
                            orderView.getDistrictPubliserCountPriceWay(GsonUtil.getInstance().getBeanFromJsonString(
                                    ob.toString(), DistrictPublisherCountWayBean.class));
                        }
                    }
                    
                    @Override
                    public void onFailed(String error)
                    {
                        // The error text from the request layer is passed straight through for the
                        // view to show.
                        orderView.showFail(error);
                    }
                });
    }
    
    /**
     * Preconditions: arriveList must hold at least one entry, since index 0 is read unguarded for
     * the start point. carTypeData and AuthUtil.getPublisherInfo() must be non-null, and each stop
     * after the first needs a non-null address, because equals is called on it. Numbers are turned
     * into strings by appending "".
     */
    public void comfirOrder(int businessType, PublisherHomeCarTypeBean.DataBean carTypeData, String deliplayerName, String deliplayerTel, String subject
            , int demandReceipt, double freight, int orderGoodsNum, int orderLoadingOrUnLoading, List<PublisherChoiceLocationBean> arriveList
            , String orderRemark, int orderPayType, int publishscopde, double totalKinlometer
    )
    {
        
        CreateOrderBodyBean body = new CreateOrderBodyBean();
        body.fbzId = AuthUtil.get().getId();
        // Appending "" converts the int to text, so businessType 2 becomes "2".
        body.businessType = businessType + "";
        body.fbzName = AuthUtil.getPublisherInfo().getName();
        body.fbzTel = AuthUtil.getPublisherInfo().getTel();
        body.carRequirements = carTypeData.cartypeName;
        body.carType = carTypeData.cartypeCode;
        body.demandReceipt = demandReceipt + "";
        // Appending "" to a String turns a null into the four letters "null" rather than leaving
        // the field null. The same holds for deliverTel, chargeUnit and orderRemark.
        body.deliverName = deliplayerName+"";
        body.deliverTel = deliplayerTel+"";
        // Double-to-string keeps Java's formatting, so a freight of 30 becomes "30.0" and 35.5
        // becomes "35.5". totalMileage is formatted the same way.
        body.freight = freight + "";
        body.chargeUnit = subject+"";
        body.goodsNums = orderGoodsNum + "";
        body.orderRemark = orderRemark+"";
        // The order type is fixed to "1" for every order created here.
        body.orderType = "1";
        body.payType = orderPayType +"";
        body.publishScope = publishscopde +"";
        // All start fields come from the first entry of arriveList.
        body.startAddress = arriveList.get(0).getAddress();
        body.startCity = arriveList.get(0).getCity();
        body.startLat = arriveList.get(0).getLat()+"";
        body.startLon = arriveList.get(0).getLon()+"";
        body.totalMileage = totalKinlometer+"";
        body.loadingOrUnloadingRequired = orderLoadingOrUnLoading + "";
        
        Map<String, Object> map = new HashMap<>();
        map.put("fbzId", AuthUtil.get().getId());
        map.put("fbzName", AuthUtil.getPublisherInfo().getName());
        map.put("fbzTel", AuthUtil.getPublisherInfo().getTel());
        map.put("carRequirements", carTypeData.cartypeName);
        map.put("carType", carTypeData.cartypeCode);
        map.put("demandReceipt", demandReceipt);
        map.put("businessType", businessType);
        map.put("deliverName", deliplayerName);
        map.put("deliverTel", deliplayerTel);
        map.put("freight", freight);
        map.put("chargeUnit", subject);
        map.put("goodsNums", orderGoodsNum);
        map.put("orderRemark", orderRemark);
        map.put("orderType", 1);
        map.put("payType", orderPayType);
        map.put("publishScope", publishscopde);
        map.put("startAddress", arriveList.get(0).getAddress());
        map.put("startCity", arriveList.get(0).getCity());
        map.put("startLat", arriveList.get(0).getLat());
        map.put("startLon", arriveList.get(0).getLon());
        map.put("totalMileage", totalKinlometer);
        map.put("loadingOrUnloadingRequired", orderLoadingOrUnLoading);
        List<CreateOrderBodyBean.OrderArriveDetailsBean> bodyList = new ArrayList<>();
        // This counter advances only for stops that are kept, so sequence numbers stay contiguous.
        // For example, with stops at indexes 1, 2 and 3 and an empty address at index 2, the kept
        // stops get "0" and "1".
        int detailnum = 0;
        // index 0 is the start point, the rest are arrival points
        for (int i = 1; i < arriveList.size(); i++)
        {
            // Stops whose address is the empty string are left out of the order.
            if (!arriveList.get(i).getAddress().equals(""))
            {
                // The floor is appended to the address with no separator, and lat/lon are sent as
                // text. The post-increment gives the first kept stop "0".
                CreateOrderBodyBean.OrderArriveDetailsBean bean = new CreateOrderBodyBean.OrderArriveDetailsBean(
                        arriveList.get(i).getAddress() + arriveList.get(i).getFloor(),
                        arriveList.get(i).getLat() + "",
                        arriveList.get(i).getLon() + "",
                        arriveList.get(i).getName(),
                        arriveList.get(i).getTel(),
                        (detailnum++) + "");
                bodyList.add(bean);
            }
        }
        
        // Attaches the stop list only after the loop has filtered and numbered it.
        body.orderArriveDetails = bodyList;
        Log.d("ssdfsdf", body.toString());
        
        // Only the body is sent. State 0 is reported as comfirOrderSuc; any other state, or a failed
        // request, as comfirOrderFail.
        RetrofitUtils.getInStance().toolsConfig(body, new BaseMVPObserver() {
            @Override
            public void onFailed(String error)
            {
                Log.d("ssdfsdf", error);
                // The error text is logged only; the view gets comfirOrderFail without a message,
                // the same call used for a non-zero state.
                orderView.comfirOrderFail();
            }
            
            @Override
            public void onSucced(JSONObject succjson) throws JSONException
            {
                Log.d("createorder", succjson.toString());
                if (succjson.getInt("state") == 0)
                {
                    orderView.comfirOrderSuc();
                }
                else
                {
                    orderView.comfirOrderFail();
                }
            }
        });
    }
    
}
