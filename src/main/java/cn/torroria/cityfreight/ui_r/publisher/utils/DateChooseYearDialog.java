/*
 * A year-picker dialog that shows one wheel of 100 year labels ending in "年", with the current
 * year in the middle. The constructor inflates the layout and then fills the wheel and attaches
 * its listeners. Scrolling keeps mYearStr in step with the centred item and enlarges that item's
 * text. The sure button strips the "年" suffix, hands the year digits to DateChooseInterface and
 * closes the dialog. Showing and dismissing only take effect on the main thread.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.AbstractWheelTextAdapterR;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.OnWheelChangedListener;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.OnWheelScrollListener;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateChooseYearDialog extends MyDialog implements View.OnClickListener {
    private Context mContext;
    private ArrayList<String> arry_year = new ArrayList<>();
    private CalendarTextAdapter mYearAdapter;
    private String mYearStr;
    private WheelView mYearWheelView;
    private TextView mSureButton;
    private TextView mCloseDialog;
    /**
     * Index in arry_year of the current year; initYear sets it to 30.
     */
    private int nowYearId = 0;
    private boolean mBlnBeLongTerm = false;
    private boolean mBlnTimePickerGone = false; //是否显示时间选择器

    private DateChooseInterface dateChooseInterface;

    /**
     * Text sizes for the selected and unselected wheel items, used both by the adapter and by
     * setTextViewStyle.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;


    public DateChooseYearDialog(Context context, DateChooseInterface dateChooseInterface) {
        super(context);
        mContext = context;
        this.dateChooseInterface = dateChooseInterface;
        // initView must run first, because initYear configures mYearWheelView, which is only found
        // during inflation.
        initView();
        initData();
    }

    private void initData() {
        initYear();
        initListener();
    }

    private void initListener() {
        mYearWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Restyles the visible items and records the new label; mYearStr keeps its "年"
                // suffix until the sure button strips it.
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mYearAdapter);
                mYearStr = arry_year.get(wheel.getCurrentItem()) + "";
            }
        });
        mYearWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles once more after a scroll ends, so the item that finally settles in the
                // centre is the highlighted one.
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mYearAdapter);
            }
        });
    }

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Formats the current moment with the year-month-day hour:minute pattern of df.
     */
    public String getCurrentTime() {
        return df.format(new Date());
    }

    private void initYear() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);


        /**
         * 年 代码
         */
        arry_year.clear();
        // Builds the labels from year-30 to year+69, so when the current year is Y, index 0 is
        // Y-30 and index 30 is Y.
        for (int i = 0; i <= 99; i++) {
            int num = year - 30 + i;
            arry_year.add(num + "年");
            if (year == num) {
                nowYearId = arry_year.size() - 1;
            }
        }

        // The adapter receives nowYearId, so the current year starts out highlighted.
        mYearAdapter = new CalendarTextAdapter(mContext, arry_year, nowYearId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        mYearWheelView.setVisibleItems(5);
        mYearWheelView.setViewAdapter(mYearAdapter);
        mYearWheelView.setCurrentItem(nowYearId);
        // Sets mYearStr here so that pressing sure without scrolling still returns the current
        // year.
        mYearStr = arry_year.get(nowYearId);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_date_choose_year, null);
        setContentView(view);
        mYearWheelView = (WheelView) view.findViewById(R.id.year_wv);
        mSureButton = (TextView) view.findViewById(R.id.sure_btn);
        mCloseDialog = (TextView) view.findViewById(R.id.date_choose_close_btn);
        mSureButton.setOnClickListener(this);
        mCloseDialog.setOnClickListener(this);
    }

    /**
     * Leap-year rule: divisible by 4 but not by 100, or divisible by 400. For example, 1900 gives
     * false and 2000 gives true.
     */
    private boolean isRunNian(int year) {
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0))
            return true;
        return false;
    }

    /**
     * Walks every item view the adapter has cached and compares its text with currentText. Matches
     * get MAX_TEXT_SIZE and text_10, all others get MIN_TEXT_SIZE and text_11. The year labels are
     * unique, so only one view matches.
     */
    public void setTextViewStyle(String currentText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        TextView textView;
        for (int i = 0; i < size; i++) {
            textView = (TextView) arrayList.get(i);
            if (currentText.equals(textView.getText().toString())) {
                textView.setTextSize(MAX_TEXT_SIZE);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_10));
            } else {
                textView.setTextSize(MIN_TEXT_SIZE);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_11));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_choose_close_btn:
                dismissDialog();
                break;
            case R.id.sure_btn:
                if (mBlnTimePickerGone) {
                    // Sends only the digits; for example, a label "Y年" becomes "Y". It is sent
                    // together with the current value of mBlnBeLongTerm.
                    dateChooseInterface.getDateTime(strTimeToDateFormat(mYearStr), mBlnBeLongTerm);
                } else {
                    dateChooseInterface.getDateTime(strTimeToDateFormat(mYearStr), mBlnBeLongTerm);
                }

                dismissDialog();
                break;

            default:
                break;
        }
    }

    private void dismissDialog() {
        // A call made off the main thread returns without dismissing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        dismiss();
    }

    public void showDateChooseDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        // Returns without showing when the context is missing or its activity is finishing; the
        // cast requires an Activity context.
        if (mContext == null) return;

        if (((Activity) mContext).isFinishing()) return;

        show();
    }

    /**
     * Callback that receives the chosen year string and the long-term flag when sure is pressed.
     */
    public interface DateChooseInterface {
        void getDateTime(String time, boolean blnBeLongTerm);
    }

    /**
     * Wheel adapter over the shared year list; each row is item_birth_year, with its text in
     * tempValue.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapterR {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index) + "";
        }
    }

    /**
     * 格式化时间 ：xxxx年-xx月-xx日 hh:mm
     */
    private String strTimeToDateFormat(String week, String days, String hour, String minute) {
        // For example, "Y年" becomes "Y-" and "M月D日" becomes "M-D ", and then hour and minute are
        // joined with a colon.
        week = week.replace("年", "-");
        days = days.replace("月", "-").replace("日", " ");
        return week + days + hour + ":" + minute;
    }

    private String strTimeToDateFormat(String week) {
        // Removes every "年", leaving only the year digits.
        week = week.replace("年", "");
        return week;
    }


}
