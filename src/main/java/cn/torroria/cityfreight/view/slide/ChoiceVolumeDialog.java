/*
 * Bottom-sheet picker with three wheels that all show the same nineteen values, 20 to 200 in steps
 * of 10. setData fills the lists and hands them to the ChoicesView; it must run before confirm is
 * tapped, because lists is assigned only there. Confirm turns each wheel's selected index into its
 * string, passes the three strings to the listener, then dismisses, while cancel only dismisses.
 */
package cn.torroria.cityfreight.view.slide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.torroria.cityfreight.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceVolumeDialog extends Dialog {

    private Activity activity;
    private View view;
    private ChoicesView choiceTimeView;
    TextView cancel;
    TextView confirm;
    private OnClickConfirmListener onClickConfirmListener;

    private List<String>[] lists;

    public ChoiceVolumeDialog(Context context) {
        super(context, R.style.bottom_dialog);

        // The context must be an Activity, since its layout inflater supplies the content view.
        activity = (Activity) context;
        view = activity.getLayoutInflater().inflate(R.layout.view_choice_volume, null);
        setContentView(view);

        initView();

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(0);
        window.setAttributes(layoutParams);
    }

    public void setData() {
        List<String> list = new ArrayList<>();
        for (int i = 2; i <= 20; i++) {
            list.add(i * 10 + "");
        }
        // The same List instance backs all three wheels, so any change to it shows in each.
        lists = new List[]{list, list, list};
        choiceTimeView.setDatas(lists);
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public interface OnClickConfirmListener {
        void onClickConfirm(String[] datas);
    }

    private void initView() {
        choiceTimeView = (ChoicesView) view.findViewById(R.id.choice_time_view);
        cancel = (TextView) findViewById(R.id.cancel);
        confirm = (TextView) findViewById(R.id.confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] choices = choiceTimeView.getChoices();
                if (onClickConfirmListener != null) {
                    // datas[i] is the value under wheel i; e.g. choices {0, 2, 18} give "20", "40"
                    // and "200".
                    String[] datas = new String[lists.length];
                    for (int i = 0; i < lists.length; i++) {
                        datas[i] = lists[i].get(choices[i]);
                    }
                    onClickConfirmListener.onClickConfirm(datas);
                }
                dismiss();
            }
        });
    }
}
