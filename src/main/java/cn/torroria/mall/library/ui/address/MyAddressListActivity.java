/*
 * Loads the signed-in user's addresses from the mall service into a RecyclerView and keeps them in
 * step with the server. Each add or delete posts to the service and, on state 0, reloads the whole
 * list rather than patching it locally. The single TextView mTvEmpty serves as the error notice,
 * the empty notice and the retry button. Every request goes through bind, so it runs on io,
 * answers on the main thread and is dropped once the activity is destroyed. A signed-out user
 * never sees the list: onCreate sends them to the host's sign-in page and closes.
 */
package cn.torroria.mall.library.ui.address;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.util.ApolloBus;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.DefaultAddressHelper;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Route "/mall/address/address_list_path": the signed-in user's delivery addresses; add one with
 * 新增收货地址, remove one with a long press. Extras (String): "arg_event_callback_tag" - a tap
 * sends the tapped Address on this Apollo tag and closes the list; "arg_event_empty_tag" - sent
 * (without payload) whenever the list turns out empty, so a caller drops the address it shows.
 */
public class MyAddressListActivity extends RxAppCompatActivity {

    /**
     * The route key for opening this screen; the two ARG constants are the extra keys a caller
     * puts in the Intent.
     */
    public static final String PATH = "/mall/address/address_list_path";
    public static final String ARG_EVENT_CALLBACK_TAG = "arg_event_callback_tag";
    public static final String ARG_EVENT_EMPTY_TAG = "arg_event_empty_tag";

    /**
     * Both tags stay null when the caller passes no extra, and a null tag turns off the matching
     * Apollo send.
     */
    private String mCallbackTag;
    private String mEmptyTag;
    private TextView mTvEmpty;
    /**
     * Created once with an empty list and filled by fetch; setNewData replaces its rows on every
     * successful load.
     */
    private final AddressAdapter mAdapter = new AddressAdapter(new ArrayList<Address>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.torroria_activity_address_list);
        // Read before any request starts, so fetch and the item click both see the caller's tags.
        mCallbackTag = getIntent().getStringExtra(ARG_EVENT_CALLBACK_TAG);
        mEmptyTag = getIntent().getStringExtra(ARG_EVENT_EMPTY_TAG);

