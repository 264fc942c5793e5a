/*
 * Shows a bottom-anchored reward picker. Three preset radio buttons (5, 10, 20) or a typed custom
 * amount set a running total, and confirm passes the parsed total to the callback. The total
 * TextView is the single value read on confirm. Presets write it and clear the custom field, and
 * typing writes the parsed custom amount into it. Close dismisses without calling back.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.utils.MyDialog;

public class DialogOrderReward extends MyDialog implements View.OnClickListener {
    RadioButton five;
    RadioButton ten;
    RadioButton twenty;
    EditText etNumber;
    ComfirIntercface comfirIntercface ;
    ImageView close;
    TextView total;
    TextView comfir;
    public DialogOrderReward(Context context,ComfirIntercface comfirIntercface) {
        super(context);
        this.comfirIntercface = comfirIntercface;
        initView();
        Window window = getWindow();
        mLayoutParams = window.getAttributes();
        mLayoutParams.alpha = 1.0f;
        window.setAttributes(mLayoutParams);
        // Stretches the dialog to full width, sizes it to its content and anchors it to the bottom
        // of the screen.
        if (mLayoutParams != null) {
            mLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity = Gravity.BOTTOM;
        }
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_reward, null);
        setContentView(view);
        five = (RadioButton) view.findViewById(R.id.five);
        ten = (RadioButton) view.findViewById(R.id.ten);
        twenty = (RadioButton) view.findViewById(R.id.twenty);
        etNumber = (EditText) view.findViewById(R.id.et_number);
        close = (ImageView) view.findViewById(R.id.close);
        total = (TextView) view.findViewById(R.id.total);
        comfir = (TextView) view.findViewById(R.id.comfir);
        close.setOnClickListener(this);
        comfir.setOnClickListener(this);
        five.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the button being checked reacts. Clearing the custom field first fires
                // afterTextChanged with empty text, which that watcher ignores, so the preset
                // value written next stays on the total.
                if(b){
                    etNumber.setText("");
                    total.setText("5");
                }
            }
        });
        ten.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    etNumber.setText("");
                    total.setText("10");
                }
            }
        });
        twenty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    etNumber.setText("");
                    total.setText("20");
                }
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text leaves the total as it was, so deleting the custom amount keeps the
                // last value shown. Typed text goes through getDouble, so "7" shows as "7.0" and
                // text that cannot be parsed shows "0.0".
                if(!editable.toString().equals("")){
                    total.setText(getDouble(editable.toString())+"");
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                this.dismiss();
                break;
            case R.id.comfir:
                // Confirm reads back the displayed total, not the edit field: a preset "5" parses
                // to 5.0, and any total that is not numeric is sent as 0.
                comfirIntercface.comfirRewardNumber(getDouble(total.getText().toString()));
                this.dismiss();
                break;
        }
    }
    
    /**
     * Any parse failure, including a null argument, is caught and mapped to 0.
     */
    private double getDouble(String text){
        try{
            return Double.parseDouble(text);
        }catch (Exception e){
            return 0;
        }
    }

    public interface ComfirIntercface{
        void comfirRewardNumber(double  number);
    }
}
