/*
 * Shows an app-placed order's goods description and quantity straight from the launching intent,
 * without any request; unitName turns the unit code into its Chinese unit word.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;

/**
 * 货品详情 of an order placed in the app with a goods description instead of goods items: the
 * string extras "des" (the description), "number" (the quantity) and "unit" (its unit code:
 * "0" tons, "1" pieces, "2" cubic metres, as the order confirmation sets it).
 */
public class OrderGoodsDetailsAppActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_goods_details_app;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String des = getIntent().getStringExtra("des");
        String number = getIntent().getStringExtra("number");
        String unit = getIntent().getStringExtra("unit");

        TextView tvDes = findViewById(R.id.tv_goods_des);
        TextView tvNumber = findViewById(R.id.tv_goods_number);
        // A missing description shows as blank text rather than the word null.
        tvDes.setText(TextUtils.isEmpty(des) ? "" : des);
        // Without a quantity the whole quantity line is hidden, whatever the unit is.
        if (TextUtils.isEmpty(number)) {
            tvNumber.setVisibility(View.GONE);
        } else {
            // For example, number "3" with unit "0" reads 数量：3吨.
            tvNumber.setText("数量：" + number + unitName(unit));
        }
    }

    /**
     * Any other code, including null, yields an empty string, so the quantity is then shown with
     * no unit word.
     */
    private static String unitName(String unit) {
        if ("0".equals(unit)) {
            return "吨";
        } else if ("1".equals(unit)) {
            return "件";
        } else if ("2".equals(unit)) {
            return "方";
        }
        return "";
    }
}
