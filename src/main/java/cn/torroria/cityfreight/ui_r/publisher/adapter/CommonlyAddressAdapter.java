/*
 * Lists saved addresses, each row showing the address and a detail line built from floor, name and
 * phone. The row itself, the modify icon and the delete icon all call the same ItemClickListener
 * with the tapped View and the item. The listener has to tell the actions apart by that View.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CommonlyAddressAdapter extends BaseQuickAdapter<PublisherChoiceLocationBean, BaseViewHolder>
{
    private ItemClickListener mItemClickListener;
    
    public CommonlyAddressAdapter(List<PublisherChoiceLocationBean> data, ItemClickListener itemClickListener)
    
    {
        super(R.layout.item_commonly_address, data);
        mItemClickListener = itemClickListener;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, final PublisherChoiceLocationBean itemBean)
    {
        TextView address = helper.getView(R.id.address);
        TextView flooer = helper.getView(R.id.flooer);
        LinearLayout parent = helper.getView(R.id.parent);
        ImageView modify = helper.getView(R.id.modify);
        ImageView delete = helper.getView(R.id.delete);
        // An empty address leaves the text view unchanged.
        if (!TextUtils.isEmpty(itemBean.getAddress()))
        {
            address.setText(itemBean.getAddress());
        }
        
        // LinkedHashSet keeps the order floor, name, tel and drops repeats. A name and phone that
        // are both "X" show once, and empty entries still add spaces, so floor "3F", name "Li" and
        // an empty phone give "3F Li ".
        Set<String> stringSet = new LinkedHashSet<>();
        stringSet.add(itemBean.getFloor());
        stringSet.add(itemBean.getName());
        stringSet.add(itemBean.getTel());
        // The detail line is hidden only when all three parts are empty.
        if (TextUtils.isEmpty(itemBean.getFloor()) && TextUtils.isEmpty(itemBean.getName()) && TextUtils.isEmpty(itemBean.getTel()))
        {
            flooer.setVisibility(View.GONE);
        }
        else
        {
            flooer.setText(TextUtils.join(" ", stringSet));
            flooer.setVisibility(View.VISIBLE);
        }
        
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // All three click handlers pass the clicked View, so the listener can branch on
                // its id.
                mItemClickListener.itemClick(v, itemBean);
            }
        });
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mItemClickListener.itemClick(v, itemBean);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mItemClickListener.itemClick(v, itemBean);
            }
        });
        
    }
    
    public interface ItemClickListener
    {
        void itemClick(View view, PublisherChoiceLocationBean item);
    }
}
