/*
 * A clickable list-header cell that shows a title and an order indicator, both read from XML
 * attributes. A click colours the title and reports this view with its SelectData to the listener.
 * Indicator images are set only by select, unselected and changeOrder, so the caller's calls to
 * them decide how this cell and its siblings look. SelectData holds the sort key and the current
 * direction string.
 */
package cn.torroria.tbmall.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.R;

public class ListHandlerSelected extends ConstraintLayout implements View.OnClickListener {
    private TextView title;  // 标题
    private ImageView indicator; // 指示器
    /**
     * Built once in getAttr from the order and sort attributes; later changes only flip its
     * direction.
     */
    private SelectData selectData;  // 选择模型
    private OnSelectListener onSelectListener; //选择监听器
    private Drawable unselected;  // 未选中图片
    private Drawable asc; // 正序图标
    private Drawable desc;  //倒叙图标

    public ListHandlerSelected(Context context) {
        super(context);
    }

    public ListHandlerSelected(Context context, AttributeSet attrs) {
        super(context, attrs);
        // findView must run before getAttr, because getAttr writes into the title and indicator
        // views that findView looks up.
        findView();
        getAttr(attrs);
    }

    public ListHandlerSelected(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void getAttr(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs
                , R.styleable.layout_list_head_selected_attr);
        String mTitle = array.getString(R.styleable.layout_list_head_selected_attr_title);
        // Absent attributes give a null order and a sort of 0.
        String mOrder = array.getString(R.styleable.layout_list_head_selected_attr_order);
        int mSort = array.getInteger(R.styleable.layout_list_head_selected_attr_sort, 0);
        unselected = array.getDrawable(R.styleable.layout_list_head_selected_attr_indicator_unselected);
        asc = array.getDrawable(R.styleable.layout_list_head_selected_attr_indicator_asc);
        desc = array.getDrawable(R.styleable.layout_list_head_selected_attr_indicator_desc);

        // Concatenating with an empty string turns an absent title into the text "null" instead of
        // passing null to setText.
        title.setText("" + mTitle);
        selectData = new SelectData(mOrder, mSort);
        // A new cell starts in the unselected look.
        indicator.setImageDrawable(unselected);
    }

    private void findView() {
        // Inflating with this view as root attaches the layout's children to it, which lets the
        // findViewById calls below find them.
        View.inflate(getContext(), R.layout.goods_view_list_head_selected, this);
        title = (TextView) findViewById(R.id.text_title);
        indicator = (ImageView) findViewById(R.id.image_indicator);
        setOnClickListener(this);
    }

    public SelectData getSelectData() {
        return selectData;
    }

    /**
     * 被点击后更改当前状态
     */
    @Override
    public void onClick(View v) {
        // A click recolours only the title. The indicator keeps its image until select or
        // changeOrder is called.
        title.setTextColor(getResources().getColor(R.color.goodsList_head_text_on));
        sendEvent(this, selectData);

    }

    private void sendEvent(ListHandlerSelected selected, SelectData selectData) {
        // With no listener set, a click still recolours the title but reports nothing.
        if (onSelectListener != null) {
            onSelectListener.onSelect(selected, selectData);
        }
    }


    /**
     * 切换正倒叙
     */
    public void changeOrder() {
        // Without both the asc and desc drawables the cell cannot be sorted: the direction and the
        // indicator both stay unchanged.
        if (asc != null && desc != null) {
            selectData.changeOrder();
            indicator.setImageDrawable(selectData.isAsc() ? asc : desc);
        }
    }

    /**
     * 设置为未选中
     */
    public void unselected() {
        title.setTextColor(getResources().getColor(R.color.goodsList_head_text));
        // Only the title colour resets when no unselected drawable was given.
        if (unselected != null) indicator.setImageDrawable(unselected);
    }

    /**
     * 设置为选中
     */
    public void select() {
        title.setTextColor(getResources().getColor(R.color.goodsList_head_text_on));
        // The indicator reflects the stored direction, so reselecting a cell restores the
        // direction it last had.
        if (asc != null && desc != null) {
            indicator.setImageDrawable(selectData.isAsc() ? asc : desc);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public class SelectData {
        private static final String ASC = "asc";
        /**
         * This constant has three letters. getOrder maps "desc" to it, so both spellings leave as
         * "des".
         */
        private static final String DESC = "des";

        private String order;  // asc 升序 | des 降序
        private int sort;

        /**
         * Equality and hashCode use only sort, so two cells with the same sort key but opposite
         * directions count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SelectData that = (SelectData) o;
            return sort == that.sort;
        }

        @Override
        public int hashCode() {
            return sort;
        }

        SelectData(String order, int sort) {
            this.order = order;
            this.sort = sort;
        }

        /**
         * 是否为正序
         */
        boolean isAsc() {
            // Only the exact string "asc" counts as ascending. "desc", "des" or any other value
            // counts as descending.
            return order.equals(ASC);
        }

        /**
         * 切换序列
         */
        void changeOrder() {
            // Toggles by exact match: "asc" becomes "des", and any other value becomes "asc". For
            // example, "desc" becomes "asc".
            order = order.equals(ASC) ? DESC : ASC;
        }

        public int getSort() {
            return sort;
        }

        public String getOrder() {
            // Normalises the four-letter spelling. An order attribute of "desc" is returned as
            // "des", and after one changeOrder it is returned as "asc".
            if (order != null && order.equals("desc")) {
                return DESC;
            }
            return order;
        }
    }

    public interface OnSelectListener {
        void onSelect(ListHandlerSelected handler, SelectData selectData);
    }

}
