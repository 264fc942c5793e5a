/*
 * Fills a single wheel from the shared OpenAreaInstance bean when the dialog is constructed,
 * taking each distinct non-null cityName once, in first-seen order. The data is read only at
 * construction, so areas loaded later appear only in a newly built dialog. The fallback entry
 * guarantees the list is never empty. That lets the first highlight and the confirm handler index
 * it without checks. Wheel index and list index always agree, because TextAdapter draws from the
 * cities list itself.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.content.Context;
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
 * Bottom city picker: one wheel of the cities of the opened areas (OpenAreaInstance), or
 * "重庆市" alone while none are loaded. Confirming passes the chosen city name to ChooseInterface.
 */
public class CityPickerDialog extends MyDialog implements View.OnClickListener {
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    private final ChooseInterface chooseInterface;
    /**
     * Never empty after initData. The same list object backs the adapter.
     */
    private final ArrayList<String> cities = new ArrayList<>();
    private WheelView cityWheel;
    private TextAdapter adapter;

    public CityPickerDialog(Context context, ChooseInterface chooseInterface) {
        super(context);
        this.chooseInterface = chooseInterface;
        initView();
        initData();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_city_choose, null);
        setContentView(view);
        cityWheel = (WheelView) view.findViewById(R.id.city_wv);
        view.findViewById(R.id.sure_btn).setOnClickListener(this);
        view.findViewById(R.id.date_choose_close_btn).setOnClickListener(this);
    }

    private void initData() {
        // The bean comes from the shared holder, whereas CQCityPickerDialog receives its bean as a
        // constructor argument.
        OpenAreaBean bean = OpenAreaInstance.getInstance().getBean();
        if (bean != null && bean.data != null) {
            for (OpenAreaBean.DataBean area : bean.data) {
                if (area.cityName != null && !cities.contains(area.cityName)) {
                    cities.add(area.cityName);
                }
            }
        }
        // Fallback entry, so that cities.get(0) below and the confirm lookup always have a row.
        if (cities.isEmpty()) {
            cities.add("重庆市");
        }
        adapter = new TextAdapter(mContext, cities, 0, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        cityWheel.setVisibleItems(5);
        cityWheel.setViewAdapter(adapter);
        cityWheel.setCurrentItem(0);
        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setTextViewStyle(cities.get(newValue));
            }
        });
        // Needs no emptiness check because of the fallback entry above.
        setTextViewStyle(cities.get(0));
    }

    private void setTextViewStyle(String currentText) {
        // Matches views by their shown text: the view equal to currentText gets the large size and
        // text_10, and every other view gets the small size and text_11.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_choose_close_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                // getCurrentItem indexes cities directly, and the list always has at least one
                // entry.
                chooseInterface.getCity(cities.get(cityWheel.getCurrentItem()));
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
