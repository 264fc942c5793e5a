/*
 * Reads a plate number from an EditText, normalises it and checks it against PLATE_PATTERN before
 * anything is sent. Receivers of the Apollo tag only ever get numbers that passed this check.
 * Cancelling the dialog or entering an invalid number emits nothing.
 */
package cn.torroria.mall.library.ui.truck.new_truck.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.R;

import com.lorsalix.apollo.core.Apollo;

import java.util.Locale;

/**
 * Asks for a licence plate number (e.g. 粤A12345, or 粤AD12345 for a new-energy plate). A valid
 * number is sent, upper-cased, as the String payload of Apollo tag EVENT_PLATE_NUMBER and the
 * dialog closes; an invalid one keeps it open with a hint.
 */
public class PlateNumberInputDialogFragment extends AppCompatDialogFragment {

    /**
     * Receivers match on this string value, not on the constant's name, so the value must stay as
     * it is.
     */
    public static final String EVENT_PLATE_NUMBER = "truck_card_num_success";

    /**
     * Province character, city letter, then 5 (ordinary) or 6 (new-energy) letters or digits,
     * without I and O; the last may also be 挂, 学 or 警.
     */
    private static final String PLATE_PATTERN =
            "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警]";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.torroria_dialog_plate_number_input, container, false);
        final EditText etPlateNumber = (EditText) view.findViewById(R.id.et_plate_number);
        final TextView tvError = (TextView) view.findViewById(R.id.tv_error);
        // AllCaps upper-cases letters as they are typed; 8 is the longest plate the pattern
        // accepts (province, letter, five characters, last character).
        etPlateNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed anywhere in the text, so "粤A 12345" becomes 粤A12345;
                // Locale.ROOT keeps the upper-casing independent of the device language.
                String plateNumber = etPlateNumber.getText().toString().trim().replace(" ", "").toUpperCase(Locale.ROOT);
                if (!isPlateNumber(plateNumber)) {
                    tvError.setText("请输入正确的车牌号，例如：粤A12345");
                    tvError.setVisibility(View.VISIBLE);
                    return;
                }
                Apollo.emit(EVENT_PLATE_NUMBER, plateNumber);
                dismiss();
            }
        });
        return view;
    }

    private static boolean isPlateNumber(String plateNumber) {
        // matches needs the whole string to fit the pattern, so 粤A12345 (7 characters) passes,
        // while a 6-character or 9-character entry fails.
        return plateNumber != null && plateNumber.matches(PLATE_PATTERN);
    }
}
