/*
 * Connects an OrderComfirGoodsDetailsActivity to its layout through ButterKnife. The constructor
 * finds five views by resource id and stores them in the activity's fields. Three of those views
 * get click listeners that forward to onViewClicked, and unbind() undoes all of it. The binding
 * keeps the activity and the three clickable views so that unbind can detach them later, and
 * unbind may succeed only once.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class OrderComfirGoodsDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private OrderComfirGoodsDetailsActivity target;

    /**
     * These hold the views that got click listeners. They are kept only so that unbind can remove
     * those listeners.
     */
    private View target2;
    private View target3;

    private View target4;

    public OrderComfirGoodsDetailsActivity_ViewBinding(OrderComfirGoodsDetailsActivity target) {
        // The lookup searches the whole window from the decor view, so the activity's content view
        // must already be set or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public OrderComfirGoodsDetailsActivity_ViewBinding(final OrderComfirGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found, and the message uses this description to
        // name the field and method. castView then throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        target2 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled. All three listeners call the same onViewClicked, so the activity must tell them
        // apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It needs no targetN
        // slot because no listener is attached.
        target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", EditText.class);
        target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'goodsNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.unit, "field 'unit' and method 'onViewClicked'");
        target.unit = Utils.castView(view, R.id.unit, "field 'unit'", TextView.class);
        target3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
        target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", TextView.class);
        target4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderComfirGoodsDetailsActivity target = this.target;
        // A second unbind throws here instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.goodsType = null;
        target.goodsNumber = null;
        target.unit = null;
        target.comfir = null;

        // Removing each listener drops the anonymous instance that captures the activity, so these
        // views no longer keep it reachable.
        target2.setOnClickListener(null);
        target2 = null;
        target3.setOnClickListener(null);
        target3 = null;
        target4.setOnClickListener(null);
        target4 = null;
    }
}
