/*
 * Shows one product, loaded by the goods id given to newInstance, and lets a signed-in user choose
 * a quantity and a delivery address and place an order. afterCreate wires the buttons, subscribes
 * to the two Apollo address events, shows the stored default address, sets the count to 1 and
 * starts fetch. mGoods stays null until a fetch succeeds, and chat, share and buy do nothing
 * before then. mAddress and mCount feed submitOrder, which on success opens the order pages on the
 * unpaid tab and dismisses this dialog. ensureLogin guards every step that needs a user, and opens
 * the sign-in page when it fails.
 */
package cn.torroria.mall.library.ui.product;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.ProductDetailWrapperResult;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.ui.address.MyAddressListActivity;
import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;
import cn.torroria.mall.library.ui.order.OrderWrapperDialogFragment;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.DefaultAddressHelper;
import cn.torroria.mall.library.util.GsonUtil;
import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.functions.Consumer;

/**
 * One product: picture, name, price and description, with 客服 (chat with the shop in the host's
 * IM), 分享 and 立即购买. Buying needs a signed-in user and a delivery address (the stored default,
 * or one picked from the address list); the new order then waits in the 待付款 tab of the order
 * pages.
 */
public class ProductWrapperDialogFragment extends BaseFullDialogFragment {

    public static final String TAG = ProductWrapperDialogFragment.class.getSimpleName();
    private static final String ARG_GOODS_ID = "arg_goods_id";
    /**
     * Apollo tags the address list answers on.
     */
    private static final String EVENT_ADDRESS_PICKED = "mall_product_address_picked";
    private static final String EVENT_ADDRESS_EMPTY = "mall_product_address_empty";

    private String mGoodsId;
    /**
     * Null until a detail fetch succeeds; the chat, share and buy handlers check it before doing
     * anything.
     */
    private ProductDetailWrapperResult.DataBean mGoods;
    /**
     * Null when no address is chosen. submitOrder then opens the address list instead of ordering.
     */
    private MyAddressListActivity.Address mAddress;
    /**
     * Always at least 1, because every change goes through setCount.
     */
    private int mCount = 1;

    private View mContent;
    private TextView mTvEmpty;
    private TextView mTvAddress;
    private TextView mTvCount;

