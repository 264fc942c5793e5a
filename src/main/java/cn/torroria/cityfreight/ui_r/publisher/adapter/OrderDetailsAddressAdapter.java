/*
 * Displays an order's addresses in a RecyclerView. One of three marker containers is chosen by
 * position: the first row, the last row or a middle row. Each row's address, floor line and
 * contact line are filled from its PublisherChoiceLocationBean. The list passed in is kept by
 * reference.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;

import java.util.List;

public class OrderDetailsAddressAdapter extends RecyclerView.Adapter<OrderDetailsAddressAdapter.AddressViewHolder>{

    private Context context;
    private List<PublisherChoiceLocationBean> addressList;

    public OrderDetailsAddressAdapter(Context context,List<PublisherChoiceLocationBean> addressList){
        this.context=context;
        this.addressList=addressList;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_publisher_add_address,parent,false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        // A one-item list takes this branch, so a single address shows the first-row marker and
        // never the last-row marker.
        if(position==0){
            setType1(holder);
            // The address text is set only when it is non-empty.
            if(!addressList.get(position).getAddress().equals("")){
                holder.address.setText(addressList.get(position).getAddress());
            }
        }else if (position==addressList.size()-1){
            setType3(holder);
            // With exactly two addresses, the second row is both the last row and position 1.
            if(position==1){
                holder.delete.setVisibility(View.INVISIBLE);
            }
            if(!addressList.get(position).getAddress().equals("")){
                holder.address.setText(addressList.get(position).getAddress());
            }
        }else {
            setType2(holder);
            if(!addressList.get(position).getAddress().equals("")){
                holder.address.setText(addressList.get(position).getAddress());
            }
        }
        // Whatever the branches above chose, the delete label always ends up hidden and takes no
        // space.
        holder.delete.setVisibility(View.GONE);
        // An empty floor hides the details line, and a non-empty floor shows it again on recycled
        // rows.
        if(addressList.get(position).getFloor().equals("")){
            holder.details.setVisibility(View.GONE);
        }else {
            holder.details.setVisibility(View.VISIBLE);
            holder.details.setText(addressList.get(position).getFloor());
        }

        if(addressList.get(position).getName().equals("")){
            holder.contract.setVisibility(View.GONE);
        }else {
            holder.contract.setVisibility(View.VISIBLE);
            // The contact line is the name and phone number joined by a space. It is shown only
            // when the name is non-empty.
            holder.contract.setText(addressList.get(position).getName()+" "+addressList.get(position).getTel());
        }
    }

    @Override
    public int getItemCount() {
        if(addressList==null)return 0;
        return addressList.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout type1;
        RelativeLayout type2;
        RelativeLayout type3;
        TextView address;
        TextView delete;
        TextView details;
        TextView contract;
        public AddressViewHolder(View view) {
            super(view);
            type1=(RelativeLayout)view.findViewById(R.id.type_1);
            type2=(RelativeLayout)view.findViewById(R.id.type_2);
            type3=(RelativeLayout)view.findViewById(R.id.type_3);
            address=(TextView)view.findViewById(R.id.address);
            delete=(TextView)view.findViewById(R.id.delete);
            details=(TextView)view.findViewById(R.id.floor);
            contract=(TextView)view.findViewById(R.id.contract);
        }
    }

    /**
     * Each setType method makes exactly one of the three containers visible and hides the other
     * two, so recycled rows never show two markers.
     */
    private void setType1(AddressViewHolder viewHolder){
        viewHolder.type1.setVisibility(View.VISIBLE);
        viewHolder.delete.setVisibility(View.INVISIBLE);
        viewHolder.type2.setVisibility(View.INVISIBLE);
        viewHolder.type3.setVisibility(View.INVISIBLE);
    }

    private void setType2(AddressViewHolder viewHolder){
        viewHolder.type1.setVisibility(View.INVISIBLE);
        viewHolder.delete.setVisibility(View.VISIBLE);
        viewHolder.type2.setVisibility(View.VISIBLE);
        viewHolder.type3.setVisibility(View.INVISIBLE);
    }

    private void setType3(AddressViewHolder viewHolder){
        viewHolder.type1.setVisibility(View.INVISIBLE);
        viewHolder.delete.setVisibility(View.VISIBLE);
        viewHolder.type2.setVisibility(View.INVISIBLE);
        viewHolder.type3.setVisibility(View.VISIBLE);
    }

}
