/*
 * Mall data access covering orders, goods, second-hand vehicles, jobs, reviews, adverts and
 * payment. Most methods pass their arguments straight to the mall API and return its Observable
 * unchanged. Two reshape responses: getOrderList unwraps the order list from its wrapper, and
 * getMallAdvertList turns the advert response into Advert objects collected into one list.
 * Threading and error handling are left to the mall API and the subscriber.
 */
package cn.torroria.cityfreight.data.repository;

import cn.torroria.cityfreight.bean.other.Advert;
import cn.torroria.cityfreight.bean.response.AdvertListResult;
import cn.torroria.cityfreight.bean.response.GetMallWXPaySecretKeyResult;
import cn.torroria.cityfreight.bean.response.GoodsTypeResult;
import cn.torroria.cityfreight.bean.response.MallGoodsDetailResult;
import cn.torroria.cityfreight.bean.response.MallGoodsEvaListResult;
import cn.torroria.cityfreight.bean.response.MallGoodsListResult;
import cn.torroria.cityfreight.bean.response.MallGoodsParameterListResult;
import cn.torroria.cityfreight.bean.response.MallIndexResult;
import cn.torroria.cityfreight.bean.response.MallJobListResult;
import cn.torroria.cityfreight.bean.response.MallOrderListResult;
import cn.torroria.cityfreight.bean.response.MallSecondHandCarDetailResult;
import cn.torroria.cityfreight.bean.response.MallSecondHandCarListResult;
import cn.torroria.cityfreight.bean.response.SubmitOrderResult;
import cn.torroria.cityfreight.data.BaseRepository;
import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.ui_r.model.MallPocketPayPostBean;
import cn.torroria.cityfreight.ui_r.model.MallWxPayPostModel;
import cn.torroria.cityfreight.ui_r.model.WXPayDataReponse;
import cn.torroria.mall.library.bean.BaseResp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class MallRepository extends BaseRepository implements DataLayer.MallDataSource {
    /**
     * The response is typed as Object and passed through; nothing in it is read here.
     */
    @Override
    public Observable<Object> cancelOrder(String orderId, String userId) {
        return getMallAPI().cancelOrder(orderId, userId);
    }

    /**
     * Eighteen arguments are forwarded in the same order. Many share the type String and the three
     * amounts at the end share float, so swapping two of them would still compile; the interface,
     * this method and the mall API call must change together.
     */
    @Override
    public Observable<SubmitOrderResult> submitOrder(String userId, String goodsId, String mobile, int goodsNum, float unitPrice, float bargainPrice, String userName, String mAddressRemark, String mAddressProvince, String mAddressCity, String mAddressCounty, String mAddressDetail, String remark, String startAddressName, String endAddressName,float insure,float deposit,float regulationPrice) {
        return getMallAPI().submitOrder(userId, goodsId, mobile, goodsNum, unitPrice, bargainPrice, userName, mAddressRemark, mAddressProvince, mAddressCity, mAddressCounty, mAddressDetail, remark, startAddressName, endAddressName,insure,deposit,regulationPrice);
    }

    /**
     * A response whose data is null is dropped by filter, so the Observable completes without
     * emitting anything. A non-null but empty list still passes and is emitted.
     */
    @Override
    public Observable<List<MallOrderListResult.DataBean>> getOrderList(String UserPhone, int orderState) {
        return getMallAPI().getOrderList(UserPhone, orderState)
                .filter(new Predicate<MallOrderListResult>() {
                    @Override
                    public boolean test(MallOrderListResult result) throws Exception {
                        return result.getData() != null;
                    }
                })
                .map(new Function<MallOrderListResult, List<MallOrderListResult.DataBean>>() {
                    @Override
                    public List<MallOrderListResult.DataBean> apply(MallOrderListResult result) throws Exception {
                        return result.getData();
                    }
                });
    }

    @Override
    public Observable<MallGoodsListResult> getGoodsList(String category,int pageIndex, int pageSize) {
        return getMallAPI().getGoodsList(category,pageIndex, pageSize);
    }

    @Override
    public Observable<GoodsTypeResult> getGoodsTypeList() {
        return getMallAPI().getGoodsTypeList();
    }

    @Override
    public Observable<MallIndexResult> getIndex() {
        return getMallAPI().getIndex();
    }

    @Override
    public Observable<MallGoodsListResult> getHotGoodsList(int pageIndex, int pageSize) {
        return getMallAPI().getHotGoodsList(pageIndex, pageSize);
    }

    @Override
    public Observable<MallGoodsDetailResult> getGoodsDetail(String goodsId) {
        return getMallAPI().getGoodsDetail(goodsId);
    }


    /**
     * Forwards to the mall API's getSecondHandCarList with the same paging values.
     */
    @Override
    public Observable<MallSecondHandCarListResult> getSecondHandTruckList(int pageIndex, int pageSize) {
        return getMallAPI().getSecondHandCarList(pageIndex, pageSize);
    }

    @Override
    public Observable<MallSecondHandCarDetailResult> getSecondCarDetail(String carId) {
        return getMallAPI().getSecondCarDetail(carId);
    }

    @Override
    public Observable<MallJobListResult> getJobList(int pageIndex, int pageSize) {
        return getMallAPI().getJobList(pageIndex, pageSize);
    }

    /**
     * goods_id is an int here, while getGoodsDetail takes its goods id as a String.
     */
    @Override
    public Observable<MallGoodsEvaListResult> getGoodsEva(int goods_id, int pageIndex, int pageSize) {
        return getMallAPI().getGoodsEva(goods_id, pageIndex, pageSize);
    }

    @Override
    public Observable<MallGoodsParameterListResult> getGoodsParameter(int goods_id) {
        return getMallAPI().getGoodsParameter(goods_id);
    }

    @Override
    public Observable<List<Advert>> getMallAdvertList() {
        // The fixed query values phoneType 4, appType 3, adType 3 and an empty adName are sent on
        // every call; the method takes no arguments to vary them.
        int phoneType = 4;
        String adName = "";
        int adType = 3;
        int appType = 3;
        // toList collects every Advert produced below and emits them as one list once the response
        // completes, and toObservable turns that Single back into the Observable the interface
        // returns. A request error skips the list and reaches onError.
        return getMallAPI().getAdvert(phoneType, appType, adName, adType)
                .filter(new Predicate<AdvertListResult>() {
                    @Override
                    public boolean test(AdvertListResult advertListResult) throws Exception {
                        // Null or empty data is dropped here; toList then still emits an empty
                        // list, so a successful request always yields exactly one list.
                        return advertListResult.getData() != null && !advertListResult.getData().isEmpty();
                    }
                })
                .map(new Function<AdvertListResult, List<AdvertListResult.DataBean>>() {
                    @Override
                    public List<AdvertListResult.DataBean> apply(AdvertListResult advertListResult) throws Exception {
                        return advertListResult.getData();
                    }
                })
                .flatMapIterable(new Function<List<AdvertListResult.DataBean>, Iterable<Advert>>() {
                    @Override
                    public Iterable<Advert> apply(List<AdvertListResult.DataBean> dataBeans) throws Exception {
                        // Each DataBean becomes an Advert with its image URL and web URL copied
                        // over; three DataBeans give three Adverts in the same order.
                        List<Advert> returnList = new ArrayList<>();
                        for (AdvertListResult.DataBean datum : dataBeans) {
                            Advert advert = new Advert();
                            advert.setImageUrl(datum.getImgUrl());
                            advert.setWebUrl(datum.getHttpUrl());
                            returnList.add(advert);
                        }
                        return returnList;

                    }
                })
                .toList()
                .toObservable();
    }

    /**
     * orderId and channelType are forwarded unchanged, and the key result reaches the caller
     * unread.
     */
    @Override
    public Observable<GetMallWXPaySecretKeyResult> getMallWXPaySecretKey(String orderId, int channelType) {
        return getMallAPI().getMallWXPaySecretKey(orderId, channelType);
    }

    /**
     * The caller supplies the full url and the body; this method and mallPocketPay only forward
     * them to the mall API.
     */
    @Override
    public Observable<WXPayDataReponse> getMallWxPayDTO(String url, MallWxPayPostModel body) {
        return getMallAPI().getMallWxPayDTO(url, body);
    }

    @Override
    public Observable<BaseResp> mallPocketPay(String url, MallPocketPayPostBean body) {
        return getMallAPI().mallPocketPay(url, body);
    }
}
