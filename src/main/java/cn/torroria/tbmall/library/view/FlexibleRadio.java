/*
 * Links a RadioGroup to a FragmentRadioAdapter. Attaching the adapter shows position 0 at once.
 * Each later check change is turned into the checked child's index and handed to the adapter,
 * which switches fragments.
 */
package cn.torroria.tbmall.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class FlexibleRadio extends RadioGroup {
    public FlexibleRadio(Context context) {
        super(context);
    }

    public FlexibleRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final FragmentRadioAdapter adapter) {
        // 默认选中第一个项目
        adapter.setCurrentItem(0);
        // Setting this listener replaces any OnCheckedChangeListener set on the group before.
        this.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index counts all children of the group. Fragment positions therefore match
                // the buttons only when every child is a radio button in fragment order. An
                // unmatched checkedId leaves the fragment unchanged.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId)
                        adapter.setCurrentItem(i);
                }
            }
        });
    }
}
