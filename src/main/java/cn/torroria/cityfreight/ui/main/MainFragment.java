/*
 * Shows one of four child screens under a row of bottom radio tabs and reacts to app-wide Apollo
 * events. TabSwitcher reports tab changes to onTabCheckedChanged, which maps each button id to a
 * FragmentTab and calls switchContent. switchContent creates each screen once, finds it again by
 * tag in the child fragment manager, and swaps which one is shown, tracking it in
 * mVisibleFragment. Event receivers pick tabs, fade the tab bar in or out, and open order dialogs
 * or speech from push payloads. afterCreate must run initTabs before any receiver uses
 * tabSwitcher.
 */
package cn.torroria.cityfreight.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.info.OrderJPushTypeInfo;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.main.revision.DriverHomeFragment;
import cn.torroria.cityfreight.ui.main.revision.MallWrapperFragment;
import cn.torroria.cityfreight.ui.mine.rsmine.MineNFragment;
import cn.torroria.cityfreight.ui.navigation.TTSController;
import cn.torroria.cityfreight.ui.order.CarOrderDetailFragment;
import cn.torroria.cityfreight.ui.order.DriverOrderTabFragment;
import cn.torroria.cityfreight.ui.order.OrderGrabDialog;
import cn.torroria.cityfreight.ui.order.revisoin.GoodsOrderDetailDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.RxUtils;
import cn.torroria.cityfreight.util.TabSwitcher;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Sticky;

import io.reactivex.Observable;
import io.reactivex.observers.ResourceObserver;

public class MainFragment extends BaseFragment implements TabSwitcher.OnTabCheckedChangedListener {

    public static final String TAG = MainFragment.class.getSimpleName();
    public String tagMall = "";

