/*
 * Lets the user pick a pickup moment from three wheels and returns it as one formatted string.
 * initData builds the midnight Date of each of the next DAY_COUNT days plus the hour and minute
 * labels. It then works out the initial selection and hands each wheel to setUpWheel, which gives
 * the wheel its own adapter and highlight listener. On confirm, onClick combines the chosen day's
 * Date with the hour index and with the minute index times MINUTE_STEP. The labels are only for
 * display.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.AbstractWheelTextAdapterR;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.OnWheelChangedListener;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog for the time the car is wanted: a day wheel (today and the next 14 days), an hour
 * wheel and a minute wheel in steps of 10. Confirming passes "yyyy-MM-dd HH:mm" to
 * DateChooseInterface.
 */
public class DateChooseWheelViewDialog extends MyDialog implements View.OnClickListener {
    /**
     * Number of day rows: today plus 14 more.
     */
    private static final int DAY_COUNT = 15;
    /**
     * Minute granularity: 60 / 10 gives six minute rows, 00分 to 50分, and a row index times this
     * step is the minute value.
     */
    private static final int MINUTE_STEP = 10;
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    private final DateChooseInterface dateChooseInterface;
    /**
     * Midnight of each day row, parallel by index to dayLabels. onClick reads the date from here,
     * not from the label text.
     */
    private final List<Date> days = new ArrayList<>();
    private final ArrayList<String> dayLabels = new ArrayList<>();
    private final ArrayList<String> hourLabels = new ArrayList<>();
    private final ArrayList<String> minuteLabels = new ArrayList<>();

    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    /**
     * Shared by getCurrentTime and onClick, so both return the same format.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public DateChooseWheelViewDialog(Context context, DateChooseInterface dateChooseInterface) {
        super(context);
        this.dateChooseInterface = dateChooseInterface;
        initView();
        initData();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_date_choose, null);
        setContentView(view);
        dayWheel = (WheelView) view.findViewById(R.id.date_wv);
        hourWheel = (WheelView) view.findViewById(R.id.hour_wv);
        minuteWheel = (WheelView) view.findViewById(R.id.minute_wv);
        view.findViewById(R.id.sure_btn).setOnClickListener(this);
        view.findViewById(R.id.date_choose_close_btn).setOnClickListener(this);
    }

    /**
     * Starts at the next full 10 minutes after one hour from now.
     */
    private void initData() {
        Calendar today = Calendar.getInstance();
        // Zeroing the time fields makes today midnight. That is the base both for the day rows and
        // for the start time's day index below.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat labelFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
        for (int i = 0; i < DAY_COUNT; i++) {
            Calendar day = (Calendar) today.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            days.add(day.getTime());
            if (i == 0) {
                dayLabels.add("今天");
            } else if (i == 1) {
                dayLabels.add("明天");
            } else {
                // Rows from the third day on show month and day, e.g. "3月5日".
                dayLabels.add(labelFormat.format(day.getTime()));
            }
        }
        for (int h = 0; h < 24; h++) {
            hourLabels.add(String.format(Locale.CHINA, "%02d时", h));
        }
        for (int m = 0; m < 60; m += MINUTE_STEP) {
            minuteLabels.add(String.format(Locale.CHINA, "%02d分", m));
        }

        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, 1);
        // Rounds the minute up to a multiple of 10: 43 gives (43 + 9) / 10 * 10 = 50, 40 stays 40,
        // and 51 gives 60.
        int minute = (start.get(Calendar.MINUTE) + MINUTE_STEP - 1) / MINUTE_STEP * MINUTE_STEP;
        start.set(Calendar.MINUTE, 0);
        // Adding rather than setting lets 60 roll into the next hour: at 14:51, one hour later is
        // 15:51, which rounds to 16:00. Past midnight the day rolls over too.
        start.add(Calendar.MINUTE, minute);
        Calendar startDay = (Calendar) start.clone();
        startDay.set(Calendar.HOUR_OF_DAY, 0);
        startDay.set(Calendar.MINUTE, 0);
        startDay.set(Calendar.SECOND, 0);
        startDay.set(Calendar.MILLISECOND, 0);
        // Whole days between the start's midnight and today's midnight. For example, opening at
        // 23:30 gives a start of 00:30 tomorrow, so index 1.
        int dayIndex = (int) ((startDay.getTimeInMillis() - today.getTimeInMillis()) / (24L * 3600 * 1000));
        // Clamped to the range of the day rows in every case.
        dayIndex = Math.max(0, Math.min(DAY_COUNT - 1, dayIndex));
        int hourIndex = start.get(Calendar.HOUR_OF_DAY);
        // After rounding the minute is a multiple of 10, so dividing gives its row, e.g. 50 gives
        // row 5.
        int minuteIndex = start.get(Calendar.MINUTE) / MINUTE_STEP;

        setUpWheel(dayWheel, dayLabels, dayIndex);
        setUpWheel(hourWheel, hourLabels, hourIndex);
        setUpWheel(minuteWheel, minuteLabels, minuteIndex);
    }

    private void setUpWheel(WheelView wheel, ArrayList<String> labels, int index) {
        // Each wheel gets its own adapter. The listener captures it, so the highlight uses that
        // wheel's views and labels.
        final TextAdapter adapter = new TextAdapter(mContext, labels, index, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(index);
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Looks up the new row's label through the adapter, because this one listener body
                // serves all three label lists.
                setTextViewStyle(adapter.getItemText(newValue).toString(), adapter);
            }
        });
        setTextViewStyle(labels.get(index), adapter);
    }

    /**
     * The item showing currentText is large and text_10, every other one small and text_11.
     */
    private void setTextViewStyle(String currentText, TextAdapter adapter) {
        for (View view : adapter.getTestViews()) {
            TextView textView = (TextView) view;
            if (currentText.equals(textView.getText().toString())) {
                textView.setTextSize(MAX_TEXT_SIZE);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_10));
            } else {
                textView.setTextSize(MIN_TEXT_SIZE);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_11));
            }
        }
    }

    /**
     * The current moment as "yyyy-MM-dd HH:mm", used for ordering a car right now.
     */
    public String getCurrentTime() {
        // Does not read the wheels at all.
        return df.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Shows the dialog on the main thread while the activity is not finishing; otherwise does
     * nothing.
     */
    public void showDateChooseDialog() {
        // Called off the main thread, this returns without showing the dialog and without telling
        // the caller.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_choose_close_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                // The Calendar starts at now only to get an instance. setTime replaces it with the
                // chosen day's midnight, so seconds and milliseconds stay zero.
                Calendar chosen = Calendar.getInstance();
                chosen.setTime(days.get(dayWheel.getCurrentItem()));
                chosen.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
                chosen.set(Calendar.MINUTE, minuteWheel.getCurrentItem() * MINUTE_STEP);
                // For example, day row 1, hour row 9 and minute row 3 give tomorrow's date with
                // "09:30". The flag is always true from this dialog.
                dateChooseInterface.getDateTime(df.format(chosen.getTime()), true);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface DateChooseInterface {
        void getDateTime(String time, boolean isChecked);
    }

    private static class TextAdapter extends AbstractWheelTextAdapterR {
        private final List<String> list;

        TextAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }
    }
}
