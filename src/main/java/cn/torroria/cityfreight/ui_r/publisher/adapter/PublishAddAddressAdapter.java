/*
 * Shows the stops of a freight route as a list: the first row is the shipping address, the last
 * row is a receiving address, and any rows between are further receiving addresses. Each row shows
 * its address, or a prompt when it is empty, plus an optional floor line and contact line. Tapping
 * a row or its delete control is reported through the OnItemClickDelete callback. Deleting removes
 * the entry from the caller's own list before that callback runs.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.inter.OnItemClickDelete;
import cn.torroria.cityfreight.util.QuickClickListener;

import java.util.List;

public class PublishAddAddressAdapter extends RecyclerView.Adapter<PublishAddAddressAdapter.AddressViewHolder> {


    private Context context;
    /**
     * Kept by reference from the constructor, so removals made on delete also shrink the caller's
     * list.
     */
    private List<PublisherChoiceLocationBean> addressList;
    private OnItemClickDelete onItemClick;

    public PublishAddAddressAdapter(Context context, List<PublisherChoiceLocationBean> addressList,
                                    OnItemClickDelete onItemClick) {
        this.context = context;
        this.addressList = addressList;
        this.onItemClick = onItemClick;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_publisher_add_address,
                parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {

        // The row's role comes from its position. With three entries, row 0 is the shipping row,
        // row 1 is a middle row, and row 2 is the last receiving row. Address, floor and name are
        // compared with equals, so the bean must never return null for them.
        if (position == 0) {
            setType1(holder);
            if (!addressList.get(position).getAddress().equals("")) {
                holder.address.setText(addressList.get(position).getAddress());
            } else {
                holder.address.setText("请输入发货地址");
            }

        } else if (position == addressList.size() - 1) {
            setType3(holder);
            // In a two-entry list, row 1 is both the last row and the first receiving row, so its
            // delete control is hidden even though setType3 showed it.
            if (position == 1) {
                holder.delete.setVisibility(View.INVISIBLE);
            }
            if (!addressList.get(position).getAddress().equals("")) {
                holder.address.setText(addressList.get(position).getAddress());
            } else {
                holder.address.setText("请输入收货地址");
            }
        } else {
            setType2(holder);
            if (!addressList.get(position).getAddress().equals("")) {
                holder.address.setText(addressList.get(position).getAddress());
            } else {
                holder.address.setText("请输入收货地址");
            }
        }

        // the first receiving address can never be deleted
        if (position == 1) {
            // For middle rows this overrides the VISIBLE set by setType2. When position 1 is also
            // the last row, GONE replaces the earlier INVISIBLE, so both cases end up hidden.
            holder.delete.setVisibility(View.GONE);
        }

        holder.delete.setOnClickListener(new QuickClickListener() {
            @Override
            public void onClickView(View v) {
                // The position was captured at bind time. notifyDataSetChanged rebinds every row,
                // so each listener picks up its new index after the shift. The callback then runs
                // with the removed index against the already shortened list.
                addressList.remove(position);
                notifyDataSetChanged();
                onItemClick.OnItemDelete(position);
            }
        });

        holder.parent.setOnClickListener(new QuickClickListener() {
            @Override
            public void onClickView(View v) {
                onItemClick.OnitemClick(position);
            }
        });

        // Empty floor or contact text hides that line completely, so the row collapses instead of
        // showing a blank line.
        if (addressList.get(position).getFloor().equals("")) {
            holder.details.setVisibility(View.GONE);
        } else {
            holder.details.setVisibility(View.VISIBLE);
            holder.details.setText(addressList.get(position).getFloor());
        }

        if (addressList.get(position).getName().equals("")) {
            holder.contract.setVisibility(View.GONE);
        } else {
            holder.contract.setVisibility(View.VISIBLE);
            // Name and phone are joined with a single space, so name "A" and tel "123" show as "A
            // 123".
            holder.contract.setText(addressList.get(position).getName() + " "
                    + addressList.get(position).getTel());
        }

    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    /**
     * Holders are recycled, so each setType call sets all three markers and the delete control
     * explicitly. This keeps state from an earlier row from leaking into the new one.
     * onBindViewHolder may still change delete afterwards.
     */
    private void setType1(AddressViewHolder holder) {
        holder.type1.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.INVISIBLE);
        holder.type2.setVisibility(View.INVISIBLE);
        holder.type3.setVisibility(View.INVISIBLE);
    }

    private void setType2(AddressViewHolder holder) {
        holder.type1.setVisibility(View.INVISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        holder.type2.setVisibility(View.VISIBLE);
        holder.type3.setVisibility(View.INVISIBLE);
    }

    private void setType3(AddressViewHolder holder) {
        holder.type1.setVisibility(View.INVISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        holder.type2.setVisibility(View.INVISIBLE);
        holder.type3.setVisibility(View.VISIBLE);
    }


    /**
     * Looks up the row's child views once, when the holder is created, so binding reuses them.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout type1, type2, type3;
        TextView address, delete, details, contract;
        LinearLayout parent;

        public AddressViewHolder(View view) {
            super(view);
            type1 = view.findViewById(R.id.type_1);
            type2 = view.findViewById(R.id.type_2);
            type3 = view.findViewById(R.id.type_3);
            address = view.findViewById(R.id.address);
            delete = view.findViewById(R.id.delete);
            details = view.findViewById(R.id.floor);
            contract = view.findViewById(R.id.contract);
            parent = view.findViewById(R.id.parent);
        }
    }


}
