/*
 * Keeps three things in step: labels (the data items), the child TextViews at the same indexes,
 * and selected (child indexes in the order they were selected). setLabels rebuilds all three
 * together. A tap runs onLabelTapped, which calls setSelected. setSelected updates the list,
 * restyles the view through applyState and tells the change listener; the click listener hears
 * afterwards. Style setters call refreshLabels to restyle every child. onMeasure and onLayout wrap
 * children left to right by the same spacing rule, so they must change together.
 */
package cn.torroria.cityfreight.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap (oil types, gun numbers, preset amounts, car service labels),
 * each a selectable TextView. A tap selects or deselects its label:
 * <ul>
 * <li>maxSelect 1: single choice, selecting a label first deselects the one selected before;</li>
 * <li>maxSelect above 1: at most that many; a further tap is refused and reported to the click
 * listener with overMax true;</li>
 * <li>maxSelect 0 (default): any number.</li>
 * </ul>
 * Every change of a label's state reaches OnLabelSelectChangeListener with the label's name as
 * data, deselections first. setBgCheck(true) shows the check/uncheck backgrounds; setCheckBox(true)
 * shows the check/uncheck item icons left of the text.
 */
public class MLabelLisView extends ViewGroup {

    /**
     * Gap between labels in a row and between rows, converted to pixels once in the constructor.
     */
    private static final int LABEL_SPACING_DP = 8;

    private final List<ItemBean> labels = new ArrayList<>();
    /**
     * Holds child indexes, not items. An index names both the item and its view, because setLabels
     * adds one view per item in order.
     */
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Read only when a label is tapped. Lowering it does not deselect labels already selected; it
     * only refuses further ones.
     */
    private int maxSelect;
    private boolean bgCheck;
    private int checkBgIcon;
    private int unCheckBgIcon;
    private boolean checkBox;
    private int checkItemIcon;
    private int uncheckItemIcon;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;
    private OnLabelClickListener onLabelClickListener;
    private final int spacing;

    public MLabelLisView(Context context) {
        this(context, null);
    }

