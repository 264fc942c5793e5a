/*
 * Connects a fragment's order-detail view hierarchy to the fragment's fields and sends four views'
 * clicks to a single handler. The constructor looks up every view by resource id in the given
 * source view, casts it where needed and assigns it straight onto the fragment. It attaches
 * debounced click listeners to the next button, the receipt button, the fourth bubble layout and
 * the whole details layout. It keeps those four views in its own fields so that unbind can detach
 * their listeners. After unbind it clears every view field it set on the fragment and refuses a
 * second call.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.view.MarqueeTextView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

/**
 * The target reference also serves as the bound flag. It is non-null from construction until
 * unbind and null afterwards.
 */
public class GoodsOrderDetailDialogFragment_ViewBinding implements Unbinder {
      private GoodsOrderDetailDialogFragment target;

      /**
       * These are the only views this class keeps itself. They exist so unbind can remove the
       * listeners it attached. The details layout has no matching fragment field, so its field
       * here is the only reference to it.
       */
      private View btNextClickView;
      private View btReceiptClickView;
      private View rlBubbleLayout4ClickView;
      private View llDialogOrderDetailsClickView;

      /**
       * The source view must contain every id used below. Each required lookup throws
       * IllegalStateException, naming the quoted field or method, when an id is absent or its view
       * has the wrong type. Binding therefore fails as a whole rather than leaving some fields
       * null.
       */
      public GoodsOrderDetailDialogFragment_ViewBinding(final GoodsOrderDetailDialogFragment target, View source) {
            this.target = target;

            View view;
            // This call does the lookup and the cast in one step. A view of another type fails
            // with the "field 'toolbar'" description in the message.
            target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
            target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
            // The lookup and the cast are done as two calls here, with the same result as a single
            // findRequiredViewAsType. A missing id and a wrong type both raise an error that names
            // ivStateCarOne.
            view = Utils.findRequiredView(source, R.id.iv_state_car_one, "field 'ivStateCarOne'");
            target.ivStateCarOne = Utils.castView(view, R.id.iv_state_car_one, "field 'ivStateCarOne'", ImageView.class);
            view = Utils.findRequiredView(source, R.id.iv_state_car_two, "field 'ivStateCarTwo'");
            target.ivStateCarTwo = Utils.castView(view, R.id.iv_state_car_two, "field 'ivStateCarTwo'", ImageView.class);
            view = Utils.findRequiredView(source, R.id.iv_state_car_three, "field 'ivStateCarThree'");
            target.ivStateCarThree = Utils.castView(view, R.id.iv_state_car_three, "field 'ivStateCarThree'", ImageView.class);
            view = Utils.findRequiredView(source, R.id.iv_state_car_four, "field 'ivStateCarFour'");
            target.ivStateCarFour = Utils.castView(view, R.id.iv_state_car_four, "field 'ivStateCarFour'", ImageView.class);
            view = Utils.findRequiredView(source, R.id.iv_state_car_five, "field 'ivStateCarFive'");
            target.ivStateCarFive = Utils.castView(view, R.id.iv_state_car_five, "field 'ivStateCarFive'", ImageView.class);
            target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
            target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
            target.tvLoadUnload = Utils.findRequiredViewAsType(source, R.id.tv_load_unload, "field 'tvLoadUnload'", TextView.class);
            // The description names both the field and the click method, so a missing bt_next view
            // is reported as breaking both bindings.
            view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
            target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
            // The raw view is kept so unbind can clear its listener even after target.btNext has
            // been set to null.
            btNextClickView = view;
            // This listener type ignores a click that comes before its shared enabled flag is
            // reset on the main thread's next pass. Because the flag is shared by every instance,
            // quick taps on two different bound views within one pass deliver only the first.
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        // The clicked view is forwarded unchanged. bt_next, bt_receipt,
                        // rl_bubble_layout4 and ll_dialog_order_details all reach this same
                        // handler, which has to tell them apart by the view it receives.
                        target.onViewClicked(p0);
                  }
            });
            target.tvStateNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_state_number_one, "field 'tvStateNumberOne'", TextView.class);
            target.tvStateNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_state_number_two, "field 'tvStateNumberTwo'", TextView.class);
            target.tvStateNumberThree = Utils.findRequiredViewAsType(source, R.id.tv_state_number_three, "field 'tvStateNumberThree'", TextView.class);
            target.tvStateNumberFour = Utils.findRequiredViewAsType(source, R.id.tv_state_number_four, "field 'tvStateNumberFour'", TextView.class);
            target.tvStateNumberFive = Utils.findRequiredViewAsType(source, R.id.tv_state_number_five, "field 'tvStateNumberFive'", TextView.class);
            target.tvStateTextOne = Utils.findRequiredViewAsType(source, R.id.tv_state_text_one, "field 'tvStateTextOne'", TextView.class);
            target.tvStateTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_state_text_two, "field 'tvStateTextTwo'", TextView.class);
            target.tvStateTextThree = Utils.findRequiredViewAsType(source, R.id.tv_state_text_three, "field 'tvStateTextThree'", TextView.class);
            target.tvStateTextFour = Utils.findRequiredViewAsType(source, R.id.tv_state_text_four, "field 'tvStateTextFour'", TextView.class);
            target.tvStateTextFive = Utils.findRequiredViewAsType(source, R.id.tv_state_text_five, "field 'tvStateTextFive'", TextView.class);
            target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
            target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
            target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
            target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
            target.ivReceipt = Utils.findRequiredViewAsType(source, R.id.iv_receipt, "field 'ivReceipt'", ImageView.class);
            target.ivUnload = Utils.findRequiredViewAsType(source, R.id.iv_unload, "field 'ivUnload'", ImageView.class);
            target.tvStateColorText = Utils.findRequiredViewAsType(source, R.id.tv_state_color_text, "field 'tvStateColorText'", TextView.class);
            // The divider lines are stored as plain View objects, so no cast is needed and only a
            // missing id can fail.
            view = Utils.findRequiredView(source, R.id.v_line_one, "field 'vLineOne'");
            target.vLineOne = view;
            view = Utils.findRequiredView(source, R.id.v_line_two, "field 'vLineTwo'");
            target.vLineTwo = view;
            view = Utils.findRequiredView(source, R.id.v_line_three, "field 'vLineThree'");
            target.vLineThree = view;
            view = Utils.findRequiredView(source, R.id.v_line_four, "field 'vLineFour'");
            target.vLineFour = view;
            target.llReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
            target.llLoadUnload = Utils.findRequiredViewAsType(source, R.id.ll_load_unload, "field 'llLoadUnload'", LinearLayout.class);
            target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
            target.llStateName = Utils.findRequiredViewAsType(source, R.id.ll_state_name, "field 'llStateName'", LinearLayout.class);
            target.llStateType = Utils.findRequiredViewAsType(source, R.id.ll_state_type, "field 'llStateType'", LinearLayout.class);
            target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", LinearLayout.class);
            target.llTitleOfGoods = Utils.findRequiredViewAsType(source, R.id.ll_title_of_goods, "field 'llTitleOfGoods'", LinearLayout.class);
            target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
            target.ivReceiptPayment = Utils.findRequiredViewAsType(source, R.id.iv_receiptPayment, "field 'ivReceiptPayment'", ImageView.class);
            target.tvReceiptPayment = Utils.findRequiredViewAsType(source, R.id.tv_receiptPayment, "field 'tvReceiptPayment'", TextView.class);
            target.llReceiptPayment = Utils.findRequiredViewAsType(source, R.id.ll_receiptPayment, "field 'llReceiptPayment'", LinearLayout.class);
            view = Utils.findRequiredView(source, R.id.bt_receipt, "field 'btReceipt' and method 'onViewClicked'");
            target.btReceipt = Utils.castView(view, R.id.bt_receipt, "field 'btReceipt'", Button.class);
            btReceiptClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        target.onViewClicked(p0);
                  }
            });
            // The field name tvToast does not follow the id fragment_dialog_order_details_toast.
            // Renaming either the field or the id requires updating this line. The cast requires
            // the view to be a MarqueeTextView.
            target.tvToast = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_order_details_toast, "field 'tvToast'", MarqueeTextView.class);
            target.llPaymentMode = Utils.findRequiredViewAsType(source, R.id.ll_paymentMode, "field 'llPaymentMode'", LinearLayout.class);
            target.ivPaymentMode = Utils.findRequiredViewAsType(source, R.id.iv_paymentMode, "field 'ivPaymentMode'", ImageView.class);
            target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_paymentMode, "field 'tvPaymentMode'", TextView.class);
            view = Utils.findRequiredView(source, R.id.rl_bubble_layout1, "field 'rlBubbleLayout1'");
            target.rlBubbleLayout1 = Utils.castView(view, R.id.rl_bubble_layout1, "field 'rlBubbleLayout1'", RelativeLayout.class);
            view = Utils.findRequiredView(source, R.id.rl_bubble_layout2, "field 'rlBubbleLayout2'");
            target.rlBubbleLayout2 = Utils.castView(view, R.id.rl_bubble_layout2, "field 'rlBubbleLayout2'", RelativeLayout.class);
            view = Utils.findRequiredView(source, R.id.rl_bubble_layout3, "field 'rlBubbleLayout3'");
            target.rlBubbleLayout3 = Utils.castView(view, R.id.rl_bubble_layout3, "field 'rlBubbleLayout3'", RelativeLayout.class);
            // Of the four bubble layouts, only this one is both a field and a click source.
            // Layouts 1 to 3 get no listener.
            view = Utils.findRequiredView(source, R.id.rl_bubble_layout4, "field 'rlBubbleLayout4' and method 'onViewClicked'");
            target.rlBubbleLayout4 = Utils.castView(view, R.id.rl_bubble_layout4, "field 'rlBubbleLayout4'", RelativeLayout.class);
            rlBubbleLayout4ClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        target.onViewClicked(p0);
                  }
            });
            // The field tvBubbleLayout4 is bound to the id tv_bubble_message4, not to a bubble
            // layout id.
            target.tvBubbleLayout4 = Utils.findRequiredViewAsType(source, R.id.tv_bubble_message4, "field 'tvBubbleLayout4'", TextView.class);
            target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
            // The details layout is bound only for clicks. The fragment gets no field for it, and
            // the description names only the method.
            view = Utils.findRequiredView(source, R.id.ll_dialog_order_details, "method 'onViewClicked'");
            llDialogOrderDetailsClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        target.onViewClicked(p0);
                  }
            });
      }

      /**
       * This must be called at most once for each binding, once the fragment's views are no longer
       * needed.
       */
      @Override
      public void unbind() {
            GoodsOrderDetailDialogFragment target = this.target;
            // A second call fails here, before any field is touched. Clearing this.target first
            // makes any later call fail as well.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Nulling each view field means the fragment stops referencing the old hierarchy. Any
            // fragment code that runs after unbind must expect these fields to be null.
            target.toolbar = null;
            target.lvAddress = null;
            target.ivStateCarOne = null;
            target.ivStateCarTwo = null;
            target.ivStateCarThree = null;
            target.ivStateCarFour = null;
            target.ivStateCarFive = null;
            target.tvTime = null;
            target.tvMileage = null;
            target.tvReceipt = null;
            target.tvLoadUnload = null;
            target.btNext = null;
            target.tvStateNumberOne = null;
            target.tvStateNumberTwo = null;
            target.tvStateNumberThree = null;
            target.tvStateNumberFour = null;
            target.tvStateNumberFive = null;
            target.tvStateTextOne = null;
            target.tvStateTextTwo = null;
            target.tvStateTextThree = null;
            target.tvStateTextFour = null;
            target.tvStateTextFive = null;
            target.tvTotalPrices = null;
            target.tvGoodsNumber = null;
            target.tvGoodsName = null;
            target.tvWeight = null;
            target.ivReceipt = null;
            target.ivUnload = null;
            target.tvStateColorText = null;
            target.vLineOne = null;
            target.vLineTwo = null;
            target.vLineThree = null;
            target.vLineFour = null;
            target.llReceipt = null;
            target.llLoadUnload = null;
            target.tvContext = null;
            target.llStateName = null;
            target.llStateType = null;
            target.orderNumber = null;
            target.llTitleOfGoods = null;
            target.scrollView = null;
            target.ivReceiptPayment = null;
            target.tvReceiptPayment = null;
            target.llReceiptPayment = null;
            target.btReceipt = null;
            target.tvToast = null;
            target.llPaymentMode = null;
            target.ivPaymentMode = null;
            target.tvPaymentMode = null;
            target.rlBubbleLayout1 = null;
            target.rlBubbleLayout2 = null;
            target.rlBubbleLayout3 = null;
            target.rlBubbleLayout4 = null;
            target.tvBubbleLayout4 = null;
            target.stateLayout = null;

            // Removing the listeners drops the anonymous listener objects, which capture the
            // fragment. The click-view fields are then cleared as well. Because of the earlier
            // check, these calls are never reached with fields that are already null.
            btNextClickView.setOnClickListener(null);
            btNextClickView = null;
            btReceiptClickView.setOnClickListener(null);
            btReceiptClickView = null;
            rlBubbleLayout4ClickView.setOnClickListener(null);
            rlBubbleLayout4ClickView = null;
            llDialogOrderDetailsClickView.setOnClickListener(null);
            llDialogOrderDetailsClickView = null;
      }
}
