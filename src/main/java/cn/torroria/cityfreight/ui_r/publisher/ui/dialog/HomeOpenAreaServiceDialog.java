/*
 * Shows a centred notice listing the counties where service is open, at most once while a flag in
 * the default shared preferences stays set. show() checks that flag and sets it right after the
 * first display. setOpenAreas fills the text and calls show() only for a non-null bean with state
 * 0 and a non-empty data list.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.dialog;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.OpenAreaBean;
import cn.torroria.cityfreight.ui_r.publisher.utils.MyDialog;

public class HomeOpenAreaServiceDialog extends MyDialog {
    public static final String IS_SHOW_OPENDIALOG = "SHOW_OPENDIALOG_NOTICE";
    TextView comfir;
    TextView openAreas;
    public HomeOpenAreaServiceDialog(Context context) {
        super(context,1f, Gravity.CENTER);
        initView();
    }

    private void initView() {
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_open_area_notice,null);
        comfir = (TextView) view.findViewById(R.id.comfir);
        openAreas = (TextView) view.findViewById(R.id.open_areas);
        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setOpenAreas(OpenAreaBean openAreaBean){
        if(openAreaBean!=null){
            if(openAreaBean.state==0){
                if(openAreaBean.data!=null&& openAreaBean.data.size()!=0){
                    // Each name is followed by "、" and the substring drops the last one: for names
                    // A and B the loop builds "A、B、" and the text becomes "A、B".
                    String allArea = "";
                    for (OpenAreaBean.DataBean dataBean:openAreaBean.data){
                        allArea = allArea + dataBean.countyName + "、";
                    }
                    openAreas.setText(allArea.substring(0,allArea.length()-1));
                    show();
                }
            }
        }

    }

    @Override
    public void show() {
        // Once the flag is true this does nothing, so later setOpenAreas calls still update the
        // text but never display the dialog.
        if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(IS_SHOW_OPENDIALOG,false)){
            super.show();
            // The flag is written only after the super call, so it marks a dialog that was
            // actually shown.
            saveStatus();
        }
    }
    private void saveStatus(){
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit()
                .putBoolean(IS_SHOW_OPENDIALOG,true)
                .apply();
    }
}
