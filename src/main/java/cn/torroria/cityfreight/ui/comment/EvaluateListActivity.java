/*
 * Hosts two fragments in a ViewPager, switched by two tab buttons, with a cursor image sliding
 * beneath them. init runs its steps in a fixed order. Views are found before listeners attach, and
 * the fragment list and FragmentManager are built before the pager adapter uses them. A page
 * change recolors the tabs, moves the cursor by half the screen width per page, and writes the
 * chosen tab into the shared CommonConfig.findCarTabIndex.
 */
package cn.torroria.cityfreight.ui.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.comment.config.CommonConfig;
import cn.torroria.widget.toolbar.SimpleToolBar;

import java.util.ArrayList;

public class EvaluateListActivity extends BaseActivity {
    /**
     * Index of the page the cursor currently sits under; onPageSelected animates from this page to
     * the new one.
     */
    private int currIndex = 0;
    private int bmpW;
    /**
     * Cursor offset per page in pixels, equal to half the screen width.
     */
    private int positionOne;
    private ImageView cursor,cursorLeft;
    private TextView btnLeft, btnRight;
    private ViewPager viewPager;

    private ArrayList<Fragment> fragmentArrayList;


    private Fragment myevaluateFragment;
    private Fragment evaluatemeFragment;

    protected FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_evaluate_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * Order matters: initViews must fill btnLeft, btnRight and viewPager before initEvents and
     * initViewPager use them. initFragment must also set fragmentManager and the fragment list
     * before the adapter is built.
     */
    private void init() {
        initToolbar();
        initViews();
        initEvents();
        initFragment();
        initViewPager();
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, R.id.toolbar, "评价中心");
    }

    private void initViewPager() {
        //创建fragment的适配器
        MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(fragmentManager, fragmentArrayList);
        //设置fragment的适配器

        viewPager.setAdapter(mFragmentPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        //设置当前显示标签页为第一页
        viewPager.setCurrentItem(0);
        // The listener is attached only after setCurrentItem(0), so the first tab's index and
        // color are set by hand here. This matches what onPageSelected does for position 0.
        CommonConfig.findCarTabIndex = 1;
        resetTabColor();
        btnLeft.setTextColor(getResources().getColor(R.color.colorPrimary));
        //页面变化时的监听器
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    private void resetTabColor() {
        btnLeft.setTextColor(getResources().getColor(R.color.cl_font_gray));
        btnRight.setTextColor(getResources().getColor(R.color.cl_font_gray));
    }

    @Override
    public void finish() {
        super.finish();
        //退出时的过渡动画
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void initFragment() {
        fragmentArrayList = new ArrayList<>();
        evaluatemeFragment = new FraEvaluateMe();
        myevaluateFragment = new FraMyEvaluate();

        fragmentArrayList.add(evaluatemeFragment);
        fragmentArrayList.add(myevaluateFragment);
        fragmentManager = getSupportFragmentManager();
    }

    private void initEvents() {
        btnLeft.setOnClickListener(new MyOnClickListener(0));
        btnRight.setOnClickListener(new MyOnClickListener(1));
    }

    private void initViews() {
        btnLeft = (TextView) findViewById(R.id._btn_left);
        btnRight = (TextView) findViewById(R.id._btn_right);
        viewPager = (ViewPager) findViewById(R.id.vPager);
        cursor = (ImageView) findViewById(R.id.cursor_left);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int offset = dm.widthPixels;
        bmpW = offset / 2;
        // The cursor is sized to half the screen so that it spans one of the two tabs; on a
        // 1080-pixel-wide screen, bmpW and positionOne are both 540.
        setBmpW(cursor, bmpW);
        positionOne = (int) (offset / 2.0);
    }

    private void setBmpW(ImageView iv, int width) {
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = width;
        iv.setLayoutParams(lp);
    }

    /**
     * Each tab button carries its page index and jumps the pager to that page; the page listener
     * then updates the colors and the cursor.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {

            // Selecting the page that is already current does nothing.
            if (currIndex != position) {
                resetTabColor();
                // Slides the cursor from the old tab to the new one: going from page 0 to page 1
                // on a 1080-pixel screen moves it from x 0 to 540, and going back moves it from
                // 540 to 0.
                Animation animation = new TranslateAnimation(positionOne * currIndex, positionOne * position, 0, 0);
                switch (position) {
                    case 0:
                        CommonConfig.findCarTabIndex = 1;
                        btnLeft.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case 1:
                        CommonConfig.findCarTabIndex = 2;
                        btnRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                }
                currIndex = position;
                // Fill-after keeps the cursor at its end position; without it, the cursor would
                // snap back to where its layout puts it.
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursor.startAnimation(animation);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
}
