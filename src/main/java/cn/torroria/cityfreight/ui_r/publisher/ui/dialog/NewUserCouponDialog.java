/*
 * Shows a centred dialog listing the coupons issued to a new user; its close and go-use buttons
 * both just dismiss it. The constructor inflates the view, then binds a quick adapter to a list
 * the dialog owns. setListData replaces that list's contents in place and shows the dialog only
 * when there is at least one coupon. Each row shows the coupon amount and a label chosen by coupon
 * type.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.NewuserCouponBean;
import cn.torroria.cityfreight.ui_r.publisher.utils.MyDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 新用户优惠券弹框
 */
public class NewUserCouponDialog extends MyDialog implements View.OnClickListener{
    ImageView close;
    TextView goUse;
    RecyclerView couponList;
    newUserCouponAdapter adapter;
    List<NewuserCouponBean.NewUserIssuedCouponVO> data;
    Context context;
    public NewUserCouponDialog(Context context) {
        super(context);
        // context must be set before initView, because initView inflates through this field rather
        // than the superclass context.
        this.context = context;
        initView();
        // The adapter keeps this same list instance, so setListData must change its contents
        // rather than replace the reference for notifyDataSetChanged to show the new rows.
        data = new ArrayList<>();
        adapter = new newUserCouponAdapter(R.layout.item_newusercoupon,data);
        couponList.setLayoutManager(new LinearLayoutManager(context));
        couponList.setAdapter(adapter);

        Window window = getWindow();
        mLayoutParams = window.getAttributes();
        mLayoutParams.alpha = 1.0f;
        window.setAttributes(mLayoutParams);
        if (mLayoutParams != null) {
            mLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity = Gravity.CENTER;
        }
    }

    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_newusercoupon,null);
        close = (ImageView) view.findViewById(R.id.close);
        goUse = (TextView) view.findViewById(R.id.go_use);
        couponList = (RecyclerView) view.findViewById(R.id.coupons_list);
        setContentView(view);
        close.setOnClickListener(this);
        goUse.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both the close and go-use views use this handler and are treated the same.
        dismiss();
    }

    public void setListData(List<NewuserCouponBean.NewUserIssuedCouponVO> listData){
        // listData must not be null, since addAll rejects null. An empty list clears the rows and
        // leaves the dialog's visibility as it was.
        data.clear();
        data.addAll(listData);
        adapter.notifyDataSetChanged();
        if(listData.size()>0){
            show();
        }


    }

    class newUserCouponAdapter extends BaseQuickAdapter<NewuserCouponBean.NewUserIssuedCouponVO,BaseViewHolder>{


        public newUserCouponAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewuserCouponBean.NewUserIssuedCouponVO item) {
            helper.setText(R.id.number,item.getCouponAmount());
            // Coupon type 1 gets the first label; every other type value falls through to the
            // second.
            if(item.getCouponType()==1){
                helper.setText(R.id.app_module_textview,context.getString(R.string.app_module_coupon_type_youhui));
            }else {
                helper.setText(R.id.app_module_textview,context.getString(R.string.app_module_coupon_type_manjian));
            }
        }
    }
}
