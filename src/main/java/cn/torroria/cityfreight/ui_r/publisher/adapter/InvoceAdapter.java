/*
 * Binds invoice rows into one of two layouts, chosen by the type string passed to setType. For
 * "1", each row is a selectable order with a checkbox, order number, completion time, mileage,
 * amount and a nested list of start and arrival addresses. For any other type, each row is an
 * issued invoice with its tax rate, amount, tax, time and either an electronic-invoice viewer or a
 * mailing number. Selection is stored on each item's select flag through the checkbox listener, so
 * the caller finds the chosen rows by reading the data list. Tapping the electronic-invoice view
 * opens PdfDetailActivity with "url" and "title" extras.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.pdf.PdfDetailActivity;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.InvoceListResult;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.CommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.cityfreight.view.MListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InvoceAdapter extends BaseQuickAdapter<InvoceListResult.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Holds the most recently built nested address adapter. It is overwritten on each bind that
     * builds one.
     */
    private CommonAdapter adapter;
    /**
     * Null, or any value other than "1", selects the issued-invoice layout.
     */
    private String type;
    private Context context;

    public InvoceAdapter(Context context, List<InvoceListResult.DataBean.RowsBean> data) {
        super(R.layout.item_invoce_list, data);
        this.context = context;
    }


    /**
     * 1.可开票
     * 2.已开票
     *
     * @param type
     */
    public void setType(String type) {
        // Affects only rows bound after this call. Rows already on screen keep their old layout
        // until the adapter is refreshed.
        this.type = type;

    }


    @Override
    protected void convert(BaseViewHolder helper, InvoceListResult.DataBean.RowsBean item) {

        // Both containers are set on every bind, because a recycled row may have last shown the
        // other layout.
        if ("1".equals(type)) {
            helper.getView(R.id.ll_type1).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_type2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_type1).setVisibility(View.GONE);
            helper.getView(R.id.ll_type2).setVisibility(View.VISIBLE);
        }

        if ("1".equals(type)) {

            CheckBox cbItemInvoce = (CheckBox) helper.getView(R.id.cb_item_invoce);

            if ("1".equals(type)) {
                helper.getView(R.id.cb_item_invoce).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.cb_item_invoce).setVisibility(View.GONE);
            }

            // A recycled view still carries the listener of its previous item
            cbItemInvoce.setOnCheckedChangeListener(null);
            // The check state is restored from the item itself, so selection follows the data
            // rather than the reused view.
            if (item.isSelect()) {
                cbItemInvoce.setChecked(true);
            } else {
                cbItemInvoce.setChecked(false);
            }


            if (!TextUtils.isEmpty(item.getOrderNum())) {
                helper.setText(R.id.tv_order_number, "订单号: " + item.getOrderNum());
            }
            if (!TextUtils.isEmpty(item.getCompleteTime())) {
                helper.setText(R.id.tv_has_done_time, "完成时间: " + item.getCompleteTime());
            }
            if (!TextUtils.isEmpty("" + item.getTotalMileage())) {
                helper.setText(R.id.tv_all_distance, "总里程: " + item.getTotalMileage() + "公里");
            }
            if (!TextUtils.isEmpty("" + item.getPayTotal())) {
                helper.setText(R.id.tv_amount, "¥  " + item.getPayTotal());
            }

            MListView lvMlist = (MListView) helper.getView(R.id.lv_mlist);
            // Clears addresses left from the previous item on a recycled row. Otherwise they would
            // remain when this item has no start or arrival address.
            lvMlist.setAdapter(null);

            if (!TextUtils.isEmpty(item.getStartAddress())) {

                List<String> strings = new ArrayList<>();
                strings.add(item.getStartAddress());

                if (!TextUtils.isEmpty(item.getArriveAddress())) {
                    if (item.getArriveAddress().contains(",")) {
                        // The string is split on commas, so "A,B" adds two stops after the start.
                        // String.split drops trailing empty pieces, so "A," adds only "A".
                        String[] split = item.getArriveAddress().split(",");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                strings.add(split[i]);

                            }
                        }

                    } else {
                        strings.add(item.getArriveAddress());

                    }

                    // The inner list uses BaseQuickAdapter's mContext. Its rows are the start
                    // address followed by each arrival.
                    adapter = new CommonAdapter<String, RecyclerView.ViewHolder>(mContext, strings, R.layout.rs_item_address_position) {
                        @Override
                        public void convert(ViewHolder holder, String s, int position) {
                            ImageView ivPoint = (ImageView) holder.getView(R.id.iv_point);
                            // The first row gets the start icon and the last row gets the end
                            // icon. Any row between them gets the middle icon, so with a start and
                            // two arrivals, row 1 is middle and row 2 is end.
                            if (position == 0) {
                                ivPoint.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.rs_order_list_start));
                            } else if (position == getCount() - 1) {
                                ivPoint.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.rs_order_list_end));
                            } else {
                                ivPoint.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.rs_order_list_middle));
                            }
                            if (!TextUtils.isEmpty(s)) {
                                holder.setText(R.id.tv_address, s);
                            }
                        }
                    };
                    lvMlist.setDivider(null);
                    lvMlist.setAdapter(adapter);
                    ViewUtils.setListViewHeight(lvMlist);
                }
            }


            // The listener is attached only after setChecked, so restoring the state above cannot
            // write back into an item.
            cbItemInvoce.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
            });


        } else {
//                invoce_type
            DecimalFormat df = new DecimalFormat("#.##");
            // The pattern "#.##" drops trailing zeros and keeps at most two decimals. A rate of
            // 6.0 shows as "6%增值税发票", and 6.5 shows as "6.5%".
            helper.setText(R.id.tv_invoce_type, df.format(item.getTaxRate()) + "%增值税发票");
//                amount
            helper.setText(R.id.tv_invoce_amount, item.getPayTotal() + "元");
//                tax_amount
            helper.setText(R.id.tv_tax_amount, item.getTax() + "元");
//                invoce_time
            helper.setText(R.id.tv_invoce_time, item.getCreateTime());
            // Appending "" makes the comparison work whether the field is numeric or text. A value
            // of 1 matches, and any other value, including null, takes the mailing branch.
            if ("1".equals(item.getInvoiceTheWay() + "")) {

                /**电子发票**/

                if (!TextUtils.isEmpty(item.getElectronInvoiceImgUrl())) {
                    helper.getView(R.id.ll_find_tax).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.ll_find_tax).setVisibility(View.GONE);
                }

                helper.getView(R.id.ll_find_number_content).setVisibility(View.GONE);

                // The listener is re-set on every bind so that it captures this item. The URL is
                // checked again at click time before the viewer starts.
                helper.getView(R.id.tv_invoce_find_tax).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!TextUtils.isEmpty(item.getElectronInvoiceImgUrl())) {

                            Intent intent = new Intent(context, PdfDetailActivity.class);
                            intent.putExtra("url", item.getElectronInvoiceImgUrl());
                            intent.putExtra("title", "查看电子发票");
                            context.startActivity(intent);

                        }


                    }
                });

            } else {

                /**邮寄**/

                helper.getView(R.id.ll_find_tax).setVisibility(View.GONE);
                // For mailed invoices, the electronic viewer is hidden and the tracking number is
                // shown instead.
                helper.getView(R.id.ll_find_number_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_invoce_post_number, item.getOddNum());


            }

        }

    }


    /**
     * Returns without doing anything when the path does not exist. If no installed app can handle
     * the PDF content request, the ActivityNotFoundException is caught and only logged.
     */
    private void openAssignFolder(String url) {

        File file = new File(url);

        if (!file.exists()) {
            return;
        }

        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/pdf");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }


}
