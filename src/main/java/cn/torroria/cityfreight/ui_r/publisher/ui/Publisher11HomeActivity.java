/*
 * Publisher home screen with a toolbar and a navigation drawer, drawn edge to edge under a
 * transparent status bar. onCreate binds the annotated view fields. afterCreate then makes the
 * status bar transparent and wires the drawer so that any menu selection closes it. actionStart is
 * the entry point other activities use to open the screen.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.ToastUtil;

public class Publisher11HomeActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, and their ids must exist in
     * act_home_11.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawlayout)
    DrawerLayout drawlayout;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        hideBar();
        // Skips drawer wiring when navView has not been bound, instead of throwing.
        if (navView != null) {
            setupDrawerContent(navView);
        }
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Every item is handled the same way, and no item id is inspected. The
                        // drawers close, and returning true makes the navigation view show the
                        // item as selected.
                        drawlayout.closeDrawers();
                        drawlayout.setSelected(true);
                        return true;
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shows a toast made of the fixed prefix and the item's title, then defers to the
        // superclass for the actual handling.
        ToastUtil.show("点击了" + item.getTitle());
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_home_11;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts the screen from the calling activity with an explicit intent and no extras.
     */
    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, Publisher11HomeActivity.class));
    }

    public void hideBar() {
        // Below API 21 nothing happens, and the default status bar stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            // The bar background can only be drawn with this flag set. The translucent flag must
            // also be cleared, or setStatusBarColor has no effect.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // ARGB with zero alpha, which makes the bar fully transparent.
            w.setStatusBarColor(0x00000000);
            // LAYOUT_FULLSCREEN lets content extend beneath the status bar while the bar stays
            // visible. LAYOUT_STABLE keeps the insets from changing when system bars show or hide.
            w.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

}
