/*
 * Offers a month wheel whose length depends on a year. The constructor builds it for the current
 * year, and setDate rebuilds it when the caller picks another year. setMonths is the single place
 * that refills arry_month, replaces the adapter and restores the selection. It clamps the
 * selection, so a month beyond the new range falls back to the last allowed one. The changing
 * listener is added once in initView and keeps working across rebuilds, because arry_month is
 * cleared and refilled in place rather than replaced.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.AbstractWheelTextAdapterR;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.OnWheelChangedListener;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom month picker with one wheel of "1月".."12月". For the current year the wheel stops at the
 * current month. Confirming passes the month number without "月" (e.g. "3") to
 * DateChooseInterface.
 */
public class DateChooseMonthDialog extends MyDialog implements View.OnClickListener {
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    private final DateChooseInterface dateChooseInterface;
    /**
     * Cleared and refilled by setMonths. The listener, the adapter and the confirm handler all
     * read this same list.
     */
    private final ArrayList<String> arry_month = new ArrayList<>();
    private WheelView mMonthWheelView;
    private TextAdapter mMonthAdapter;

    public DateChooseMonthDialog(Context context, DateChooseInterface dateChooseInterface) {
        super(context);
        this.dateChooseInterface = dateChooseInterface;
        initView();
        // In January Calendar.MONTH is 0, so the requested index is -1, and setMonths clamps it to
        // 0, i.e. "1月".
        Calendar now = Calendar.getInstance();
        // Starts on the month before the current one, as the payment list does.
        setMonths(now.get(Calendar.YEAR), now.get(Calendar.MONTH) - 1);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_date_choose_month, null);
        setContentView(view);
        mMonthWheelView = (WheelView) view.findViewById(R.id.month_wv);
        view.findViewById(R.id.sure_btn).setOnClickListener(this);
        view.findViewById(R.id.date_choose_close_btn).setOnClickListener(this);
        // Set up once here, before any adapter exists, because setMonths only swaps adapters and
        // never adds listeners.
        mMonthWheelView.setVisibleItems(5);
        mMonthWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setTextViewStyle(arry_month.get(newValue));
            }
        });
    }

    /**
     * Sets the year the months belong to: the current year offers months up to the current one,
     * any other year all twelve. The chosen month is kept where the new range allows.
     */
    public void setDate(int year) {
        // The current wheel index is passed as the wish. For example, choosing "11月" (index 10)
        // and then switching to the current year in May gives last = 5, and the index clamps to 4,
        // "5月".
        setMonths(year, mMonthWheelView.getCurrentItem());
    }

    private void setMonths(int year, int selected) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 gives the current month number: in March, last is
        // 3.
        int last = year == now.get(Calendar.YEAR) ? now.get(Calendar.MONTH) + 1 : 12;
        arry_month.clear();
        for (int m = 1; m <= last; m++) {
            arry_month.add(m + "月");
        }
        // Keeps selected within 0..size-1. The list is never empty, since last is at least 1.
        selected = Math.max(0, Math.min(arry_month.size() - 1, selected));
        // The adapter is rebuilt with the clamped index as its current item, matching the
        // setCurrentItem call on the next line.
        mMonthAdapter = new TextAdapter(mContext, arry_month, selected, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        mMonthWheelView.setViewAdapter(mMonthAdapter);
        mMonthWheelView.setCurrentItem(selected);
        // Reads the index back from the wheel rather than using selected, so the highlight follows
        // the row the wheel actually holds.
        setTextViewStyle(arry_month.get(mMonthWheelView.getCurrentItem()));
    }

    private void setTextViewStyle(String currentText) {
        for (View view : mMonthAdapter.getTestViews()) {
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_choose_close_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                // Strips the suffix, so "12月" becomes "12". The year is not included and stays
                // with the caller.
                String month = arry_month.get(mMonthWheelView.getCurrentItem()).replace("月", "");
                // The second argument is always false from this dialog.
                dateChooseInterface.getDateTime(month, false);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface DateChooseInterface {
        void getDateTime(String time, boolean cancel);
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
