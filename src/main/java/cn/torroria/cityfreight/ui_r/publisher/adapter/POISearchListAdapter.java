/*
 * Shows POI search results as rows of a title and a text line, all inflated from one layout, and
 * reports the tapped row's position to the OnItemClick callback. The backing list can be swapped
 * with setData and read back with getSearchBeanList.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.POISearchBean;
import cn.torroria.cityfreight.ui_r.publisher.inter.OnItemClick;

import java.util.List;

public class POISearchListAdapter extends RecyclerView.Adapter<POISearchListAdapter.POIViewHolder> {
    List<POISearchBean> searchBeanList;
    Context context;
    OnItemClick onItemClick;

    public POISearchListAdapter(List<POISearchBean> searchBeanList, Context context,OnItemClick onItemClick) {
        this.searchBeanList = searchBeanList;
        this.context = context;
        this.onItemClick=onItemClick;
    }


    @Override
    public POIViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poi_search_list, parent, false);
        return new POIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(POIViewHolder holder, final int position) {
        // The title goes to the name view and getText goes to the view with id floor.
        holder.name.setText(searchBeanList.get(position).getTitle());
        holder.details.setText(searchBeanList.get(position).getText());
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position given at bind time, not the item, so the receiver must look
                // the entry up in the same list, for example through getSearchBeanList.
                onItemClick.OnitemClick(position);
            }
        });
    }

    public List<POISearchBean> getSearchBeanList() {
        return searchBeanList;
    }

    /**
     * Only replaces the reference and does not notify the adapter, so the caller must call a
     * notify method afterwards for the rows to redraw.
     */
    public void setData(List<POISearchBean> searchBeanList){
        this.searchBeanList=searchBeanList;
    }
    @Override
    public int getItemCount() {
        // searchBeanList must be non-null whenever the RecyclerView asks for the count, since size
        // is called on it directly.
        return searchBeanList.size();
    }

    class POIViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView details;
        LinearLayout parent;

        public POIViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            details = view.findViewById(R.id.floor);
            parent=view.findViewById(R.id.parent);
        }
    }

}
