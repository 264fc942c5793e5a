/*
 * Bottom-sheet picker with two wheels: a date among today and the next two days, and a time slot
 * from the timeQuantum string array. setData reads the current year, month, day and hour, builds
 * both lists and hands them to the ChoicesView; it must run before confirm is tapped, since lists
 * is assigned only there. A scroll-end listener tracks the first wheel's position and, while the
 * first date is selected, resets the second wheel with justHour when it sits below that hour.
 * Confirm maps the wheel indexes back to their strings and passes them to the listener before
 * dismissing.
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
import cn.torroria.cityfreight.util.time.DateStyle;
import cn.torroria.cityfreight.util.time.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoiceTimeSlotDialog extends Dialog {

    private Activity activity;
    private View view;
    private ChoicesView choiceTimeView;
    TextView cancel;
    TextView confirm;
    private OnClickConfirmListener onClickConfirmListener;

    private List<String>[] lists;

    private int justyear; // 当前的年份

    private int justday; // 当前的天数

    private int justmon; // 当前的月份

    private int justHour;     //当前的时

    public ChoiceTimeSlotDialog(Context context) {
        super(context, R.style.bottom_dialog);

        // The context must be an Activity, as its layout inflater and resources are used.
        activity = (Activity) context;
        view = activity.getLayoutInflater().inflate(R.layout.view_choice_time, null);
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
        justyear = Integer.valueOf(DateUtil.timeStamp2Date(System.currentTimeMillis(), DateStyle.YYYY.getValue())); // 当前年份

        justmon = Integer.valueOf(DateUtil.timeStamp2Date(System.currentTimeMillis(), DateStyle.MM.getValue())); // 当前月

        justday = Integer.valueOf(DateUtil.timeStamp2Date(System.currentTimeMillis(), DateStyle.DD.getValue())); // 当前天

        justHour = Integer.valueOf(DateUtil.timeStamp2Date(System.currentTimeMillis(), DateStyle.HH.getValue())); // 当前时

        // Number of days in the current month, the limit past which the date list rolls into the
        // next month.
        int maxDate = DateUtil.getDaysByYearMonth(justyear, justmon);

        List<String> list0 = new ArrayList<>();
        int nmon = justmon + 1;
        int nyear = justyear + 1;
        int nday = 0; // 跨月后下个月的天数
        // Builds entries for today, tomorrow and the day after; months get a leading zero, days do
        // not, and each entry ends with a space. Example: on day 30 of a 31-day month the entries
        // are days 30 and 31, then day 1 of the next month, since nday counts up from 1 once
        // justday + i passes maxDate.
        for (int i = 0; i < 3; i++) {
            if (maxDate >= justday + i) {
                if (justmon < 10) { // 小于10月前补0
                    list0.add(justyear + "-0" + justmon + "-" + (justday + i) + " ");
                } else {
                    list0.add(justyear + "-" + justmon + "-" + (justday + i) + " ");
                }
            } else if (nmon == 13) {
                nday++;
                list0.add(nyear + "-01-" + nday + " ");
            } else {
                nday++;
                if (nmon < 10) { // 小于10月前补0
                    list0.add(justyear + "-0" + nmon + "-" + nday + " ");
                } else {
                    list0.add(justyear + "-" + nmon + "-" + nday + " ");
                }
            }
        }


        String[] timeSlots = activity.getResources().getStringArray(R.array.timeQuantum);    //时间段数组
        List<String> list1 = new ArrayList<>(); //时间段数组资源转换成集合
        for (int i = 0; i < timeSlots.length; i++) {
            list1.add(timeSlots[i]);
        }

        lists = new List[]{list0, list1};
        choiceTimeView.setDatas(lists);//此方法必须放在前面
        // Re-feeds wheel 1 with justHour + 1 as the third argument, after the full data has been
        // set.
        choiceTimeView.setDatas(lists[1], 1, justHour + 1);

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
                    // One string per wheel: datas[0] is the date and datas[1] the time slot,
                    // picked by the indexes from getChoices.
                    String[] datas = new String[lists.length];
                    for (int i = 0; i < lists.length; i++) {
                        datas[i] = lists[i].get(choices[i]);
                    }
                    onClickConfirmListener.onClickConfirm(datas);
                }
                dismiss();
            }
        });

        choiceTimeView.setOnScrollEndListener(new ChoicesView.OnScrollEndListener() {
            @Override
            public void onScrollEnd(int wheelIndex, int position) {
                if (wheelIndex == 0) {
                    first = position; //记录第一个wheel的位置
                    // Uses the last recorded position of the second wheel; two only changes when
                    // that wheel stopped below justHour while the first date was chosen.
                    if(two < justHour && position == 0) { //当第一个wheel选择第一个时，刷新第二个wheel
                        choiceTimeView.setDatas(lists[1], 1, justHour);
                    }
                } else if (wheelIndex == 1) {
                    // Example: with justHour 14 and first 0, stopping at 10 sets two to 10 and
                    // resets the wheel with 14; stopping at 15 changes nothing.
                    if(position < justHour && first == 0) { //如果前一wheel选择第一个，后一wheel的选择不能小于当前时
                        two = position; //记录第二个wheel的位置
                        choiceTimeView.setDatas(lists[1], 1, justHour);
                    }
                }
            }
        });
    }

    /**
     * Shared between the two branches of the scroll-end listener; both start at 0.
     */
    private int first = 0; //记录第一个wheel位置
    private int two = 0; //记录第二个wheel位置
    int year;
    int mon = 1;
    int days = 0;
}
