/*
 * Shows one child fragment in fl_container, chosen from login state and user type: the publisher
 * order tab, the driver order tab or the login screen. init runs after creation and again on the
 * "refresh_the_page" and "LOGOUT_SUCCESS" events, each time picking a tab and calling
 * switchContent. switchContent reuses a child found by its tag, adds it only if none exists, shows
 * it and hides the one shown before. mVisibleFragment is the state shared across these calls.
 */
package cn.torroria.cityfreight.ui.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.constant.UserType;
import cn.torroria.cityfreight.ui.auth.LoginFragment;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.mine.revision.SelectIdentityDialogFragment;
import cn.torroria.cityfreight.ui.order.DriverOrderTabFragment;
import cn.torroria.cityfreight.ui.order.PublisherOrderTabFragment;
import cn.torroria.cityfreight.util.AuthUtil;

import com.lorsalix.apollo.core.annotations.Receive;

public class OrderFormFragment extends BaseFragment {
    public static final String TAG = OrderFormFragment.class.getSimpleName();

    /**
     * The child currently shown; null until the first switchContent.
     */
    private Fragment mVisibleFragment;

    public OrderFormFragment() {
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    public static OrderFormFragment newInstance() {
        Bundle args = new Bundle();
        OrderFormFragment fragment = new OrderFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        initFragments();
    }

    /**
     * 切换货主与司机两个界面
     */
    private void initFragments() {
        // Read before the login check but used only when the check passes.
        int userType = AuthUtil.get().getUserType();
        if (AuthUtil.check()) {
            if (userType == UserType.PUBLISHER.value) {
                switchContent(FragmentTab.PUBLISHER);
            } else if (userType == UserType.DRIVER.value) {
                switchContent(FragmentTab.DRIVER);
            } else {
                showToast("请选择该用户的角色状态,该状态选择后无法进行更改");
                new SelectIdentityDialogFragment().show(getChildFragmentManager(), null);
                switchContent(FragmentTab.PUBLISHER);
            }
        } else {
            switchContent(FragmentTab.LOGIN);
        }
    }

    private void switchContent(FragmentTab fragment) {
        FragmentManager fm = getChildFragmentManager();
        // Looking up by tag makes repeated calls reuse the existing instance instead of adding
        // duplicates.
        Fragment frag = fm.findFragmentByTag(fragment.getTag());
        FragmentTransaction ft = fm.beginTransaction();
        if (frag == null) {
            try {
                // Created through the class's no-argument constructor; on failure the exception is
                // only printed.
                frag = (Fragment) fragment.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ft.add(R.id.fl_container, frag, fragment.getTag());
        } else if (mVisibleFragment == frag) {
            // The target is already visible, so nothing is committed and the transaction is
            // dropped.
            return;
        }
        // Example: after logout from the driver tab, LOGIN is added and shown while the driver tab
        // is hidden but stays in the manager for reuse.
        ft.show(frag);
        if (mVisibleFragment != null) {
            ft.hide(mVisibleFragment);
        }
        ft.commit();
        mVisibleFragment = frag;
    }

    /**
     * Running the selection again lets a login or logout change which child is visible.
     */
    @Receive({"refresh_the_page", "LOGOUT_SUCCESS"})
    public void update() {
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    /**
     * Pairs each tab with the tag used for lookup and the class instantiated when no fragment has
     * that tag.
     */
    private enum FragmentTab {
        PUBLISHER(PublisherOrderTabFragment.TAG, PublisherOrderTabFragment.class),
        DRIVER(DriverOrderTabFragment.TAG, DriverOrderTabFragment.class),
        LOGIN(LoginFragment.TAG, LoginFragment.class);

        private String tag;
        private Class cls;

        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        public String getTag() {
            return this.tag;
        }

        public Class getCls() {
            return this.cls;
        }
    }
}
