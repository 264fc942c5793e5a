/*
 * Keeps its own copy of the rows: the constructor and setNewData copy the given list, and addData
 * appends to it. onCreateViewHolder inflates a row, the holder finds its stars and text views
 * once, and onBindViewHolder fills them from the row at that position.
 */
package cn.torroria.cityfreight.ui.comment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.comment.model.CommentListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the comment list (CommentListResult.RowsBean): each row shows the comment's stars and
 * text in the layout item_comment_list.
 */
public class CommentListAdapter<T> extends RecyclerView.Adapter<CommentListAdapter.Holder> {

    private final LayoutInflater mInflater;
    /**
     * A private list, so later changes to a list passed in do not reach the adapter.
     */
    private final List<T> mData = new ArrayList<>();

    public CommentListAdapter(Context context, List<T> data) {
        mInflater = LayoutInflater.from(context);
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * Replaces all rows.
     */
    public void setNewData(List<T> data) {
        // A null list leaves the adapter with no rows.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows after the current ones.
     */
    public void addData(List<T> data) {
        // A null or empty list has nothing to insert, so no change is reported.
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        // Only the new range is reported. For example, 10 rows and then 10 more gives an insert at
        // 10 of 10 items, so the old rows are not rebound.
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(mInflater.inflate(R.layout.item_comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // T is not checked here. Every item must be a CommentListResult.RowsBean, or this cast
        // throws ClassCastException.
        CommentListResult.RowsBean comment = (CommentListResult.RowsBean) mData.get(position);
        // A score of 4 fills four stars.
        holder.score.setRating(comment.getScore());
        holder.content.setText(comment.getContent());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final RatingBar score;
        final TextView content;

        Holder(View itemView) {
            super(itemView);
            score = itemView.findViewById(R.id._ra_score);
            content = itemView.findViewById(R.id.comtent);
        }
    }
}
