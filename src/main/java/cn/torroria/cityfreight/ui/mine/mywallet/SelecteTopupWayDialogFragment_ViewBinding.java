/*
 * Binds SelecteTopupWayDialogFragment's toolbar, two selection icons and two clickable rows from
 * the source view. It routes clicks on both rows to the fragment's onViewClicked. The two clicked
 * views are kept in fields so that unbind can detach their listeners after nulling the fragment's
 * references. A missing or mistyped view makes the required lookups throw.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SelecteTopupWayDialogFragment_ViewBinding implements Unbinder {
    private SelecteTopupWayDialogFragment target;

    /**
     * These fields hold the alipay and wechat row views. Without them, unbind would have no handle
     * to remove the listeners.
     */
    private View view2131296388;
    private View view2131299015;

    public SelecteTopupWayDialogFragment_ViewBinding(final SelecteTopupWayDialogFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.imgAlipaySelete = Utils.findRequiredViewAsType(source, R.id.img_alipay_selete, "field 'imgAlipaySelete'", ImageView.class);
        // The view is looked up once and then used both for the typed field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onViewClicked'");
        target.alipay = Utils.castView(view, R.id.alipay, "field 'alipay'", LinearLayout.class);
        view2131296388 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after one just handled,
        // so a double tap emits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgWechatSelete = Utils.findRequiredViewAsType(source, R.id.img_wechat_selete, "field 'imgWechatSelete'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onViewClicked'");
        target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", LinearLayout.class);
        view2131299015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelecteTopupWayDialogFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imgAlipaySelete = null;
        target.alipay = null;
        target.imgWechatSelete = null;
        target.wechat = null;

        // Removing the listeners stops the row views from holding the fragment through target
        // after unbinding.
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
        view2131299015.setOnClickListener(null);
        view2131299015 = null;
    }
}
