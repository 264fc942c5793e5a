/*
 * Loads the brand list through bind, sorts it by first letter and shows it in a new
 * VehicleBrandAdapter each time. Tapping a brand checks sign-in and asks for confirmation, then
 * posts the user's id, telephone and brand name as a buy intention. mTvEmpty shows the loading,
 * error and empty states and retries on a tap.
 */
package cn.torroria.mall.library.ui.car;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.model.VehicleBrandResult;
import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 购车: the vehicle brands grouped by first letter; picking one sends the signed-in user's wish to
 * buy that brand to the mall, whose staff then call back.
 */
public class MallBuyNewCarDialogFragment extends BaseFullDialogFragment {

    private RecyclerView mRvBrand;
    private TextView mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.torroria_fragment_buy_new_car;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleToolBar toolBar = (SimpleToolBar) bindView(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        toolBar.backMode(this, "购车");
        mTvEmpty = (TextView) bindView(R.id.tv_empty);
        // Each tap starts its own request, and whichever answer arrives last sets the list.
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch();
            }
        });
        mRvBrand = (RecyclerView) bindView(R.id.rv_brand);
        mRvBrand.setLayoutManager(new LinearLayoutManager(getContext()));
        fetch();
    }

    private void fetch() {
        // Shown first so the user sees progress; a successful answer replaces it with the list or
        // the empty notice.
        showHint("加载中…");
        bind(getMallService().getVehicleBrandList())
                .subscribe(new Consumer<VehicleBrandResult>() {
                    @Override
                    public void accept(VehicleBrandResult result) throws Exception {
                        if (result.getState() != 0) {
                            showHint(result.getMessage() == null ? "加载失败，点击重试" : result.getMessage());
                            return;
                        }
                        // A null data becomes an empty list, so showBrands can sort and count
                        // without a null check and then shows the empty notice.
                        showBrands(result.getData() == null
                                ? new ArrayList<VehicleBrandResult.DataBean>() : result.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showHint("加载失败，点击重试");
                    }
                });
    }

    private void showBrands(List<VehicleBrandResult.DataBean> brands) {
        // The adapter's letter headers need the list sorted by first letter.
        Collections.sort(brands, new Comparator<VehicleBrandResult.DataBean>() {
            @Override
            public int compare(VehicleBrandResult.DataBean a, VehicleBrandResult.DataBean b) {
                // String.valueOf turns a null letter into the text "null", which sorts among the
                // n's: "n" < "null" < "o". Case is ignored, so "D" and "d" share a group.
                // Collections.sort is stable, so brands under one letter keep the server's order.
                return String.valueOf(a.getFirstLetter()).compareToIgnoreCase(String.valueOf(b.getFirstLetter()));
            }
        });
        // The adapter keeps the list it was made with, so each answer gets a new adapter.
        final VehicleBrandAdapter adapter = new VehicleBrandAdapter(brands);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                VehicleBrandResult.DataBean brand = adapter.getItem(position);
                // getItem gives null for a position the adapter no longer holds, and such a tap is
                // ignored.
                if (brand != null) {
                    confirm(brand.getBrandName());
                }
            }
        });
        mRvBrand.setAdapter(adapter);
        // The hint is hidden only when at least one brand exists; an empty list leaves the
        // RecyclerView blank under the notice.
        showHint(brands.isEmpty() ? "暂无车辆品牌" : null);
    }

    private void showHint(String hint) {
        mTvEmpty.setText(hint == null ? "" : hint);
        mTvEmpty.setVisibility(hint == null ? View.GONE : View.VISIBLE);
    }

    private void confirm(final String brandName) {
        final AuthProvider auth = AuthUtil.getAuthProvider();
        // Sign-in is checked at tap time, not on load, so a signed-out user can still browse
        // brands; a null isLogin counts as signed out.
        if (!Boolean.TRUE.equals(auth.isLogin())) {
            auth.showLoginPage();
            return;
        }
        // The same auth object is passed on to submit, so the id and telephone are read only after
        // the user confirms.
        new AlertDialog.Builder(getContext())
                .setMessage("提交购买" + brandName + "的意向？稍后会有工作人员与您联系")
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submit(auth, brandName);
                    }
                })
                .show();
    }

    private void submit(AuthProvider auth, String brandName) {
        // Nothing is retried on failure, and the page stays open whatever the outcome.
        bind(getMallService().submitBuyIntention(auth.getUserId(), auth.getTelephone(), brandName))
                .subscribe(new Consumer<BaseResp<Object>>() {
                    @Override
                    public void accept(BaseResp<Object> result) throws Exception {
                        // State 0 shows the success text; any other state shows the server's
                        // message, or a plain failure text when there is none.
                        ToastUtils.show(result.getState() == 0 ? "提交成功，稍后会有工作人员与您联系"
                                : (result.getMessage() == null ? "提交失败" : result.getMessage()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show("提交失败，请检查网络");
                    }
                });
    }
}
