/*
 * Full-screen dialog that previews a driver's certification data in three tabs: personal info,
 * vehicle info and operating instructions. afterCreate builds the toolbar and creates the three
 * pages with their tab titles stored in arguments. It then wires them to the ViewPager and
 * TabLayout through an inner adapter that reads those titles back. The toolbar's right button
 * opens AuthStep2DialogFragment as a child dialog. The dialog dismisses itself when the
 * driver_auth_submit_success event arrives, or when any EventMsg is posted on EventBus; it
 * registers for EventBus in onStart and unregisters in onDestroy.
 */
package cn.torroria.cityfreight.ui.mine.certification;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.EventMsg;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.certification.authentication.step2.AuthStep2DialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证信息预览对话框
 */
public class DriverInfoPreviewDialogFragment extends BaseFullScreenDialogFragment {

    public static final String TAG = DriverInfoPreviewDialogFragment.class.getSimpleName();

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_common)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    SimpleToolBar toolBar;

    /**
     * Holds the page fragments in tab order; the adapter hands out these same instances rather
     * than creating new ones per position.
     */
    private List<Fragment> fragments;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();

        fragments = new ArrayList<>();
        fragments.add(setTitle(new PersonalInfoFragment(), getString(R.string.personal_information)));
        fragments.add(setTitle(new CarInfoFragment(), getString(R.string.vehicle_information)));
        fragments.add(setTitle(new OperatingIntroduceFragment(), getString(R.string.operating_instructions)));


        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        //提前加载多少个Fragment，可避免频繁的去创建和销毁，但占用内存(保留右侧)
        mViewPager.setOffscreenPageLimit(fragments.size());
        tablayout.setupWithViewPager(mViewPager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Stores the title under the "title" key. getPageTitle calls getArguments() without a null
     * check, so it depends on every listed fragment having passed through here.
     */
    private Fragment setTitle(Fragment fragment, String title){
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Receive("driver_auth_submit_success")
    public void onDriverAuthSubmitSuccess(){
        // dismissAllowingStateLoss lets the dismissal proceed even if the host's state has already
        // been saved.
        dismissAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMsg eventMsg) {
        dismissAllowingStateLoss();
    }

    private void initToolbar(){
        toolBar.backMode(this, "认证信息");
        toolBar.rightText("修改");
        toolBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new instance is shown in the child fragment manager with no tag on every tap.
                new AuthStep2DialogFragment().show(getChildFragmentManager(), null);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every onStop, while unregistering only happens in onDestroy
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_driver_info_prewview;
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString("title");
        }
    }
}
