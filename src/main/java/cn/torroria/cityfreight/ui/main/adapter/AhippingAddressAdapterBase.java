/*
 * Binds each goods-info entry of a create-order result to one list row: recipient name, phone,
 * address alias, detailed address, goods name, and the haul distance to one decimal place. convert
 * is the per-row hook overridden from BaseCommonAdapter. Two integer flags, upload and receipt,
 * each control the visibility of their own row view.
 */
package cn.torroria.cityfreight.ui.main.adapter;

import android.content.Context;
import android.view.View;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.CreateOrderResult;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class AhippingAddressAdapterBase extends BaseCommonAdapter<CreateOrderResult.DataBean.GoodsInfoListBean> {


    public AhippingAddressAdapterBase(Context context, List<CreateOrderResult.DataBean.GoodsInfoListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CreateOrderResult.DataBean.GoodsInfoListBean mData, int position) {
        holder.setText(R.id.tv_name, mData.getAdressee());
        holder.setText(R.id.tv_tel, mData.getAdresseeTel());
        holder.setText(R.id.tv_address_alias, mData.getEndAdress());
        holder.setText(R.id.tv_detailed_address, mData.getEndAdressDetail());
        holder.setText(R.id.tv_goods_name, mData.getGoodsName());
        // A flag of 0 shows the view and any other value hides it with GONE, so it takes no space.
        // Both branches set the visibility, so the result depends only on this item.
        if (mData.getUpload() == 0) {
            holder.getView(R.id.tv_upload).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_upload).setVisibility(View.GONE);
        }
        if (mData.getReceipt() == 0) {
            holder.getView(R.id.tv_receipt).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_receipt).setVisibility(View.GONE);
        }
        // "#0.0" keeps at least one integer digit and exactly one fraction digit, e.g. 12.34
        // becomes "12.3" and 3 becomes "3.0".
        DecimalFormat df = new DecimalFormat("#0.0");
        // The text is built as label + ":" + value + unit, with both label and unit taken from
        // string resources.
        holder.setText(R.id.tv_distance, mContext.getString(R.string.haul_distance) + ":" + df.format(mData.getDistance()) + mContext.getString(R.string.km));

    }
}
