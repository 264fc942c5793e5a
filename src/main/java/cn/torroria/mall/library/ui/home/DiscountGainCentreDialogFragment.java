/*
 * Builds the coupon-centre dialog in code: a vertical layout holding a title, a status line and
 * one text row per coupon. onCreateView starts the coupon-list request, and onSubscribe keeps its
 * Disposable in mDisposable. onResult then fills the layout. onDestroyView disposes the request,
 * so an answer that arrives after the dialog closes is not delivered to its removed views.
 */
package cn.torroria.mall.library.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.personinfo.tcps.api.CouponMImpl;
import cn.torroria.personinfo.tcps.model.CouponListResult;

import com.scx.base.net.response.ApiResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The mall's coupon centre: the coupons the signed-in user holds, as the coupon service lists
 * them.
 */
public class DiscountGainCentreDialogFragment extends DialogFragment {

    /** The coupon request, given up when the dialog's views go. */
    private Disposable mDisposable;

    public static DiscountGainCentreDialogFragment newInstance() {
        return new DiscountGainCentreDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels for the padding on all four sides; at a density of 2.0 this
        // gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setText("领券中心");
        title.setTextSize(18);
        root.addView(title);
        TextView empty = new TextView(getContext());
        empty.setText("加载中");
        root.addView(empty);
        // The request starts as the view is built, so every new view of the dialog sends its own
        // request.
        new CouponMImpl().getCouponList().subscribe(new ApiResponse<List<CouponListResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onResult(boolean success, List<CouponListResult> coupons, Object extra, Throwable throwable) {
                // On failure the status line shows the error's message, and no coupon rows are
                // added.
                if (!success) {
                    empty.setText(throwable.getMessage());
                    return;
                }
                // The status line is cleared when coupons exist and shows the no-coupon text for
                // an empty list. Each coupon then appends its own row; for example, an amount of
                // 10 gives "10元优惠券".
                empty.setText(coupons.isEmpty() ? "暂无优惠券" : "");
                for (CouponListResult coupon : coupons) {
                    TextView item = new TextView(getContext());
                    item.setText(coupon.getAmount() + "元优惠券");
                    root.addView(item);
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers views torn down before onSubscribe has run, when no request has been
        // kept yet.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
