/*
 * Runs Alipay payments for two kinds of order. Each path first fetches a signed order string from
 * the server: the freight API for delivery orders and the mall API for goods orders. It drops a
 * signature whose string is empty, then hands the string to the Alipay SDK's PayTask and emits the
 * SDK's result map. flatMap chains the signature fetch and the payment, so payment starts only
 * after the signature arrives, and the SDK call runs on whatever scheduler the caller subscribes
 * on. The result map is emitted whether payment succeeded or not, so callers must read its
 * resultStatus themselves.
 */
package cn.torroria.cityfreight.data.repository;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.torroria.cityfreight.bean.body.AlipayBody;
import cn.torroria.cityfreight.bean.response.AlipaySignature;
import cn.torroria.cityfreight.bean.response.GoodsAlipaySignature;
import cn.torroria.cityfreight.data.BaseRepository;
import cn.torroria.cityfreight.data.DataLayer;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Map;

public class AlipayRepository extends BaseRepository implements DataLayer.AlipayDataSource {

    /**
     * An empty or null data string makes filter drop the signature, so the returned Observable
     * completes with no emission and no error, and no payment flow opens.
     */
    @Override
    public Observable<Map<String, String>> deliverGoodsPay(final Activity activity, String orderId) {
        return getAlipaySignature(orderId)
                .filter(new Predicate<AlipaySignature>() {
                    @Override
                    public boolean test(AlipaySignature alipaySignature) throws Exception {
                        return !TextUtils.isEmpty(alipaySignature.getData());
                    }
                })
                .flatMap(new Function<AlipaySignature, ObservableSource<Map<String, String>>>() {
                    @Override
                    public ObservableSource<Map<String, String>> apply(final AlipaySignature alipaySignature) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                                // PayTask is bound to the caller's Activity, which is captured
                                // when deliverGoodsPay is called and used only once a subscriber
                                // arrives.
                                PayTask alipay = new PayTask(activity);
                                // payV2 blocks until the Alipay flow hands back its result, so
                                // this subscribe body holds the subscribing thread for the whole
                                // payment.
                                Map<String, String> result = alipay.payV2(alipaySignature.getData(), true);
                                // Only a resultStatus of exactly "9000" takes the success branch.
                                // Any other code, or a map without that key (get returns null, and
                                // TextUtils.equals(null, "9000") is false), shows the failure
                                // toast.
                                if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                                    Log.d("00000000000000", "支付成功");
                                } else {
                                    ToastUtils.show("支付失败");
                                    Log.d("00000000000000", "支付失败");
                                }
                                // Emitted in both branches, so a failed payment still arrives
                                // through onNext, never onError.
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        });
                    }
                });
    }

    /**
     * Same flow as deliverGoodsPay, but the signature comes from the mall API and depends on
     * payType as well as orderId, and the emitted map is also logged in full after onNext.
     */
    @Override
    public Observable<Map<String, String>> goodsOrdersPay(final Activity activity, String orderId, String payType) {
        return getGoodsAlipaySignature(orderId, payType)
                .filter(new Predicate<GoodsAlipaySignature>() {
                    @Override
                    public boolean test(GoodsAlipaySignature goodsAlipaySignature) throws Exception {
                        return !TextUtils.isEmpty(goodsAlipaySignature.getData());
                    }
                })
                .flatMap(new Function<GoodsAlipaySignature, ObservableSource<Map<String, String>>>() {
                    @Override
                    public ObservableSource<Map<String, String>> apply(final GoodsAlipaySignature goodsAlipayTestSignature) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                                PayTask alipay = new PayTask(activity);
                                Map<String, String> result = alipay.payV2(goodsAlipayTestSignature.getData(), true);
                                if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                                    Log.d("00000000000000", "支付成功");
                                } else {
                                    ToastUtils.show("支付失败");
                                    Log.d("00000000000000", "支付失败");
                                }
                                emitter.onNext(result);
                                Log.d("1111111111111111111", result.toString());
                                emitter.onComplete();
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<AlipaySignature> getAlipaySignature(String orderId) {
        // The delivery-order signature request wraps orderId in an AlipayBody, while
        // getGoodsAlipaySignature passes its two values to the mall API directly.
        AlipayBody body = new AlipayBody();
        body.setOrderId(orderId);
        return getFreightAPI().getAlipaySignature(body);
    }

    @Override
    public Observable<GoodsAlipaySignature> getGoodsAlipaySignature(String orderId, String payType) {
        return getMallAPI().getGoodsAlipaySignature(orderId, payType);
    }
}
