/*
 * Hosts the order fragment as an ordinary page inside a FrameLayout built in code, passing the
 * intent's tab index to it.
 */
package cn.torroria.mall.library.ui.order.revised;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.ui.order.OrderWrapperDialogFragment;

/**
 * Route "/mall/order/revised/my_order_delegate": opens the mall order pages as a screen of its
 * own, e.g. after a WeChat payment. Extra "index" (int) picks the first tab (0 全部, 1 待付款, 2 待发货,
 * 3 待收货, 4 已完成).
 */
public class MyOrderDelegateActivity extends AppCompatActivity {

    public static final String PATH = "/mall/order/revised/my_order_delegate";
    public static final String EXTRA_INDEX = "index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs a resource id so the fragment manager can find it again when it
        // restores the page.
        container.setId(R.id.fl_container);
        setContentView(container);
        // After a re-creation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            // A missing extra gives 0, the 全部 tab; out-of-range values are clamped by the
            // fragment.
            int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
            // Added as a plain fragment, not shown as a dialog; because its activity is this
            // class, the fragment still shows a back arrow.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, OrderWrapperDialogFragment.newInstance(index), OrderWrapperDialogFragment.TAG)
                    .commit();
        }
    }
}
