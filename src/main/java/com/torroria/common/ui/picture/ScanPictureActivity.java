/*
 * Shows a list of picture addresses in a ViewPager, with one full-size ImageView per page. A page
 * number text is kept in step with the selected page. The list is read from the intent once in
 * onCreate and is shared by the adapter and the page listener.
 */
package com.torroria.common.ui.picture;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;

import com.scx.base.util.GlideUtil;
import com.torroria.common.router.ScanPictureRouterPath;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen picture viewer of {@link ScanPictureRouterPath}: the pictures of the
 * "pictures" extra, one a page, starting at "position", with the page's number; a tap closes it.
 */
public class ScanPictureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_picture);
        // A missing extra becomes an empty list, so the pager has no pages and the number stays
        // blank.
        final List<String> pictures = getIntent().getStringArrayListExtra("pictures") == null
                ? new ArrayList<String>() : getIntent().getStringArrayListExtra("pictures");
        final TextView index = findViewById(R.id.tv_index);
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's view itself, so an identity check is enough
                // to match them.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ScanPictureActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Pages are built on demand, and each one loads its picture by address through
                // GlideUtil.
                GlideUtil.loadImg(ScanPictureActivity.this, image, pictures.get(position));
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so the third of five pictures shows "3/5".
                index.setText((position + 1) + "/" + pictures.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // The start page is shown without animation, and the pager limits an index outside the
        // list to its first or last page.
        pager.setCurrentItem(position, false);
        // Sets the text here for the first page; for example, position 0 with 4 pictures shows
        // "1/4". An empty list shows nothing rather than "1/0".
        index.setText(pictures.isEmpty() ? "" : (position + 1) + "/" + pictures.size());
    }
}
