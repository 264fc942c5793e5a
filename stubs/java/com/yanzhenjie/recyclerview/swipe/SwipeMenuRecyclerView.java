// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView): a RecyclerView whose rows get the swipe menus a SwipeMenuCreator describes; menu taps go to a SwipeMenuItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only swipe menus are kept in this stub; SwipeRecyclerView's other features, such as header
     * and footer views, long-press drag, item swipe and load-more, have no counterpart here.
     */
    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    /** The adapter's rows are wrapped with their swipe menus. */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeAdapter(adapter));
    }

    /** Passes every call to the app's adapter, and puts each new row view inside a SwipeMenuLayout. */
    private final class SwipeAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;

        SwipeAdapter(Adapter inner) {
            mInner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + i, toPosition + i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mInner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return mInner.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ViewHolder holder = mInner.onCreateViewHolder(parent, viewType);
            if (mSwipeMenuCreator == null) {
                return holder;
            }
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            mSwipeMenuCreator.onCreateMenu(left, right, viewType);
            if (left.getMenuItems().isEmpty() && right.getMenuItems().isEmpty()) {
                return holder;
            }
            View content = holder.itemView;
            SwipeMenuLayout row = new SwipeMenuLayout(getContext(), content, left, right,
                    new SwipeMenuLayout.MenuClick() {
                        @Override
                        public void onMenuItemClick(int index) {
                            int position = holder.getAdapterPosition();
                            if (mSwipeMenuItemClickListener != null && position != NO_POSITION) {
                                mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(position));
                            }
                        }
                    });
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // A ViewHolder's row view is fixed at construction; the row is swapped in its place.
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot attach a swipe menu to the row", e);
            }
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            mInner.onBindViewHolder(holder, position);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder.itemView instanceof SwipeMenuLayout) {
                ((SwipeMenuLayout) holder.itemView).closeMenu();
            }
            mInner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            mInner.onViewRecycled(holder);
        }
    }
}