    public static ProductWrapperDialogFragment newInstance(String goodsId) {
        Bundle args = new Bundle();
        args.putString(ARG_GOODS_ID, goodsId);
        ProductWrapperDialogFragment fragment = new ProductWrapperDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.torroria_fragment_product_wrapper;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Without arguments the id stays null and is still passed to getGoodsDetail and later to
        // submitOrder.
        mGoodsId = getArguments() == null ? null : getArguments().getString(ARG_GOODS_ID);
        SimpleToolBar toolBar = (SimpleToolBar) bindView(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        toolBar.backMode(this, "商品详情");

        mContent = bindView(R.id.ll_content);
        mTvEmpty = (TextView) bindView(R.id.tv_empty);
        mTvAddress = (TextView) bindView(R.id.tv_address);
        mTvCount = (TextView) bindView(R.id.tv_count);
        // Same view as the loading and error hint, so tapping it after a failure fetches again.
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch();
            }
        });
        bindView(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCount clamps the value, so minus at a count of 1 leaves 1.
                setCount(mCount - 1);
            }
        });
        bindView(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(mCount + 1);
            }
        });
        bindView(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAddress();
            }
        });
        bindView(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ensureLogin comes last in the condition, so the sign-in page only opens once a
                // product with a shop has loaded.
                if (mGoods != null && mGoods.getShop() != null && ensureLogin()) {
                    AuthUtil.getAuthProvider().chatMessage(mGoods.getShop());
                }
            }
        });
        bindView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoods != null) {
                    // Sharing needs no sign-in; it passes the price first, then the name.
                    AuthUtil.getAuthProvider().showShare(mGoods.getGoodsPrice(), mGoods.getGoodsName());
                }
            }
        });
        bindView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });

        // The address events are subscribed through bind. A later pick from the list replaces the
        // default address shown next.
        listenAddressEvents();
        // The stored default shows at once, without waiting for the product fetch.
        showAddress(readDefaultAddress());
        // Calling setCount rather than relying on the field's initial value also writes 1 into
        // mTvCount.
        setCount(1);
        fetch();
    }

    private void fetch() {
        // The content is hidden while loading, so the product views and buttons never show next to
        // the 加载中… hint.
        mContent.setVisibility(View.GONE);
        showHint("加载中…");
        bind(getMallService().getGoodsDetail(mGoodsId))
                .subscribe(new Consumer<ProductDetailWrapperResult>() {
                    @Override
                    public void accept(ProductDetailWrapperResult result) throws Exception {
                        // Here state 1 means the product exists.
                        if (result.getState() != 1 || result.getData() == null) {
                            // A wrong state and missing data are treated alike: the server's
                            // message, or 找不到商品, and a tap on it retries.
                            showHint(result.getMessage() == null ? "找不到商品" : result.getMessage());
                            return;
                        }
                        showGoods(result.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error shows a retry hint; mGoods keeps whatever it
                        // had.
                        showHint("加载失败，点击重试");
                    }
                });
    }

    private void showGoods(ProductDetailWrapperResult.DataBean goods) {
        // Stored before anything is drawn, so the action buttons work as soon as the content
        // becomes visible.
        mGoods = goods;
        showHint(null);
        mContent.setVisibility(View.VISIBLE);
        ((TextView) bindView(R.id.tv_goods_name)).setText(goods.getGoodsName());
        ((TextView) bindView(R.id.tv_goods_price)).setText("¥" + goods.getGoodsPrice());
        ((TextView) bindView(R.id.tv_goods_desc)).setText(goods.getGoodsDesc());
        ImageUtil.load((ImageView) bindView(R.id.iv_goods), goods.getGoodsImg());
    }

    private void showHint(String hint) {
        mTvEmpty.setText(hint == null ? "" : hint);
        mTvEmpty.setVisibility(hint == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The count stays at least 1.
     */
    private void setCount(int count) {
        mCount = Math.max(1, count);
        mTvCount.setText(String.valueOf(mCount));
    }

    private void showAddress(MyAddressListActivity.Address address) {
        mAddress = address;
        if (address == null) {
            mTvAddress.setText("请选择收货地址");
        } else {
            // The name and phone go on the first line; area and detail are joined with no
            // separator on the second.
            mTvAddress.setText(address.getName() + " " + address.getPhone() + "\n" + address.getArea() + address.getDetail());
        }
    }

    /**
     * The default address DefaultAddressHelper stored, or null.
     */
    private MyAddressListActivity.Address readDefaultAddress() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        // Reads the JSON that DefaultAddressHelper keeps under KEY_ADDRESS in its private
        // preferences file; a missing key gives null.
        String json = context.getSharedPreferences(DefaultAddressHelper.PREFS, Context.MODE_PRIVATE)
                .getString(DefaultAddressHelper.KEY_ADDRESS, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtil.get().fromJson(json, MyAddressListActivity.Address.class);
        } catch (RuntimeException malformed) {
            return null;
        }
    }

    private void listenAddressEvents() {
        // ofType drops any payload on this tag that is not an Address.
        bind(Apollo.toFlowable(new String[]{EVENT_ADDRESS_PICKED}).ofType(MyAddressListActivity.Address.class).toObservable())
                .subscribe(new Consumer<MyAddressListActivity.Address>() {
                    @Override
                    public void accept(MyAddressListActivity.Address address) throws Exception {
                        showAddress(address);
                    }
                });
        // The user removed every address, so the shown one is gone too.
        bind(Apollo.toFlowable(new String[]{EVENT_ADDRESS_EMPTY}).toObservable())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object ignored) throws Exception {
                        showAddress(null);
                    }
                });
    }

    private void pickAddress() {
        // The address list belongs to a user, so opening it asks for sign-in first.
        if (!ensureLogin()) {
            return;
        }
        // The list answers through the two Apollo tags passed as extras, not through an activity
        // result.
        ARouter.getInstance().build(MyAddressListActivity.PATH)
                .withString(MyAddressListActivity.ARG_EVENT_CALLBACK_TAG, EVENT_ADDRESS_PICKED)
                .withString(MyAddressListActivity.ARG_EVENT_EMPTY_TAG, EVENT_ADDRESS_EMPTY)
                .navigation(getActivity());
    }

    private void submitOrder() {
        // Before the product has loaded, a tap on buy does nothing; with no user it opens the
        // sign-in page.
        if (mGoods == null || !ensureLogin()) {
            return;
        }
        if (mAddress == null) {
            ToastUtils.show("请选择收货地址");
            // Instead of failing outright, it opens the picker. The user taps buy again after
            // choosing.
            pickAddress();
            return;
        }
        // Sends the signed-in user's id, the goods id from the arguments, the chosen count and the
        // address id.
        bind(getMallService().submitOrder(AuthUtil.getAuthProvider().getUserId(), mGoodsId, mCount, mAddress.getId()))
                .subscribe(new Consumer<BaseResp<Object>>() {
                    @Override
                    public void accept(BaseResp<Object> result) throws Exception {
                        if (result.getState() != 0) {
                            ToastUtils.show(result.getMessage() == null ? "下单失败" : result.getMessage());
                            return;
                        }
                        ToastUtils.show("下单成功，请尽快付款");
                        // On success the order pages open on the unpaid tab, and only then is this
                        // dialog dismissed.
                        OrderWrapperDialogFragment.newInstance(OrderWrapperDialogFragment.STATE_UNPAID)
                                .show(getFragmentManager(), OrderWrapperDialogFragment.TAG);
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show("下单失败，请检查网络");
                    }
                });
    }

    /**
     * Opens the host's sign-in page when nobody is signed in.
     */
    private boolean ensureLogin() {
        AuthProvider auth = AuthUtil.getAuthProvider();
        // Boolean.TRUE.equals also treats a null answer from isLogin as signed out.
        if (!Boolean.TRUE.equals(auth.isLogin())) {
            auth.showLoginPage();
            return false;
        }
        return true;
    }
}
