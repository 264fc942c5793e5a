/*
 * Popup window showing an order summary: goods name, quantity times unit price, freight and an
 * optional points row. The constructor inflates dialog_submit_order_detail, binds its text views
 * and configures the window. After that, setData fills the views, and showAsDropDown or showUp
 * displays the popup. backgroundAlpha separately dims the host activity's window.
 */
package cn.torroria.mall.library.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.torroria.mall.library.R;

import com.blankj.utilcode.util.LogUtils;

public class SubmitOrderDetailPopup extends PopupWindow {
    private static final String TAG = "SubmitDetailPopupWindow";
    private View view;
    private LinearLayout llIntegral;
    private TextView mTvGoodsName;
    private TextView tvTotalPrice;
    private TextView mTvIntegral;
    private TextView mTvFreight;
    private Activity context;
    /**
     * Content size measured once in initPopWindow, before setData fills any text. showUp uses
     * these values to place the popup.
     */
    private int popupHeight;
    private int popupWidth;


    public SubmitOrderDetailPopup(final Activity context) {
        super(context);

        //绑定布局
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_submit_order_detail, null);
        this.context = context;

        //初始化控件
        initView();
        //初始化popWindow属性
        initPopWindow();
    }

    private void initView() {
        llIntegral = (LinearLayout) view.findViewById(R.id.ll_integral);
        mTvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        tvTotalPrice = (TextView) view
                .findViewById(R.id.tv_total_price);
        mTvIntegral = (TextView) view.findViewById(R.id.tv_integral);
        mTvFreight = (TextView) view.findViewById(R.id.tv_freight);
    }

    private void initPopWindow() {
        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        // Together with the background drawable set below, this lets a touch outside the popup
        // close it.
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.popwindow_anim_style);//窗口显示、消失动画
        //实例化一个透明的ColorDrawable

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);

        // Passing 0 for both measure specs means UNSPECIFIED, so the view reports its natural
        // content size rather than one limited by a parent.
        view.measure(0, 0);
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity act, float bgAlpha) {
        // An alpha below 1 combined with FLAG_DIM_BEHIND dims the activity window. The caller must
        // call again with 1 to restore it, because nothing here resets it on dismissal.
        android.view.WindowManager.LayoutParams lp = act.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        act.getWindow().setAttributes(lp);
    }

    /**
     * @param goodsName        商品名称
     * @param price            商品单价
     * @param num              商品数量
     * @param instanceExpenses 运费
     * @param cash             使用积分
     */
    public void setData(String goodsName, String price, int num, String instanceExpenses, double cash) {
        LogUtils.d("使用积分:" + cash);
        // For num 2 and price "9.90" the total row reads 2x9.90.
        tvTotalPrice.setText(num + "x" + price);
        mTvFreight.setText(instanceExpenses);
        // Zero points hides the whole points row. Any other value is shown with two decimals, so
        // 3.456 becomes 3.46.
        if (cash == 0) {
            llIntegral.setVisibility(View.GONE);
        } else {
            mTvIntegral.setText(String.format("%.2f", cash));
            llIntegral.setVisibility(View.VISIBLE);
        }
        mTvGoodsName.setText(goodsName);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From Android N on, the height is reset to the screen height minus the anchor's bottom
        // edge, so the popup fills exactly the space below the anchor. On earlier versions the
        // WRAP_CONTENT height from initPopWindow stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
// 获取anchor所占用的rect区域
            anchor.getGlobalVisibleRect(visibleFrame);
//获取屏幕的高

            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
// 使pop不覆盖在anchor上面
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 在view的上方显示
     *
     * @param view
     */
    public void showUp(View view) {
        int[] l = new int[2];
        view.getLocationOnScreen(l); // 获取view在屏幕上的坐标
        // The x offset centres the measured width on the view's left edge: with the view at x 300
        // and a width of 200, the popup starts at 200. The y value places the popup its measured
        // height plus 70 pixels above the view's top.
        this.showAtLocation(view, 0, l[0] - popupWidth / 2, l[1] - popupHeight - 70);
    }


}
