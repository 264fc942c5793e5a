/*
 * Supplies text rows to a wheel: subclasses give only the text per index, and getItem inflates or
 * reuses a row view, fills in its text and sets its size. The size rule is fixed at construction,
 * since currentItem, maxsize and minsize are final. Every text view it styles goes into one list,
 * without duplicates, and getTestViews hands out that live list.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils.timepicker;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text wheel adapter. Each item is inflated from itemResource, and its text goes into the
 * TextView itemTextResource (or the item itself when that id is 0). The item at currentItem gets
 * maxsize, every other item minsize (sp). The text views it has created are kept for restyling.
 */
public abstract class AbstractWheelTextAdapterR implements WheelViewAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private final int currentItem;
    private final int maxsize;
    private final int minsize;
    private final ArrayList<View> textViews = new ArrayList<>();
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapterR(Context context, int itemResource, int itemTextResource,
                                        int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    /**
     * Returns the text of the item at index.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out of range returns null, and WheelView then puts a plain View in that row.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        // With itemTextResourceId 0 the inflated root itself is used when it is a TextView;
        // otherwise the TextView is looked up by id inside the row.
        TextView textView = itemTextResourceId == 0 && convertView instanceof TextView
                ? (TextView) convertView
                : (TextView) convertView.findViewById(itemTextResourceId);
        if (textView != null) {
            // A reused convertView brings a text view that is already in the list, so the check
            // keeps each view once.
            if (!textViews.contains(textView)) {
                textViews.add(textView);
            }
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            // setTextSize with one argument takes sp; with currentItem 2, maxsize 18 and minsize
            // 14, index 2 gets 18 and all others 14.
            textView.setTextSize(index == currentItem ? maxsize : minsize);
        }
        return convertView;
    }

    /**
     * No view of its own for the blank slots above the first and below the last item; the wheel
     * uses a plain spacer.
     */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * The text views of the items created so far.
     */
    public ArrayList<View> getTestViews() {
        return textViews;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // A duplicate registration adds a second entry, and each unregister removes one.
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