    @BindView(R.id.fl_container)
    FrameLayout mFlMain;
    @BindView(R.id.rb_deliver_goods)
    RadioButton mRbDeliverGoods;
    @BindView(R.id.rb_order_form)
    RadioButton mRbOrderForm;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.ll_tabs)
    LinearLayout mLlTabs;
    @BindView(R.id.rb_mall)
    RadioButton mRbMall;
    /**
     * Screen now shown in fl_container; null until the first switchContent, and compared by
     * identity to skip reshowing the same screen.
     */
    private Fragment mVisibleFragment;
    private TabSwitcher tabSwitcher;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initTabs();
    }

    /**
     * The listener is set before the first check so the initial selection can reach
     * onTabCheckedChanged and load the HOME screen.
     */
    private void initTabs() {
        tabSwitcher = new TabSwitcher();
        tabSwitcher.init(
                getRootView(),
                R.id.rb_deliver_goods,
                R.id.rb_order_form,
                R.id.rb_mine,
                R.id.rb_mall);
        tabSwitcher.setListener(this);
        tabSwitcher.checked(R.id.rb_deliver_goods);
    }

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 切换主界面内容
    public void switchContent(FragmentTab tab) {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tab.getTag());
        FragmentTransaction fts = fm.beginTransaction();
        if (fragment == null) {
            try {
                // Reflection needs a public no-argument constructor on each FragmentTab class.
                fragment = (Fragment) tab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            fts.add(R.id.fl_container, fragment, tab.getTag());
        } else {
            // Returning here leaves the begun transaction uncommitted, so re-selecting the visible
            // tab changes nothing.
            if (mVisibleFragment == fragment) return;
        }
        fts.show(fragment);
        if (mVisibleFragment != null) {
            fts.hide(mVisibleFragment);
        }
        // Lets the swap commit even after the host has saved its state; such a change is not kept
        // if the state is later restored.
        fts.commitAllowingStateLoss();
        mVisibleFragment = fragment;
    }


    @Override
    public void onTabCheckedChanged(CompoundButton button, boolean isChecked) {
        // A checked change is reported both for the button that lost the check and for the one
        // that gained it, so only the gained one switches screens.
        if (!isChecked) return;
        switch (button.getId()) {
            case R.id.rb_deliver_goods: // 送货
                // The refresh event is sent before the switch, so the home screen is asked to
                // reload whether or not it was already created.
                Apollo.emit("refresh_the_page");
                switchContent(FragmentTab.HOME);
                break;
            case R.id.rb_order_form: // 订单
                switchContent(FragmentTab.ORDER);
                break;
            case R.id.rb_mine: // 我的
                Apollo.emit("refresh_personal_center");
                switchContent(FragmentTab.MINE);
                break;
            case R.id.rb_mall: // 商城
                switchContent(FragmentTab.MALL);
                break;
        }
    }

    @Receive("PUBLISH_GOODS_AGAIN")
    public void publishGoodsAgain() {
        tabSwitcher.checked(R.id.rb_deliver_goods);
    }

    /**
     * Each tag is used as the child fragment manager tag, so each tab has at most one live
     * instance.
     */
    public enum FragmentTab {
        // 界面切换标志
        HOME(DriverHomeFragment.TAG, DriverHomeFragment.class),
        ORDER(DriverOrderTabFragment.TAG, DriverOrderTabFragment.class),
        MALL(MallWrapperFragment.TAG, MallWrapperFragment.class),
        MINE(MineNFragment.TAG, MineNFragment.class);
        private String tag;
        private Class cls;

        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }

    @Receive("animate_hide_bottom_tabs")
    public void hideBottomTabs() {
        // The visibility guard keeps the fade-out from replaying when the bar is already gone;
        // showBottomTabs mirrors this for the fade-in.
        if (mLlTabs.getVisibility() == View.VISIBLE) {
            Animation alphaAnimation = AnimationUtils.loadAnimation(AppContext.get(), R.anim.alpha_out);
            mLlTabs.setAnimation(alphaAnimation);
            mLlTabs.setVisibility(View.GONE);
        }
    }

    @Receive("animate_show_bottom_tabs")
    public void showBottomTabs() {
        if (mLlTabs.getVisibility() != View.VISIBLE) {
            Animation alphaAnimation = AnimationUtils.loadAnimation(AppContext.get(), R.anim.alpha_in);
            mLlTabs.setAnimation(alphaAnimation);
            mLlTabs.setVisibility(View.VISIBLE);
        }
    }

    @Receive("open_details")
    @Sticky
    public void openDetails(OrderJPushTypeInfo info) {
        // Sticky, so a payload sent before this fragment registered is still delivered. State "1"
        // opens the car order detail in the activity's manager, "0" opens the goods order detail
        // in the child manager, and any other state does nothing.
        if ("1".equals(info.getState())) {
            CarOrderDetailFragment.newInstance(info.getId()).show(getActivity().getSupportFragmentManager(), null);
        } else if ("0".equals(info.getState())) {
            GoodsOrderDetailDialogFragment.newInstance(info.getId(), false, null, true)
                    .show(getChildFragmentManager(), null);
        }
    }

    // 抢单
    @Receive("orderingState")
    @Sticky
    public void receiveJp(OrderJPushTypeInfo info) {
        // Type "1" shows the grab dialog, "2" only asks other screens to refresh, "3" speaks the
        // payload text; a null payload or any other type is ignored.
        if (info !=null && "1".equals(info.getType())){
            OrderGrabDialog.newInstance(info).show(getFragmentManager(),null);
        }else if (info !=null && "2".equals(info.getType())){
            Apollo.emit("order_receiving_refresh");
        }else if (info !=null && "3".equals(info.getType())){
            // init is called before every play.
            TTSController instance = TTSController.getInstance(getHostActivity());
            instance.init();
            instance.play(info.getTxt());
        }
    }

    // 支付确认后返回订单页
    @Receive("pay_confirmation_return")
    public void getBack() {
        // The loading dialog covers a 300 ms wait before the order tab is selected.
        showLoadingDialog();
        //倒计时
        Observable<Integer> observable = RxUtils.countDownMillisecond(300);//0.3秒钟执行完
        bind(observable).subscribeWith(new ResourceObserver<Integer>() {
            @Override
            public void onNext(Integer value) {
            }

            @Override
            public void onError(Throwable e) {
           hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                // The countdown can finish after the fragment has left its host, so the tab views
                // are touched only while it is still attached.
                if (isAdded() && !isDetached()) {
                    //订单标签未选中时切换到订单
                    if (!mRbOrderForm.isChecked()) tabSwitcher.checked(R.id.rb_order_form);
                    hideLoadingDialog();
                    // 跳转待付款页面
                    Apollo.emit("non_payment");
                }
            }
        });
    }

}
