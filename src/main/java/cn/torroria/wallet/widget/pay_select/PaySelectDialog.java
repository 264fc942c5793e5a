/*
 * Keeps its rows in mItems and always ends them with an add-new-card PayStatus, both in the
 * constructor and in setData. render rebuilds the row views from mItems, but only after onCreate
 * has made the list container, so setData may be called before or after the dialog is shown. A row
 * click passes that row's PayStatus and index, so the add row's index equals the number of cards.
 */
package cn.torroria.wallet.widget.pay_select;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog listing the cards to withdraw to, followed by an "add a new card" row. Picking a
 * row hands it and its position to the listener; the dialog itself stays open until the caller
 * dismisses it.
 */
public class PaySelectDialog extends Dialog {

    /** Told which row was picked. */
    public interface OnSelectListener {
        void onSelect(PayStatus status, int position);
    }

    /**
     * Holds the cards followed by exactly one add row; the constructor puts the add row in, so a
     * dialog shown without setData still offers it.
     */
    private final List<PayStatus> mItems = new ArrayList<>();
    private OnSelectListener mListener;
    private LinearLayout mList;

    public PaySelectDialog(Context context) {
        super(context);
        mItems.add(new PayStatus());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = row("选择到账银行卡");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        ScrollView scroll = new ScrollView(getContext());
        mList = new LinearLayout(getContext());
        mList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mList);
        root.addView(scroll);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Draws rows that were set before the dialog was created, since render skipped them while
        // mList was null.
        render();
    }

    public void setListener(OnSelectListener listener) {
        mListener = listener;
    }

    /** Shows these cards, then the "add a new card" row. */
    public void setData(List<PayStatus> cards) {
        // Cleared first so the old add row is not kept; a null list leaves only the add row.
        mItems.clear();
        if (cards != null) {
            mItems.addAll(cards);
        }
        mItems.add(new PayStatus());
        render();
    }

    private void render() {
        if (mList == null) {
            return;
        }
        // Removes the previous rows, so repeated setData calls do not stack lists.
        mList.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            final PayStatus status = mItems.get(i);
            // position is the row's index in mItems, which for card rows matches its index in the
            // list given to setData.
            final int position = i;
            // A card row shows the bank name, the card type text and the last four digits in
            // brackets, for example a number ending 5678 gives "(5678)"; the add row shows only
            // its name.
            String text = status.getType() == PayStatus.TYPE_ADD_NEW_CARD
                    ? status.getName()
                    : status.getName() + " " + status.getCardTypeStr() + "(" + status.getLast4() + ")";
            TextView item = row(text);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSelect(status, position);
                    }
                }
            });
            mList.addView(item);
        }
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        return view;
    }
}
