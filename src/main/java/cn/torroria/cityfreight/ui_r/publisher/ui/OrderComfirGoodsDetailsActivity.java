/*
 * Collects a goods description, a positive whole-number quantity and a unit chosen from a popup,
 * and returns them to the calling screen. afterCreate builds the unit popup and sets the default
 * unit. onViewClicked then either shows the popup or validates the form and finishes with the
 * result. The chosen unit is held as a code in orderNumUnit, which each of the popup's three
 * options overwrites.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;

public class OrderComfirGoodsDetailsActivity extends BaseActivity {
    /**
     * Passed to setResult as the result code, so the caller must compare resultCode with 102
     * before it reads the extras.
     */
    private static final int GET_GOODS_DETAILS = 102;
    ImageView back;
    TextView comfir;
    EditText goodsType;
    EditText goodsNumber;
    TextView unit;
    TextView dun;
    TextView fang;
    TextView jian;
    /**
     * The unit code returned under "unit": "0" for 吨, "1" for 件, "2" for 方. It defaults to "1".
     */
    String orderNumUnit;// 订单数量单位
    private PopupWindow unitPop;


    @Override
    protected int getLayoutId() {
        return R.layout.acti_ordercomfir_gooddetails;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setpopWindow();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.unit:
                // Drops the popup below the unit view, shifted 10 px left and 10 px down.
                unitPop.showAsDropDown(unit, -10, 10);
                break;
            case R.id.comfir:
                String type = goodsType.getText().toString();
                String number = goodsNumber.getText().toString();
                String unit1 = unit.getText().toString();
                if (TextUtils.isEmpty(type)) {
                    showToast("请输入货物描述");
                } else if (TextUtils.isEmpty(number) || getInt(number) <= 0) {
                    showToast("请输入货物数量");
                } else if (unit1.equals("选择单位")) {
                    showToast("请选择单位");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("des", type);
                    // The quantity is returned as the raw entered string, not the parsed int.
                    intent.putExtra("num", number);
                    intent.putExtra("unit", orderNumUnit);
                    setResult(GET_GOODS_DETAILS, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 设置数量单位选择器
     */
    private void setpopWindow() {
        // Skips rebuilding while the popup is on screen.
        if (unitPop != null && unitPop.isShowing()) return;
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.pop_goods_details_textview, null);
        dun = layout.findViewById(R.id.dun);
        fang = layout.findViewById(R.id.fang);
        jian = layout.findViewById(R.id.jian);
        // 初始化popWindow
        unitPop = new PopupWindow(layout,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unitPop.setFocusable(true);
        // A background drawable combined with focusable lets a touch outside the popup or the back
        // key dismiss it.
        unitPop.setBackgroundDrawable(new BitmapDrawable());
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderNumUnit = "1";
                unit.setText("件");
                unitPop.dismiss();
            }
        });
        dun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderNumUnit = "0";
                unit.setText("吨");
                unitPop.dismiss();
            }
        });
        fang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                orderNumUnit = "2";
                unit.setText("方");
                unitPop.dismiss();
            }
        });
        // This default matches the 件 option, so a user who never opens the popup returns "1".
        orderNumUnit = "1";
        unit.setText("件");
    }

    private int getInt(String testStr) {
        int repairResult = 0;
        try {
            // A value past the int range, such as "3000000000", throws NumberFormatException and
            // falls back to 0 like any other bad input.
            repairResult = Integer.parseInt(testStr);
        } catch (Exception e) {
            // 非数字输入按 0 处理
        }
        return repairResult;
    }
}
