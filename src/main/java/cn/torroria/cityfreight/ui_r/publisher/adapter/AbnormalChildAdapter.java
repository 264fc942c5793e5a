/*
 * Lists the child items of one abnormality group. Each row's selected state drives its layout's
 * selected drawable state. A tap first notifies the parent through SelectedChangeListener, then
 * toggles the tapped item. The toggle does not clear the group's other children.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.view.View;
import android.widget.LinearLayout;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.AbnormalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AbnormalChildAdapter extends BaseQuickAdapter<AbnormalBean.AbnormalData, BaseViewHolder>
{
    private SelectedChangeListener listener;
    
    public AbnormalChildAdapter(int layoutResId, List<AbnormalBean.AbnormalData> data, SelectedChangeListener listener)
    {
        super(layoutResId, data);
        this.listener = listener;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, final AbnormalBean.AbnormalData item)
    {
        helper.setText(R.id.tv_title, item.getTitle());
        LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_item);
        layout.setSelected(item.isSelected());
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The listener runs before the toggle, so the parent's clearing of other groups
                // happens first. A tap on an already selected child then deselects it.
                listener.onChange();
                item.setSelected(!item.isSelected());
                // Rebinds this child list so the toggled row shows its new state.
                notifyDataSetChanged();
            }
        });
    }
    
    /**
     * Implemented by AbnormalAdapter to keep the selection confined to the tapped group.
     */
    public static interface SelectedChangeListener
    {
        void onChange();
    }
}
