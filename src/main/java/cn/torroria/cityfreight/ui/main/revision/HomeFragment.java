/*
 * Shows either the publisher home or the driver home inside fl_container, chosen from the
 * signed-in user's type. initFragments picks a tab. switchContent adds that tab's fragment under
 * the tab's tag on first use, or otherwise shows the existing one, and hides whichever was visible
 * before. The choice is made again on the Apollo events refresh_the_page and LOGOUT_SUCCESS, so
 * after logout the publisher home is shown.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.constant.UserType;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.main.PublisherHomeFragment;
import cn.torroria.cityfreight.ui.mine.revision.SelectIdentityDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;

import com.lorsalix.apollo.core.annotations.Receive;

public class HomeFragment extends BaseFragment {
    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * The child currently shown. switchContent uses it to hide the old child and to skip a switch
     * to the one already visible.
     */
    private Fragment mVisibleFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initFragments();
    }

    private void initFragments() {
        int type = AuthUtil.get().getUserType();
        if (AuthUtil.check()) {
            if (type == UserType.PUBLISHER.value) {
                switchContent(FragmentTab.PUBLISHER);
            } else if (type == UserType.DRIVER.value) {
                switchContent(FragmentTab.DRIVER);
            } else {
                // A signed-in user with neither type is asked to pick one in
                // SelectIdentityDialogFragment, while the publisher home is shown behind it.
                showToast("请选择该用户的角色状态,该状态选择后无法进行更改");
                new SelectIdentityDialogFragment().show(getChildFragmentManager(), null);
                switchContent(FragmentTab.PUBLISHER);
            }
        } else {
            switchContent(FragmentTab.PUBLISHER);
        }
    }

    /**
     * Children are hidden rather than removed, so each keeps its state. Example: with PUBLISHER
     * shown, asking for DRIVER adds and shows the driver fragment and hides the publisher one.
     * Asking for DRIVER again returns at the early exit without committing anything.
     */
    private void switchContent(FragmentTab tab) {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragmentInFm = fm.findFragmentByTag(tab.getTag());
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragmentInFm == null) {
            Fragment to = null;
            try {
                // The fragment is built through reflection with its no-argument constructor.
                to = (Fragment) tab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.add(R.id.fl_container, to, tab.getTag());
            fragmentInFm = to;
        } else if (mVisibleFragment == fragmentInFm) {
            return;
        }
        transaction.show(fragmentInFm);
        if (mVisibleFragment != null) {
            transaction.hide(mVisibleFragment);
        }
        transaction.commit();
        mVisibleFragment = fragmentInFm;
    }

    @Receive({"refresh_the_page", "LOGOUT_SUCCESS"})
    public void update() {
        init();
    }

    private enum FragmentTab {
        PUBLISHER(PublisherHomeFragment.TAG, PublisherHomeFragment.class),
        DRIVER(DriverHomeFragment.TAG, DriverHomeFragment.class);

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
}
