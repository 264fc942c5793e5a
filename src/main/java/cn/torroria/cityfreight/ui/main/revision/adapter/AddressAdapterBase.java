/*
 * Renders the editable list of waypoint and destination rows on the order form, one
 * PoiPickDialogFragment.Result per row, and keeps that list in step with user edits. Each bind
 * decides the prompt, icon and add or delete button from the row's position, then shows either the
 * filled contact block or an empty prompt. Tapping a row goes through enterIntoVerify, which opens
 * the POI picker or emits a verify event. Deleting edits the shared backing list in place,
 * renumbers it, resizes the ListView and emits a price refresh; adding is left to whoever listens
 * for "add_destination".
 */
package cn.torroria.cityfreight.ui.main.revision.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;

import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;

import java.util.List;

/**
 * Binds rows from the same list object passed in as datas, so removals here change the caller's
 * list too.
 */
public class AddressAdapterBase extends BaseCommonAdapter<PoiPickDialogFragment.Result> {
    /**
     * Sent as the first argument of the "delive_goods_destination_verify" event; 0 is used when
     * the user type is 99 and 2 when nobody is logged in.
     */
    private int noChoiceRole = 0;
    private int noChoiceAgency = 1;
    private int notLogIn = 2;
    private FragmentManager fragmentManager;
    private List<PoiPickDialogFragment.Result> takeGoodsResponses;
    /**
     * These view fields are reassigned on every convert call, so they only point at the row
     * currently being bound.
     */
    private TextView mTvOverAddress;
    private LinearLayout mLlOverAddress;
    private TextView mTvStartAetailedAddress;
    private TextView mTvStartName;
    private TextView mTvStartTel;
    private ListView listView;
    private Activity context;

    public AddressAdapterBase(Activity context, List<PoiPickDialogFragment.Result> datas, int layoutId, FragmentManager fragmentManager, ListView listView) {
        super(context, datas, layoutId);
        this.fragmentManager = fragmentManager;
        takeGoodsResponses = datas;
        this.listView = listView;
        this.context=context;
    }


    /**
     * The last row is the destination and the rest are waypoints. For example, with 3 rows,
     * positions 0 and 1 get the waypoint icon and a visible connector line, and position 2 gets
     * the terminal icon with the line made invisible.
     */
    @Override
    public void convert(ViewHolder holder, PoiPickDialogFragment.Result item, int position) {

        mTvOverAddress = holder.getView(R.id.tv_over_address);
        mLlOverAddress = holder.getView(R.id.ll_over_address);
        // The prompt and the filled block both open the same flow, so a row can be edited whether
        // or not it already has an address.
        holder.getView(R.id.tv_over_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterIntoVerify(item);
            }
        });
        holder.getView(R.id.ll_over_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterIntoVerify(item);
            }
        });
        ImageView ivAdd = holder.getView(R.id.iv_add);
        ImageView ivAddressType = holder.getView(R.id.iv_address_type);
        View vLine = holder.getView(R.id.v_line);
        if (position == takeGoodsResponses.size() - 1) {
            mTvOverAddress.setText("请选择目的地");
            ivAddressType.setImageResource(R.mipmap.g_ic_terminal_point);
            vLine.setVisibility(View.INVISIBLE);
        } else {
            mTvOverAddress.setText("请选择途径地");
            ivAddressType.setImageResource(R.mipmap.g_ic_midway_address);
            vLine.setVisibility(View.VISIBLE);
        }
        // Only the final row carries the add button, and a lone row counts as final. Every other
        // row gets a delete button.
        if (getCount() == 1 || position == getCount() - 1) {
            ivAdd.setImageResource(R.mipmap.ic_add_address);
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Apollo.emit("add_destination");
                }
            });
        } else {
            ivAdd.setImageResource(R.mipmap.ic_delete_address);
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index at bind time; notifyDataSetChanged rebinds the rows,
                    // so each listener receives a fresh index after every removal.
                    if (takeGoodsResponses.size() > 1) {
                        takeGoodsResponses.remove(position);
                        // count is rewritten to match the new index. For example, removing index 0
                        // from [a,b,c] leaves b with count 0 and c with count 1.
                        for (int i = 0; i < takeGoodsResponses.size(); i++) {
                            takeGoodsResponses.get(i).count = i;
                        }
                        notifyDataSetChanged();
                        // The ListView is resized after the change so that its height follows the
                        // new number of rows.
                        ViewUtils.setListViewHeight(listView);
                        //刷新定价
                        Apollo.emit("IMPUTED_PRICE");
                    } else {
                        ToastUtils.show(context.getString(R.string.at_least_one));
                    }
                }
            });
        }

        mTvStartAetailedAddress = holder.getView(R.id.tv_start_detailed_address);
        mTvStartName = holder.getView(R.id.tv_start_name);
        mTvStartTel = holder.getView(R.id.tv_start_tel);
        String address = item.address;
        // An empty address means the row is unfilled, so the prompt is shown and the contact block
        // is hidden. Name and phone are each hidden when empty, so no blank lines remain.
        if (!TextUtils.isEmpty(address)) {
            mTvOverAddress.setVisibility(View.GONE);
            mLlOverAddress.setVisibility(View.VISIBLE);

            String userName = item.userName;
            String tel = item.tel;
            if (TextUtils.isEmpty(userName)) {
                mTvStartName.setVisibility(View.GONE);
            } else {
                mTvStartName.setVisibility(View.VISIBLE);
                mTvStartName.setText(userName);
            }

            if (TextUtils.isEmpty(tel)) {
                mTvStartTel.setVisibility(View.GONE);
            } else {
                mTvStartTel.setVisibility(View.VISIBLE);
                mTvStartTel.setText(tel);
            }
            mTvStartAetailedAddress.setText(address);
        } else {
            mTvOverAddress.setVisibility(View.VISIBLE);
            mLlOverAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Logged-in users whose type is not 99 get the POI picker, prefilled with this row's item.
     * Type 99 users get a toast and a verify event carrying noChoiceRole, and logged-out users get
     * the same event carrying notLogIn.
     */
    private void enterIntoVerify(PoiPickDialogFragment.Result item) {
        if (AuthUtil.check()) {
            if (AuthUtil.get().getUserType() == 99) {
                ToastUtils.show("请选择该用户的角色状态,该状态选择后无法进行更改");
                Apollo.emit("delive_goods_destination_verify", noChoiceRole,false);
            } else {
                PoiPickDialogFragment.newInstance("TAKE_GOODS_PARTICULARS", false, true, item,false, 2).show(fragmentManager, PoiPickDialogFragment.TAG);
            }
        } else {
            Apollo.emit("delive_goods_destination_verify", notLogIn,false);
        }
    }

}