    public MLabelLisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MLabelLisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(LABEL_SPACING_DP);
    }

    /**
     * Nothing is restyled or deselected here; the value only affects later taps.
     */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setBgCheck(boolean bgCheck) {
        this.bgCheck = bgCheck;
        refreshLabels();
    }

    public void setCheckBgIcon(int checkBgIcon) {
        this.checkBgIcon = checkBgIcon;
        refreshLabels();
    }

    public void setUnCheckBgIcon(int unCheckBgIcon) {
        this.unCheckBgIcon = unCheckBgIcon;
        refreshLabels();
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
        refreshLabels();
    }

    public void setCheckItemIcon(int checkItemIcon) {
        this.checkItemIcon = checkItemIcon;
        refreshLabels();
    }

    public void setUncheckItemIcon(int uncheckItemIcon) {
        this.uncheckItemIcon = uncheckItemIcon;
        refreshLabels();
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    /**
     * Replaces the labels; nothing is selected afterwards (no callbacks).
     */
    public void setLabels(List<ItemBean> items) {
        labels.clear();
        // Cleared without calling setSelected, so listeners hear nothing about the old labels.
        selected.clear();
        removeAllViews();
        if (items != null) {
            labels.addAll(items);
        }
        for (int i = 0; i < labels.size(); i++) {
            addView(createLabel(i));
        }
        // Applies the current style flags to the new views, all of them unselected.
        refreshLabels();
    }

    /**
     * The selected labels' items in the order they were selected.
     */
    public List<ItemBean> getSelectLabelDatas() {
        List<ItemBean> result = new ArrayList<>();
        for (Integer position : selected) {
            // Follows selection order: tapping index 3 and then index 1 gives the items at 3 and
            // 1, in that order.
            result.add(labels.get(position));
        }
        return result;
    }

    /**
     * Deselects every selected label, each reported to the select change listener.
     */
    public void clearAllSelect() {
        // Iterates over a copy, because setSelected removes entries from selected and would
        // otherwise break the loop.
        List<Integer> previous = new ArrayList<>(selected);
        for (Integer position : previous) {
            setSelected(position, false);
        }
    }

    private TextView createLabel(final int position) {
        TextView label = new TextView(getContext());
        label.setText(labels.get(position).getItemName());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(Color.parseColor("#333333"));
        label.setGravity(Gravity.CENTER);
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        label.setCompoundDrawablePadding(dp(4));
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is captured when the view is built. It stays valid because views are
                // rebuilt whenever the labels change.
                onLabelTapped(position);
            }
        });
        return label;
    }

    private void onLabelTapped(int position) {
        boolean overMax = false;
        // Tapping a selected label always deselects it, whatever maxSelect is.
        if (selected.contains(position)) {
            setSelected(position, false);
        } else if (maxSelect == 1) {
            List<Integer> previous = new ArrayList<>(selected);
            for (Integer old : previous) {
                setSelected(old, false);
            }
            setSelected(position, true);
        } else if (maxSelect > 1 && selected.size() >= maxSelect) {
            overMax = true;
        } else {
            setSelected(position, true);
        }
        // Called for every tap, refused ones included, after any select change callbacks of that
        // tap.
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick((TextView) getChildAt(position),
                    labels.get(position).getItemName(), position, overMax);
        }
    }

    private void setSelected(int position, boolean select) {
        if (select) {
            if (!selected.contains(position)) {
                selected.add(position);
            }
        } else {
            // Integer.valueOf makes this remove(Object), deleting the entry with that value. An
            // int would call remove(int) and delete by list index.
            selected.remove(Integer.valueOf(position));
        }
        TextView label = (TextView) getChildAt(position);
        applyState(label, select);
        if (onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange(label, labels.get(position).getItemName(),
                    select, position);
        }
    }

    private void refreshLabels() {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child's state is recomputed from the selected list, so style changes reach
            // labels selected earlier.
            applyState((TextView) getChildAt(i), selected.contains(i));
        }
    }

    private void applyState(TextView label, boolean isSelected) {
        if (label == null) {
            return;
        }
        label.setSelected(isSelected);
        if (bgCheck) {
            int bg = isSelected ? checkBgIcon : unCheckBgIcon;
            // A background id of 0 is skipped, leaving the current background when no resource is
            // set.
            if (bg != 0) {
                label.setBackgroundResource(bg);
            }
        }
        if (checkBox) {
            int icon = isSelected ? checkItemIcon : uncheckItemIcon;
            // Unlike the background, an icon id of 0 is applied and clears the left drawable.
            label.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width there is no limit, so all labels stay on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each label is measured at most the line width, so even a long label fits one row;
            // its height is unconstrained.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth), widthMode == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A new row starts only when the row already holds a label and spacing plus this one
            // would overflow. A first label wider than the row stays on it. With width 300,
            // spacing 16 and labels of 120: 120 + 16 + 120 = 256 fits, and a third would reach 392
            // and wraps.
            if (lineWidth > 0 && lineWidth + spacing + w > maxLineWidth) {
                totalHeight += lineHeight + spacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
            widest = Math.max(widest, lineWidth);
        }
        // The last row's height is added after the loop; with no visible children the total stays
        // 0.
        totalHeight += lineHeight;
        // EXACTLY keeps the given width. Otherwise the widest row plus padding is used, capped at
        // the given size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Matches the onMeasure rule: x already includes the previous spacing, so x + w >
            // maxRight equals lineWidth + spacing + w exceeding the content width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int value) {
        // The result is rounded, so 8 dp at density 2.75 is 22 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * One label: the text shown and the id of what it stands for.
     */
    public static class ItemBean {
        private String itemName;
        private String itemId;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
    }

    /**
     * Called once for each change of a label's state. data is the label's name string, not the
     * ItemBean.
     */
    public interface OnLabelSelectChangeListener {
        /**
         * @param labelView the label
         * @param data      the label's name
         * @param isSelect  its new state
         * @param position  its index in the labels
         */
        void onLabelSelectChange(TextView labelView, Object data, boolean isSelect, int position);
    }

    public interface OnLabelClickListener {
        /**
         * Called after each tap, once the selection has changed.
         *
         * @param overMax true when the tap could not select the label because maxSelect labels
         *                are already selected
         */
        void onLabelClick(TextView label, Object data, int position, boolean overMax);
    }
}
