/*
 * Builds a one-wheel picker from the OpenAreaBean passed in, listing each distinct non-null
 * countyName once, in first-seen order. The constructor inflates the view before filling the data,
 * because initData needs cityWheel. The districts list backs both the wheel adapter and the
 * confirm handler, so the wheel's current index maps straight to a name. There is no fallback
 * entry: with no data the wheel is empty, and confirming just closes the dialog.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.OpenAreaBean;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.AbstractWheelTextAdapterR;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.OnWheelChangedListener;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of the opened districts (countyName of each open area, in the bean's order).
 * Confirming passes the chosen district name to ChooseInterface.
 */
public class CQCityPickerDialog extends MyDialog implements View.OnClickListener {
    /**
     * Text size of the item under the selector. MIN_TEXT_SIZE is used for every other visible
     * item.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    private final ChooseInterface chooseInterface;
    /**
     * The same list object is given to TextAdapter. It is filled once before the adapter is
     * created and is not changed afterward.
     */
    private final ArrayList<String> districts = new ArrayList<>();
    private WheelView cityWheel;
    private TextAdapter adapter;

    public CQCityPickerDialog(Context context, ChooseInterface chooseInterface, OpenAreaBean openAreaBean) {
        super(context);
        this.chooseInterface = chooseInterface;
        initView();
        initData(openAreaBean);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_city_choose, null);
        setContentView(view);
        cityWheel = (WheelView) view.findViewById(R.id.city_wv);
        view.findViewById(R.id.sure_btn).setOnClickListener(this);
        view.findViewById(R.id.date_choose_close_btn).setOnClickListener(this);
    }

    private void initData(OpenAreaBean openAreaBean) {
        if (openAreaBean != null && openAreaBean.data != null) {
            for (OpenAreaBean.DataBean area : openAreaBean.data) {
                // The contains check keeps duplicates out, so two areas with the same countyName
                // give one row. A null countyName is skipped rather than shown.
                if (area.countyName != null && !districts.contains(area.countyName)) {
                    districts.add(area.countyName);
                }
            }
        }
        // The adapter's current item is 0, which matches setCurrentItem(0) below, so both start on
        // the same row.
        adapter = new TextAdapter(mContext, districts, 0, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        cityWheel.setVisibleItems(5);
        cityWheel.setViewAdapter(adapter);
        cityWheel.setCurrentItem(0);
        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue indexes districts directly, because the adapter draws its rows from
                // that same list.
                setTextViewStyle(districts.get(newValue));
            }
        });
        // Guarded because an empty list has no item 0 to highlight.
        if (!districts.isEmpty()) {
            setTextViewStyle(districts.get(0));
        }
    }

    private void setTextViewStyle(String currentText) {
        // Styles only the views returned by getTestViews, matching them by their shown text. Since
        // districts holds no duplicates, at most one view gets the large style.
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
     * Shows the dialog on the main thread while the activity is not finishing; otherwise does
     * nothing.
     */
    public void showDateChooseDialog() {
        // Called off the main thread, this does nothing instead of showing the dialog, and the
        // caller gets no signal.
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
                // On an empty list there is no row to read, so the callback is skipped but the
                // dialog still closes.
                if (!districts.isEmpty()) {
                    chooseInterface.getCity(districts.get(cityWheel.getCurrentItem()));
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ChooseInterface {
        void getCity(String city);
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
