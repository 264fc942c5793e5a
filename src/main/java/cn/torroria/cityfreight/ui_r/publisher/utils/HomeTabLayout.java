/*
 * A TabLayout that, after each measure pass, spreads 1 to 4 tabs across the tab strip in equal
 * widths with zero padding. It reaches the support library's private mTabs, mView and
 * TabView.mTextView fields by reflection. Any failure in those lookups is caught and printed, and
 * the measure result from TabLayout stands for the tabs not yet changed.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HomeTabLayout extends TabLayout {
    Context contexts;

    public HomeTabLayout(Context context) {
        super(context);
        contexts = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The first child of a TabLayout is the strip that holds the tab views.
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(0);
        // Strips with no tabs or more than 4 tabs keep TabLayout's own sizing.
        if (linearLayout.getChildCount() > 0 && linearLayout.getChildCount() <= 4) {
            // Divides the strip's measured width. For example, 1080
            // over 4 tabs gives 270 each.
            int tabViewWidth = linearLayout.getMeasuredWidth() / linearLayout.getChildCount();
            Log.d("sdfsdfsdfs", "-------------" + tabViewWidth);
            // If any reflective lookup throws, the loop stops, and tabs before that index keep
            // their new widths.
            try {
                Field absTabViewsFiled = TabLayout.class.getDeclaredField("mTabs");
                absTabViewsFiled.setAccessible(true);

                ArrayList<TabLayout.Tab> absTabViews = (ArrayList<TabLayout.Tab>) absTabViewsFiled.get(this);

                // 每个 tab 等分宽度并去掉内边距
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    TabLayout.Tab tab = absTabViews.get(i);
                    Field tabViewField = tab.getClass().getDeclaredField("mView");
                    tabViewField.setAccessible(true);

                    Class tabViewCls = contexts.getClassLoader().loadClass("android.support.design.widget.TabLayout$TabView");
                    Field textViewField = tabViewCls.getDeclaredField("mTextView");
                    textViewField.setAccessible(true);


                    View mTabView = linearLayout.getChildAt(i);
                    // Padding is cleared so that the text can use the whole equal share of width.
                    mTabView.setPadding(0, 0, 0, 0);

                    // Each tab fills the strip height.
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(tabViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    mTabView.setLayoutParams(layoutParam);
                    mTabView.invalidate();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