        SimpleToolBar toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        toolBar.backMode(this, "收货地址");
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        // Tapping the hint reloads the list, so an error or empty notice also works as a retry
        // button.
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch();
            }
        });
        findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Without a callback tag a tap does nothing; with one the list acts as a picker and closes
        // once the address is sent.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = mAdapter.getItem(position);
                if (address != null && !TextUtils.isEmpty(mCallbackTag)) {
                    ApolloBus.getDefault().send(mCallbackTag, address);
                    finish();
                }
            }
        });
        // Returning true consumes the press, so the ordinary click does not also fire and send the
        // address away.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final Address address = mAdapter.getItem(position);
                if (address == null) {
                    return false;
                }
                new AlertDialog.Builder(MyAddressListActivity.this)
                        .setMessage("删除该收货地址？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The pressed address is captured as final, so the confirmed
                                // dialog deletes exactly that row even if the list reloads in
                                // between.
                                delete(address);
                            }
                        })
                        .show();
                return true;
            }
        });

        // This check runs after the views are wired, so a signed-out user leaves a built but
        // unused screen and fetch is never reached. Boolean.TRUE.equals treats a null isLogin as
        // signed out.
        AuthProvider auth = AuthUtil.getAuthProvider();
        if (!Boolean.TRUE.equals(auth.isLogin())) {
            auth.showLoginPage();
            finish();
            return;
        }
        fetch();
    }

    /**
     * Every service call passes through here. Work runs on the io scheduler and results arrive on
     * the main thread, so views can be touched. The stream is cut at DESTROY, so a late answer
     * never reaches a finished activity.
     */
    private <T> Observable<T> bind(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Read afresh for each request rather than cached, so the id always matches the host's current
     * user.
     */
    private String userId() {
        return AuthUtil.getAuthProvider().getUserId();
    }

    /**
     * A non-zero state shows the server's message, or the retry text when there is none. State 0
     * replaces the rows, then either shows the empty notice and sends the empty tag, or hides the
     * hint. A network error shows the retry text and leaves the old rows in place.
     */
    private void fetch() {
        bind(MallConfig.get().getMallService().getAddressList(userId()))
                .subscribe(new Consumer<BaseResp<List<Address>>>() {
                    @Override
                    public void accept(BaseResp<List<Address>> result) throws Exception {
                        if (result.getState() != 0) {
                            showHint(result.getMessage() == null ? "加载失败，点击重试" : result.getMessage());
                            return;
                        }
                        mAdapter.setNewData(result.getData());
                        if (mAdapter.getData().isEmpty()) {
                            showHint("暂无收货地址");
                            if (!TextUtils.isEmpty(mEmptyTag)) {
                                // The empty tag carries a null payload; only its arrival matters
                                // to whoever listens.
                                ApolloBus.getDefault().send(mEmptyTag, null);
                            }
                        } else {
                            showHint(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showHint("加载失败，点击重试");
                    }
                });
    }

    /**
     * null hides the hint entirely; any other text, even "", leaves it visible.
     */
    private void showHint(String hint) {
        mTvEmpty.setText(hint == null ? "" : hint);
        mTvEmpty.setVisibility(hint == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The form is inflated without a parent because the AlertDialog attaches it. Its fields are
     * read only when 保存 is pressed, and the dialog closes whatever add then decides, so a rejected
     * entry has to be typed again.
     */
    private void showAddDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.torroria_dialog_add_address, null);
        new AlertDialog.Builder(this)
                .setTitle("新增收货地址")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        add(text(view, R.id.et_name), text(view, R.id.et_phone), text(view, R.id.et_area),
                                text(view, R.id.et_detail), ((CheckBox) view.findViewById(R.id.cb_default)).isChecked());
                    }
                })
                .show();
    }

    /**
     * Trims surrounding spaces, so a field holding only spaces counts as empty in add.
     */
    private static String text(View parent, int id) {
        return ((EditText) parent.findViewById(id)).getText().toString().trim();
    }

    /**
     * Validates locally before any request. Name, area and detail must be non-empty, and matches
     * needs the whole phone to be 1 followed by exactly ten digits. For example "13800138000"
     * passes, while "1380013800" (ten digits) and "+8613800138000" fail. Each failure only shows a
     * toast.
     */
    private void add(String name, String phone, String area, String detail, boolean isDefault) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(area) || TextUtils.isEmpty(detail)) {
            ToastUtils.show("请填写完整的收货信息");
            return;
        }
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // isDefault comes straight from the checkbox; on success onChanged reloads the list and
        // the stored default address.
        bind(MallConfig.get().getMallService().addAddress(userId(), name, phone, area, detail, isDefault))
                .subscribe(new Consumer<BaseResp<Object>>() {
                    @Override
                    public void accept(BaseResp<Object> result) throws Exception {
                        onChanged(result, "保存失败");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show("保存失败，请检查网络");
                    }
                });
    }

    private void delete(Address address) {
        // Deletes by the id the server sent; the row stays on screen until the reload in onChanged
        // removes it.
        bind(MallConfig.get().getMallService().deleteAddress(userId(), address.getId()))
                .subscribe(new Consumer<BaseResp<Object>>() {
                    @Override
                    public void accept(BaseResp<Object> result) throws Exception {
                        onChanged(result, "删除失败");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show("删除失败，请检查网络");
                    }
                });
    }

    /**
     * After a change the list and the stored default address are fetched again.
     */
    private void onChanged(BaseResp<Object> result, String failure) {
        // Any non-zero state shows the server's message or the given failure text, and skips both
        // reloads.
        if (result.getState() != 0) {
            ToastUtils.show(result.getMessage() == null ? failure : result.getMessage());
            return;
        }
        DefaultAddressHelper.get().with(this).getGlobalAddress();
        fetch();
    }

    /**
     * Binds one row: name, phone, area and detail joined with no separator (e.g. "广东省广州市天河区" +
     * "体育西路1号"), and the default badge shown only when isDefault is true.
     */
    private static class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

        AddressAdapter(List<Address> data) {
            super(R.layout.torroria_item_address, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Address item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_phone, item.getPhone());
            // Joined with +, so a null area or detail appears as the text "null".
            helper.setText(R.id.tv_address, item.getArea() + item.getDetail());
            helper.setVisible(R.id.tv_default, item.isDefault());
        }
    }

    /**
     * One delivery address, as the mall server sends it (also the default address that
     * DefaultAddressHelper stores).
     */
    public static class Address {
        /**
         * The server's id as text; in the code here it is used only to delete this address.
         */
        private String id;
        private String name;
        private String phone;
        /**
         * Province, city and district, e.g. "广东省广州市天河区".
         */
        private String area;
        private String detail;
        /**
         * Filled from the server's answer; the adapter reads it to show the default badge.
         */
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea() {
            return area;
        }

        public String getDetail() {
            return detail;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }
}
