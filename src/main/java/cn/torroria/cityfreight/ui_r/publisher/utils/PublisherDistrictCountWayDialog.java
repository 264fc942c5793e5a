/*
 * Shows the fee schemes in a RecyclerView and lets the user choose one. The dialog owns the
 * schemes list and the currentItem index, and setData replaces both and refreshes the list. The
 * non-static inner adapter reads both on every bind. The list starts empty, so rows appear only
 * after setData is called. Only a row tap reports back. The close button dismisses without calling
 * ChooseInterface.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.DistrictPublisherCountWayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of the district fee schemes, one row per scheme with its name and unit price. The
 * current scheme is highlighted; tapping a row reports its position to ChooseInterface and closes
 * the dialog.
 */
public class PublisherDistrictCountWayDialog extends MyDialog {
    private final ChooseInterface chooseInterface;
    private final List<DistrictPublisherCountWayBean.DataBean> schemes = new ArrayList<>();
    /**
     * Position to highlight. It is not checked against schemes, so an out-of-range value
     * highlights no row.
     */
    private int currentItem;
    private CountWayAdapter adapter;

    public PublisherDistrictCountWayDialog(Context context, ChooseInterface chooseInterface) {
        super(context);
        this.chooseInterface = chooseInterface;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_district_count_way, null);
        setContentView(view);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CountWayAdapter();
        list.setAdapter(adapter);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the schemes with the bean's data and marks currentItem as chosen.
     */
    public void setData(DistrictPublisherCountWayBean bean, int currentItem) {
        schemes.clear();
        if (bean != null && bean.data != null) {
            // A null bean or null data leaves the list empty, and no rows are shown.
            schemes.addAll(bean.data);
        }
        this.currentItem = currentItem;
        adapter.notifyDataSetChanged();
    }

    public interface ChooseInterface {
        void getItemPostion(int postion);
    }

    private class CountWayAdapter extends RecyclerView.Adapter<CountWayAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_district_count_way, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Copied into a final local for the click listener, so each row reports the position
            // it was bound at.
            final int index = position;
            DistrictPublisherCountWayBean.DataBean scheme = schemes.get(position);
            // Label built from the scheme, e.g. caseName "重量" gives "按重量计价".
            holder.name.setText("按" + scheme.caseName + "计价");
            // For example, unitPrice 5 and caseUnit "公里" give "5元/公里".
            holder.price.setText(scheme.unitPrice + "元/" + scheme.caseUnit);
            // The row at currentItem uses colorPrimary, and every other row uses text_black.
            int color = mContext.getResources().getColor(
                    position == currentItem ? R.color.colorPrimary : R.color.text_black);
            holder.name.setTextColor(color);
            holder.price.setTextColor(color);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates the highlight and then reports the index through getItemPostion
                    // before the dialog closes.
                    currentItem = index;
                    notifyDataSetChanged();
                    chooseInterface.getItemPostion(index);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return schemes.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView price;

            Holder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.case_name);
                price = (TextView) itemView.findViewById(R.id.case_price);
            }
        }
    }
}
