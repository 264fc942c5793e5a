// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge): which row's menu item was tapped.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final int mPosition;

    SwipeMenuBridge(int position) {
        mPosition = position;
    }

    /** The adapter position of the row whose menu was tapped. */
    public int getPosition() {
        // Here this is the row's adapter position; in SwipeRecyclerView, getPosition gives the
        // tapped item's index within its menu and getAdapterPosition gives the row.
        return mPosition;
    }
}
