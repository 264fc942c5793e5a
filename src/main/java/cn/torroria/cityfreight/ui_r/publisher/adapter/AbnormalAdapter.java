/*
 * Renders groups of abnormality types as expandable rows. Each row shows a title, an arrow and a
 * nested RecyclerView of child items from AbnormalChildAdapter. Tapping the title toggles the
 * group's show flag and the child list's visibility. When a child is chosen, its group is marked
 * selected, and every group with a different title loses its own and its children's selection. The
 * outer list is then rebound.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.AbnormalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AbnormalAdapter extends BaseQuickAdapter<AbnormalBean, BaseViewHolder>
{
    public AbnormalAdapter(int layoutResId, List<AbnormalBean> data)
    {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, final AbnormalBean item)
    {
        helper.setText(R.id.tv_title, item.getTitle());
        final ImageView iv_right_arrow = (ImageView) helper.getView(R.id.iv_arrow);
        // The arrow and the child list are set from the stored show flag because recycled row
        // views may carry another group's state.
        if (item.isShow()) {
            iv_right_arrow.setImageResource(R.mipmap.report_down_arrow);
        } else {
            iv_right_arrow.setImageResource(R.mipmap.report_right_arrow);
        }
        final RecyclerView rv_child = (RecyclerView) helper.getView(R.id.rv_child_abnormal);
        rv_child.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        // A fresh layout manager and child adapter are built on every bind, with the child adapter
        // wrapping this group's own child list.
        rv_child.setLayoutManager(new LinearLayoutManager(mContext));
        rv_child.setAdapter(
                new AbnormalChildAdapter(R.layout.item_report_abnormal_child, item.getChildTypes(), new AbnormalChildAdapter.SelectedChangeListener() {
                    @Override
                    public void onChange()
                    {
                        // only one group may hold a selection: clear all other groups
                        item.setSelected(true);
                        for (AbnormalBean data : mData) {
                            // Groups are matched by title, so two groups sharing a title both keep
                            // their selections.
                            if (data.getTitle().equals(item.getTitle())) {
                                continue;
                            }
                            data.setSelected(false);
                            for (AbnormalBean.AbnormalData data1 : data.getChildTypes()) {
                                data1.setSelected(false);
                            }
                        }
                        // Rebinding every row makes the cleared groups redraw their children as
                        // unselected.
                        notifyDataSetChanged();
                    }
                }));
        LinearLayout ll_tilte = (LinearLayout) helper.getView(R.id.ll_title);
        ll_tilte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The views are switched directly for an immediate change, then the flag is
                // flipped so the next bind agrees with what is shown.
                if (item.isShow()) {
                    iv_right_arrow.setImageResource(R.mipmap.report_right_arrow);
                    rv_child.setVisibility(View.GONE);
                } else {
                    iv_right_arrow.setImageResource(R.mipmap.report_down_arrow);
                    rv_child.setVisibility(View.VISIBLE);
                }
                item.setShow(!item.isShow());
            }
        });
    }
}
